/* Stand-in for charty (com.himanshoe:charty), which is not served here: only the members this project calls, written from its callers. */
package com.himanshoe.charty.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A colour for a chart part: one solid colour, or a gradient through several. */
sealed class ChartColor {
    data class Solid(val color: Color) : ChartColor()
    data class Gradient(val colors: List<Color>) : ChartColor()

    /** The brush that paints it; a gradient runs linearly from start to end. */
    fun brush(start: Offset = Offset.Zero, end: Offset = Offset.Infinite): Brush = when (this) {
        is Solid -> Brush.linearGradient(listOf(color, color), start, end)
        is Gradient -> Brush.linearGradient(colors, start, end)
    }

    /** The colour used where a single colour is needed (a gradient's first). */
    val value: Color
        get() = when (this) {
            is Solid -> color
            is Gradient -> colors.firstOrNull() ?: Color.Unspecified
        }
}
