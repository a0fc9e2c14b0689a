/*
 * One answer choice in a survey, carrying a score and an optional next question id.
 */
package com.evmedex.features.coaching.domain.models

data class SurveyOption(
    val id: Int,
    val label: String?,
    val score: Int,
    val nextQuestionId: Int?
)
