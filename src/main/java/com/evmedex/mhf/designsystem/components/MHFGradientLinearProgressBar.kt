/*
 * Draws a horizontal progress bar: a 48dp-high grey rounded track holding a gradient-filled pill
 * whose width follows progress, with error, warning and success theme colors by default.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * progress is a fraction of the track width. The gradient spans only the fill's own width, so
 * every color shows at any progress, squeezed into the filled part.
 */
@Composable
fun MHFGradientLinearProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    gradientColors: List<Color> = listOf(
        MHFTheme.color.status.error,
        MHFTheme.color.status.warning,
        MHFTheme.color.status.success
    ),
    backgroundColor: Color = Color(0xFFD9D9D9)
) {
    val cornerRadius = 28.dp

    // The 48dp height also sets the fill's corner radius, which is half its height (24dp), giving
    // round ends.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
        ) {
            // Fully rounded gradient bar filling the canvas
            val gradientBrush = remember(gradientColors) {
                { drawScope: DrawScope ->
                    drawScope.drawRoundRect(
                        brush = Brush.horizontalGradient(gradientColors),
                        size = drawScope.size,
                        cornerRadius = CornerRadius(drawScope.size.height / 2, drawScope.size.height / 2)
                    )
                }
            }

            // fillMaxWidth(progress) sizes the fill, so 0.25 on a 200dp track gives 50dp. The
            // drawing lambda is remembered per gradientColors list and is rebuilt only when the
            // colors change.
            Canvas(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress),
                onDraw = gradientBrush
            )
        }
    }
}
