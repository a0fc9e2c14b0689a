/*
 * Decodes one survey answer record from a JSON response and turns it into the local database
 * entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required. Every other field defaults to null, so a response missing those keys still
 * decodes. The SerialName annotations map the snake_case JSON keys onto the Kotlin property names.
 */
@Serializable
data class SurveyAnswerHistoryResponse(
    val id: String,
    @SerialName("range_value") val rangeValue: String? = null,
    @SerialName("minutes_value") val minutesValue: Int? = null,
    @SerialName("intensity_value") val intensityValue: Int? = null,
    @SerialName("m_h_f_answer_id") val answerId: Int? = null,
    @SerialName("m_h_f_question_id") val questionId: Int? = null,
    @SerialName("m_h_f_initial_survey_history_id") val surveyHistoryId: String? = null
){
    /**
     * Passes all seven fields straight across, nulls included, with no validation or conversion.
     */
    fun toSurveyAnswerHistoryEntity(): SurveyAnswerHistoryEntity {
        return SurveyAnswerHistoryEntity(
            id= id,
            rangeValue = rangeValue,
            minutesValue = minutesValue,
            intensityValue = intensityValue,
            answerId = answerId,
            questionId = questionId,
            surveyHistoryId = surveyHistoryId
        )
    }
}
