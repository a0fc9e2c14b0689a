/*
 * One answer option of a choice question, placed by order.
 */
package com.evmedex.features.nutritionprofile.domain.models

data class NutritionAnswer(
    val id: String,
    val questionChoiceId: String,
    val text: String,
    val stringLiteral: String,
    val order: Int
)
