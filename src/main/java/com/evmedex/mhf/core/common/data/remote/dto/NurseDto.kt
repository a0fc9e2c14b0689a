/*
 * Holds a nurse record read from or written to JSON by kotlinx.serialization, with snake_case keys
 * mapped onto camelCase properties.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only avatar_image_url, nursetts and big_image_url may be absent from the input, because only
 * those properties have defaults.
 */
@Serializable
data class NurseDto(
    val id: Int,
    val gender: String,
    val name: String,
    @SerialName("image_url")
    val imageUrl: String,
    val description: String,
    val status: String,
    @SerialName("language_id")
    val languageId: Int,
    @SerialName("avatar_image_url")
    val avatarImageUrl: String = "",
    val nursetts: String? = null,
    @SerialName("big_image_url")
    val bigImageUrl: String? = null
)
