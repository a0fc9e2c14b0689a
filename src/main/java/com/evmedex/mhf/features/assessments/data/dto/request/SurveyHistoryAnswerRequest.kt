/*
 * Serializable request body for one survey history answer, mapping camelCase properties to the
 * snake_case keys given by SerialName.
 */
package com.evmedex.mhf.features.assessments.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, an absent numeric value becomes 0 and an absent id becomes null; surveyHistoryId
 * is read from and written to the initial_survey_history_id key.
 */
@Serializable
data class SurveyHistoryAnswerRequest(
    val id: String,
    @SerialName("range_value") val rangeValue: Int = 0,
    @SerialName("minutes_value") val minutesValue: Int = 0,
    @SerialName("intensity_value") val intensityValue: Int = 0,
    @SerialName("answer_id") val answerId: Int? = null,
    @SerialName("question_id") val questionId: Int? = null,
    @SerialName("initial_survey_history_id")  val surveyHistoryId: String? = null,
)
