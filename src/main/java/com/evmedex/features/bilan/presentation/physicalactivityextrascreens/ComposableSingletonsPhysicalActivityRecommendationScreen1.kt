/*
 * Draws the content of a continue action: a bold 16 sp uppercase label, a 4 dp gap, then a 20 dp
 * forward arrow. The RowScope parameter means the three children are emitted into the caller's
 * row, so their source order is their left-to-right order on screen.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R

internal object ComposableSingletonsPhysicalActivityRecommendationScreen1 {
    @JvmStatic
    @Composable
    fun invoke(
        scope: RowScope,
    ) {
        // The label comes first so the arrow trails it; its text is resolved from the
        // design-system resources each time this composes.
        Text(
            text = stringResource(R.string.continuer_uppercase),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The fixed 4 dp gap keeps the arrow from touching the label whatever width the row gives
        // them.
        Spacer(Modifier.width(4.dp))
        // The description uses the normal-case continuer string rather than the uppercase one
        // shown in the label, so accessibility services get a plain word.
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = stringResource(R.string.continuer),
            modifier = Modifier.size(20.dp)
        )
    }
}
