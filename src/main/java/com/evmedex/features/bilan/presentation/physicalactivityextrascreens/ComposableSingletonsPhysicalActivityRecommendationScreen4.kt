/*
 * Shows the secondary-assessment top bar with a centred title and white icons. Its SCREEN type and
 * its background colour, the physical-activity colour read from MHFTheme during composition, are
 * both passed straight into MHFTopBar.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

internal object ComposableSingletonsPhysicalActivityRecommendationScreen4 {
    @JvmStatic
    @Composable
    fun invoke() {

        // The white icon tint is chosen to stand out against the physical-activity background
        // colour set below.
        MHFTopBar(
            title = stringResource(R.string.bilan_secondaire),
            iconTint = Color.White,
            titleAlign = TextAlign.Center,
            type = MHFTopBarType.SCREEN,
            backgroundColor = MHFTheme.color.physicalActivity
        )
    }
}
