/*
 * Holds one survey question decoded with kotlinx.serialization; only id and survey_id must be
 * present, and every other field falls back to null when its key is missing.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case keys such as survey_id and image_url are mapped onto camelCase properties through
 * SerialName.
 */
@Serializable
data class SurveyQuestionDto(
    val id: Int,
    @SerialName("survey_id")
    val surveyId: Int,
    val label: String? = null,
    val placement: Int? = null,
    val status: String? = null,
    val topic: String? = null,
    val feedback: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("group_question")
    val groupQuestion: String? = null,
    val references: String? = null,
)
