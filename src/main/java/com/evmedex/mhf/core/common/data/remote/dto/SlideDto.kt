/*
 * Holds one slide record decoded from JSON through kotlinx.serialization, mapping snake_case keys
 * to properties.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and template_id must be present; other absent keys decode as null, and score as 0.
 */
@Serializable
data class SlideDto(
    val id: Int,
    @SerialName("template_id") val templateId: Int,
    @SerialName("slide_group_id") val slideGroupId: Int? = null,
    @SerialName("expression_literal_id") val expressionLiteralId: Int? = null,
    @SerialName("slide_name") val slideName: String? = null,
    val title: String? = null,
    val score: Int = 0
)
