/*
 * Groups a meal type's ingredients with an identifier and a score, as immutable data for display.
 */
package com.evmedex.features.nutrision.presentation.model

import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.models.NutritionHistory

data class IngredientCategoryUIModel(
    val id: String,
    val mealType: NutritionHistory.MealType,
    val score: Int,
    val ingredients: List<Ingredient>,
)
