/*
 * Carries one answer to a question as a serializable request body; the four optional value fields
 * hold whichever kind of value that answer uses.
 */
package com.evmedex.features.bilan.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only answerId and questionId are required; the null defaults are left out of the JSON unless the
 * Json encoder has encodeDefaults enabled.
 */
@Serializable
data class BilanResponseRequest(
    @SerialName("range_value") val rangeValue: String? = null,
    @SerialName("minutes_value") val minutesValue: Int? = null,
    @SerialName("intensity_value") val intensityValue: Int? = null,
    @SerialName("text_value") val textValue: String? = null,
    @SerialName("answer_id") val answerId: Int,
    @SerialName("question_id") val questionId: Int
)
