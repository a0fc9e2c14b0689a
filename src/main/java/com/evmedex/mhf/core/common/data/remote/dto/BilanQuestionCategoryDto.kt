/*
 * Holds one question category as it arrives from a remote JSON payload, with optional scoring,
 * display and ordering fields.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties lack defaults, so a default Json decoder requires every key, though its
 * value may be null.
 */
@Serializable
data class BilanQuestionCategoryDto(
    val id: Long,
    val kind: String,
    val title_key: String?,

    val threshhold: Int?,
    @SerialName("thresh_hold_message_key")
    val threshholdMessage: String?,
    @SerialName("color_hex")
    val color: String?,
    val feedback_key: String?,

    val priority: Int?,
    @SerialName("order_in_flow")
    val order: Int?,
    val max_score: Int?,
)
