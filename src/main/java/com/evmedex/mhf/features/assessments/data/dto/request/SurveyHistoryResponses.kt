/*
 * Wraps survey answer history entries in one object, so kotlinx.serialization writes the list
 * under a single named JSON key.
 */
package com.evmedex.mhf.features.assessments.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyHistoryResponses(
    @SerialName("m_h_f_initial_survey_answer_histories")
    val items: List<SurveyHistoryAnswerRequest>
)
