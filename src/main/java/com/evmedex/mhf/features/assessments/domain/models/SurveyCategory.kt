/*
 * Immutable value holding one survey category's display text, colour and score bands, with
 * priority, order and maxScore kept as strings.
 */
package com.evmedex.mhf.features.assessments.domain.models

data class SurveyCategory(
    val id: Int,
    val type: String,
    val title: String,
    val color: String,
    val feedback: String,
    val priority: String,
    val order: String,
    val maxScore: String,
    val categoryInterpretation: List<SurveyCategoryInterpretation> = emptyList()
)
