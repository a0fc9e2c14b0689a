/*
 * Lists each user interaction the nutrition form can report as one sealed type, so a handler's
 * when over actions is checked for exhaustiveness.
 */
package com.evmedex.features.nutrision.presentation.form

import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.models.NutritionHistory

sealed interface FormNutritionAction {
    data object OnBackClick : FormNutritionAction
    data object OnContinueClick : FormNutritionAction
    data class OnMealSelected(val meal: NutritionHistory.MealType) : FormNutritionAction
    data object OnNavigationBackClick : FormNutritionAction
    /**
     * The category is nullable, so handlers must also cover a toggle with null.
     */
    data class OnCategoryToggle(val category: String?) : FormNutritionAction
    data class OnIngredientToggle(val ingredient: Ingredient) : FormNutritionAction
    data class OnSearchQueryChange(val query: String) : FormNutritionAction
    data object OnAddIngredientClick : FormNutritionAction
    /**
     * Each change carries a whole list of floats rather than a single value.
     */
    data class OnPercentChange(val pourcent: List<Float>): FormNutritionAction
    data class OnPlatSizeSelected(val plateSize: NutritionHistory.PlateSize) : FormNutritionAction
}
