package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evmedex.features.nutrision.domain.models.Ingredient

class NutritionAddIngredientsIngredientItem(val items: List<Ingredient>, val state: FormNutritionState, val onAction: (FormNutritionAction) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(item: Int) {
        val ingredient = items[item]
        // Shown as selected when nutritionHistory already holds this ingredient, compared by
        // equality. An index outside items throws.
        IngredientListItem(
            ingredient,
            state.nutritionHistory.ingredients.contains(items[item]),
            { onAction(FormNutritionAction.OnIngredientToggle(items[item])) }
        )
    }
}
