/*
 * Holds one survey question with its display order and possible answers.
 */
package com.evmedex.features.nutrision.domain.models

data class NutritionSurveyQuestion (
    val id: Int,
    val question: String,
    val order: Int,
    val answers: List<NutritionSurveyAnswer>
)
