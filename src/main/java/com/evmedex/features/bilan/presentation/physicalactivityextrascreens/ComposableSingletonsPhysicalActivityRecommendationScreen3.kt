/*
 * Draws the content of a back action in mirror order to the forward one: a 20 dp back arrow, a 4
 * dp gap, then a bold 16 sp uppercase label. Its children go into the caller's RowScope, so the
 * arrow sits to the left of the text.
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

internal object ComposableSingletonsPhysicalActivityRecommendationScreen3 {
    @JvmStatic
    @Composable
    fun invoke(
        scope: RowScope,
    ) {
        // The arrow is emitted first so it leads the label, and it carries the plain retour string
        // for accessibility services.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.retour),
            modifier = Modifier.size(20.dp)
        )
        // The 4 dp spacer comes between the icon and the text because this function adds no
        // arrangement of its own.
        Spacer(Modifier.width(4.dp))
        // The visible label uses the uppercase retour string, which is a different resource from
        // the icon's description.
        Text(
            text = stringResource(R.string.retour_uppercase),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
