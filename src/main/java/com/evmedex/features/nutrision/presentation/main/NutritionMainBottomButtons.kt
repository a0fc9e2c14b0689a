/*
 * Renders two vertically stacked floating action buttons that ask the caller, through onAction, to
 * navigate to the nutrition screen or to the hydration screen.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFFloatingActionButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

internal class NutritionMainBottomButtons(
    private val onAction: (NutritionMainAction) -> Unit
){
    @Composable
    operator fun ColumnScope.invoke() {
        // Each click lambda is remembered keyed on onAction, so the same instance survives
        // recompositions until a different callback is passed in.
        MHFFloatingActionButton(
            onClick = remember(onAction) {
                { onAction(NutritionMainAction.Navigation.ToNutrition) }
            },
            icon = R.drawable.ic_meal,
            containerColor = MHFTheme.color.nutrition.main,
            tint = Color.White,
        )

        MHFFloatingActionButton(
            onClick = remember(onAction) {
                { onAction(NutritionMainAction.Navigation.ToHydration) }
            },
            icon = R.drawable.ic_water,
            containerColor = MHFTheme.color.nutrition.hydration,
            tint = Color.White,
        )
    }
}
