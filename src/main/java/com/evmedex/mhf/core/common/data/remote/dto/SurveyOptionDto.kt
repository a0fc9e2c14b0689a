/*
 * Carries one survey answer option decoded from snake_case JSON: a label or a numeric range with
 * end labels, a score, a position and an optional next question to branch to.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear in the JSON or decoding fails, while absent optional keys
 * become null and position becomes 1.
 */
@Serializable
data class SurveyOptionDto(
    val id: Int,
    @SerialName("survey_question_id")
    val surveyQuestionId: Int,
    val label: String? = null,
    @SerialName("min_value")
    val minValue: Int? = null,
    @SerialName("max_value")
    val maxValue: Int? = null,
    val status: String,
    val score: Int? = null,
    @SerialName("max_value_label")
    val maxValueLabel: String,
    @SerialName("min_value_label")
    val minValueLabel: String,
    val position: Int = 1,
    @SerialName("next_survey_question_id")
    val nextSurveyQuestionId: Int? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("option_type")
    val optionType: String? = null,
    @SerialName("is_required")
    val isRequired: Int? = null,
)
