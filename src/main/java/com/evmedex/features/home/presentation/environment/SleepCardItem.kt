/*
 * Draws the sleep card through EnvironmentCard, using a fixed sleep title, images and color. Its
 * highlight follows state.isSelectedLast for the secondary sleep kind. A click sends the primary
 * SOMMEIL kind and a sleep navigation action to onCardClick.
 */
package com.evmedex.features.home.presentation.environment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evmedex.core.desingsystem.R as CoreR
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * This class never calls goToPhysicalSleep directly. It runs only if onCardClick runs the action
 * it is handed.
 */
internal class SleepCardItem(
    private val state: EnvironmentState,
    val onCardClick: (BilanCategoryKind, () -> Unit) -> Unit,
    val goToPhysicalSleep: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        EnvironmentCard(
            title = stringResource(id = CoreR.string.sleep_feature_name),
            imgRes = CoreR.drawable.bg_sleep,
            imgIcon = CoreR.drawable.ic_sleep_exercise,
            color = MHFTheme.color.sleep,
            isSelected = state.isSelectedLast(BilanCategoryKind.SOMMEIL_SECONDAIRE),
            onClick = remember(state, onCardClick, goToPhysicalSleep) { {
                // state is a remember key: onCardClick answers from the state of the composition
                // that made it, so a state change needs a new lambda.
                onCardClick(BilanCategoryKind.SOMMEIL) { goToPhysicalSleep() }
            } }
        )
    }
}
