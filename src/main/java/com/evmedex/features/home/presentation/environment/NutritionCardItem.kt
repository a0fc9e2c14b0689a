/*
 * Draws the nutrition card of the environment grid through EnvironmentCard, using a fixed title,
 * background, icon and theme color from the design system. The card is highlighted when
 * state.isSelectedLast holds for the secondary nutrition kind. A click hands NUTRITION_ADULTE and
 * a go-to-nutrition action to onCardClick, and onCardClick decides whether that action runs.
 */
package com.evmedex.features.home.presentation.environment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evmedex.core.desingsystem.R as CoreR
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.mhf.designsystem.theme.MHFTheme

internal class NutritionCardItem(
    private val state: EnvironmentState,
    val onCardClick: (BilanCategoryKind, () -> Unit) -> Unit,
    val goToNutrition: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The title comes from the shared design-system strings through stringResource, so it
        // follows the current locale.
        EnvironmentCard(
            title = stringResource(id = CoreR.string.nutrition_feature_name),
            imgRes = CoreR.drawable.bg_nutrition,
            imgIcon = CoreR.drawable.ic_meal,
            color = MHFTheme.color.nutrition.main,
            isSelected = state.isSelectedLast(BilanCategoryKind.NUTRITION_SECONDAIRE),
            onClick = remember(state, onCardClick, goToNutrition) { {
                // Keyed on state, onCardClick and goToNutrition, so the same click lambda survives
                // recomposition until one of them changes.
                onCardClick(BilanCategoryKind.NUTRITION_ADULTE) { goToNutrition() }
            } }
        )
    }
}
