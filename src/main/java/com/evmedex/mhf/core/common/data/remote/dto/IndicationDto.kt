/*
 * Holds one indication record decoded from remote JSON by kotlinx.serialization.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults must be present or decoding throws; the last three become null when their
 * snake_case keys are missing.
 */
@Serializable
data class IndicationDto(
    val id: Int,
    val name: String,
    @SerialName("image_url") val imageUrl: String,
    val description: String,
    val date: String,
    val status: String,
    @SerialName("language_id") val languageId: Int,
    @SerialName("nurse_id") val nurseId: Int? = null,
    @SerialName("main_img_url") val mainImgUrl: String? = null,
    @SerialName("indic_identifier") val indicIdentifier: String? = null
)
