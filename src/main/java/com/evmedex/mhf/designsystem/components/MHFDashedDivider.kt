/*
 * Draws a dashed horizontal rule by stroking one line across a Canvas whose height is the
 * requested thickness. The stroke is as wide as the canvas is tall, so thickness alone sets how
 * heavy the line is.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * A full-width horizontal line of 4dp dashes with 4dp gaps.
 */
@Composable
fun MHFDashedDivider(
    modifier: Modifier = Modifier,
    color: Color = MHFTheme.color.grey.greyMedium,
    thickness: Dp = 1.dp,
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        // The same pixel length is used for the "on" and "off" intervals. At density 2 both come
        // to 8px.
        val dash = 4.dp.toPx()
        // The line runs along the vertical centre with strokeWidth equal to size.height, so the
        // stroke fills the canvas from top to bottom. With thickness 1dp, the line is drawn at y =
        // 0.5dp and is 1dp wide.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash)),
        )
    }
}
