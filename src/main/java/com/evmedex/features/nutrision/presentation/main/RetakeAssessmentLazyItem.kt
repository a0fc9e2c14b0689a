/*
 * Renders the retake-assessment prompt as a lazy list item: fixed spacers above and below an
 * ExploreDimensionsCard. The card's restart click goes straight to the callback given at
 * construction.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.ExploreDimensionsCard

internal class RetakeAssessmentLazyItem(
    private val onRestartSecondaryClicked: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(16.dp))
        // The card is inset 16dp on each side, while the spacers span the item's full width.
        ExploreDimensionsCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.retake_assessment),
            onRestartSecondaryClicked = onRestartSecondaryClicked,
        )
        // The 88dp gap is much taller than the 16dp top gap, leaving extra empty space below the
        // card.
        Spacer(modifier = Modifier.height(88.dp))
    }
}
