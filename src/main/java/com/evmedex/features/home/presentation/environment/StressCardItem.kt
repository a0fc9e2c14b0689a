/*
 * Draws the stress card through EnvironmentCard, using a fixed stress title, images and color. The
 * card is highlighted when state.isSelectedLast holds for the secondary stress kind. A new click
 * lambda is made only when state or a callback changes.
 */
package com.evmedex.features.home.presentation.environment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evmedex.core.desingsystem.R as CoreR
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.mhf.designsystem.theme.MHFTheme

internal class StressCardItem(
    private val state: EnvironmentState,
    val onCardClick: (BilanCategoryKind, () -> Unit) -> Unit,
    val goToPhysicalStress: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        EnvironmentCard(
            title = stringResource(id = CoreR.string.stress_feature_name),
            imgRes = CoreR.drawable.bg_stress,
            imgIcon = CoreR.drawable.ic_sleep_rituals,
            color = MHFTheme.color.stress,
            isSelected = state.isSelectedLast(BilanCategoryKind.STRESS_SECONDAIRE),
            onClick = remember(state, onCardClick, goToPhysicalStress) { {
                // Sends the primary STRESS kind to onCardClick, with stress navigation as the
                // action. Whether and when that action runs is up to onCardClick.
                onCardClick(BilanCategoryKind.STRESS) { goToPhysicalStress() }
            } }
        )
    }
}
