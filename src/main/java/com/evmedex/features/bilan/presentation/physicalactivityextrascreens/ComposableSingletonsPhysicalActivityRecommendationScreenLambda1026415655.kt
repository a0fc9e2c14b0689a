/*
 * Lays out a back control's inner content: a 20 dp back arrow, a 4 dp spacer and a bold 16 sp
 * uppercase label, in that order. The caller supplies the RowScope, so the arrow sits left of the
 * text inside it.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R

internal object ComposableSingletonsPhysicalActivityRecommendationScreenLambda1026415655 {
    @JvmStatic
    @Composable
    fun invoke(
        scope: RowScope,
    ) {
        // The arrow leads because it is emitted before the label, and its description is the
        // normal-case retour string.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.retour),
            modifier = Modifier.size(20.dp)
        )
        // This spacer is the only gap, since the function applies no arrangement or padding to the
        // row.
        Spacer(Modifier.width(4.dp))
        // The label size and weight are fixed values here, not a theme text style; the text itself
        // is the uppercase retour resource.
        Text(
            text = stringResource(R.string.retour_uppercase),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
