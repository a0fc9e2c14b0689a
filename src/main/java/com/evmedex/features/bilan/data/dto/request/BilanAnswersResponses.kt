/*
 * A serializable answer list like BilanAnswersListRequest, but under a different JSON key.
 */
package com.evmedex.features.bilan.data.dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BilanAnswersResponses(
    @SerialName("m_h_f_initial_survey_answer_histories")
    val answers: List<BilanResponseRequest>
)
