/*
 * Holds one redirect button record decoded from remote JSON by kotlinx.serialization.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match property names, except imageUrl, which reads image_url; absent nullable keys
 * decode as null.
 */
@Serializable
data class RedirectButtonDto(
    val id: Int,
    val button_id: Int,
    val slide_id: Int,
    val label: String,
    val component_index: Int,
    val icon: String? = null,
    val secondary_slide_id: Int? = null,
    val feature_id: Int? = null,
    @SerialName("image_url") val imageUrl: String? = null
)
