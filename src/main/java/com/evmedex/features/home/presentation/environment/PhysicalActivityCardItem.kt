/*
 * Draws the physical activity card through EnvironmentCard, using a fixed design-system title,
 * images and color. The card is highlighted when state.isSelectedLast holds for the secondary
 * physical activity kind.
 */
package com.evmedex.features.home.presentation.environment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evmedex.core.desingsystem.R as CoreR
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.mhf.designsystem.theme.MHFTheme

internal class PhysicalActivityCardItem(
    private val state: EnvironmentState,
    val onCardClick: (BilanCategoryKind, () -> Unit) -> Unit,
    val goToPhysicalActivity: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        EnvironmentCard(
            title = stringResource(id = CoreR.string.physical_activity_feature_name),
            imgRes = CoreR.drawable.bg_physical,
            imgIcon = CoreR.drawable.ic_physical,
            color = MHFTheme.color.physicalActivity,
            isSelected = state.isSelectedLast(BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE),
            onClick = remember(state, onCardClick, goToPhysicalActivity) { {
                // Hands the primary ACTIVITE_PHYSIQUE kind and a navigation action to onCardClick.
                // The remember keys rebuild this lambda whenever state or either callback changes.
                onCardClick(BilanCategoryKind.ACTIVITE_PHYSIQUE) { goToPhysicalActivity() }
            } }
        )
    }
}
