/*
 * Decodes a video button from JSON, with property names written in snake_case so they match the
 * JSON keys directly.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * id, button_id and label have no defaults, so decoding fails when any of them is missing.
 */
@Serializable
data class VideoButtonDto(
    val id: Int,
    val button_id: Int,
    val label: String,
    val icon: String? = null,
    val component_index: Int? = null,
    val video_id: Int? = null,
    val autoplay: Int = 0
)
