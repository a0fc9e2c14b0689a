/*
 * Describes one video record decoded from JSON with kotlinx.serialization.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing script, language_id or nurse_id keys decode to null through their defaults.
 */
@Serializable
data class VideoDto(
    val id: Int,
    val component_id: Int,
    val name: String,
    val url: String,
    val script: String? = null,
    @SerialName("language_id") val languageId: Int? = null,
    @SerialName("nurse_id") val nurseId: Int? = null
)
