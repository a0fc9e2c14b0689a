/*
 * Serializable record pairing a slide id with a component id.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SlideComponentDto(
    val slide_id: Int,
    val component_id: Int,
)
