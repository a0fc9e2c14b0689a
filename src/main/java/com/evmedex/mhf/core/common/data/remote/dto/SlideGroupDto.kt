/*
 * Holds one slide group decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * properties.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id must be present; any other key left out decodes as null.
 */
@Serializable
data class SlideGroupDto(
    val id: Int,
    @SerialName("first_slide_id") val firstSlideId: Int? = null,
    val name: String? = null,
    @SerialName("icon_class") val iconClass: String? = null,
    @SerialName("slide_group_order") val slideGroupOrder: Int? = null
)
