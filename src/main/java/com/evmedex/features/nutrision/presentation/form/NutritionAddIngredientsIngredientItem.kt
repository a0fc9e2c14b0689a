/*
 * Renders one row of an ingredient list by position: the ingredient at that index in items is
 * shown as a full-width toggle button. The button is selected when the current meal's ingredient
 * list already contains that ingredient, and a tap sends a toggle action for it.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.mhf.designsystem.components.MHFToggleOutlinedButton
import com.evmedex.mhf.designsystem.theme.MHFTheme


class NutritionAddIngredientsIngredientItem(val items: List<Ingredient>, val state: FormNutritionState, val onAction: (FormNutritionAction) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(item: Int) {
        // Throws if item is outside items, so the list's item count must match items.size.
        val ingredient = items[item]
        // Selection uses contains, so Ingredient equality decides whether the row shows as filled.
        IngredientListItem(
            ingredient,
            state.nutritionHistory.ingredients.contains(items[item]),
            { onAction(FormNutritionAction.OnIngredientToggle(items[item])) }
        )
    }
}

/** One ingredient, filled while it is part of the meal; a tap adds or removes it. */
@Composable
private fun IngredientListItem(ingredient: Ingredient, isSelected: Boolean, onClick: () -> Unit) {
    MHFToggleOutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        text = ingredient.name,
        textColor = MHFTheme.color.black,
        toggledContainerColor = MHFTheme.color.nutrition.main,
        onClick = onClick,
        isSelected = isSelected
    )
}
