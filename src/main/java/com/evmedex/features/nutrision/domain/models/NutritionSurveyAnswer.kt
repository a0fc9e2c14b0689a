/*
 * One survey answer option with its text, score and order.
 */
package com.evmedex.features.nutrision.domain.models

data class NutritionSurveyAnswer(
    val id: Int,
    val answer: String,
    val score: Int,
    val order: Int
)
