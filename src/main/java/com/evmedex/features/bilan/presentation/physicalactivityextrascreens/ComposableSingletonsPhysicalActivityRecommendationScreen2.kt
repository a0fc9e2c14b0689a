/*
 * Emits the label-and-arrow content of a forward step. The label is bold, 16 sp and uppercase,
 * followed by a 4 dp spacer and a 20 dp forward arrow. All three go into the RowScope the caller
 * provides, in that order from left to right.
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

internal object ComposableSingletonsPhysicalActivityRecommendationScreen2 {
    @JvmStatic
    @Composable
    fun invoke(
        scope: RowScope,
    ) {
        // The text size and weight are fixed here rather than taken from a theme style, so they
        // change only by editing these values.
        Text(
            text = stringResource(R.string.continuer_uppercase),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The spacer width is the only thing separating the two children, since the function
        // itself adds no arrangement or padding.
        Spacer(Modifier.width(4.dp))
        // The icon is sized explicitly to 20 dp so it stays close to the 16 sp label height; its
        // description is the plain continuer string, not the uppercase label.
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = stringResource(R.string.continuer),
            modifier = Modifier.size(20.dp)
        )
    }
}
