/*
 * Holds the nutrition form screen's state as one immutable value, covering meal history, meal
 * types, portions, the ingredient search and paging, and the continue and loading flags.
 */
package com.evmedex.features.nutrision.presentation.form

import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.models.Portion

/**
 * The defaults form the starting state: no meal type chosen, an empty query, ingredient-select
 * mode on, page 0, continue disabled and not loading.
 */
data class FormNutritionState(
    val nutritionHistories: List<NutritionHistory> = emptyList(),
    val previousMealTypes: List<NutritionHistory.MealType> = emptyList(),
    val selectedMealType: NutritionHistory.MealType? = null,
    val nutritionHistory: NutritionHistory = NutritionHistory(),
    val portions: List<Portion> = emptyList(),
    val query: String = "",
    val isSelectIngredientMode: Boolean = true,
    val ingredientCategories: List<String> = emptyList(),
    val ingredients: List<Ingredient> = emptyList(),
    val filteredIngredients: List<Ingredient> = emptyList(),
    val selectedIngredientCategory: String? = null,
    val currentPage: Int = 0,
    val canContinue: Boolean = false,
    val isLoading: Boolean = false
)
