/*
 * Draws a pill-shaped progress bar: a grey rounded box with a 2dp inset frames a Material 3 linear
 * indicator that fills the given fraction in the accent colour over the track colour.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun MHFProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    color: Color = MHFTheme.color.blue.accent,
    trackColor: Color = Color.White,
) {
    // Clipping to 50% corners and then padding 2dp leaves the grey showing as a rim around the
    // inner bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(10.dp)
            .clip(RoundedCornerShape(50))
            .background(MHFTheme.color.grey.greySoft)
            .padding(2.dp),
    ) {
        // The 10dp box minus 2dp padding on each side caps the requested 18dp height at 6dp; the
        // track colour comes from the background, since the indicator's own track is transparent.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .background(trackColor)
                .height(18.dp)
                .clip(RoundedCornerShape(50)),
            color = color,
            trackColor = Color.Transparent,
        )
    }
}

/**
 * 0.65f fills about two thirds of the width.
 */
@Preview
@Composable
fun MHFProgressIndicatorPreview() {
    MHFProgressIndicator(
        progress = 0.65f,
    )
}
