/*
 * A survey question with optional label, topic and feedback text, and its list of answer options.
 */
package com.evmedex.features.coaching.domain.models

data class SurveyQuestion(
    val id: Int,
    val label: String?,
    val topic: String?,
    val feedback: String?,
    val options: List<SurveyOption>
)
