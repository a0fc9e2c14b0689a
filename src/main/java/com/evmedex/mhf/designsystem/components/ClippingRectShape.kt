package com.evmedex.mhf.designsystem.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Clips content to a rectangle starting at the origin that covers
 * [fillWidthFraction] of the available width and the full height.
 */
internal class ClippingRectShape(
    private val fillWidthFraction: Float
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Width is in pixels: a 200px width with fraction 0.25 gives a 50px-wide clip.
        val widthOfMovingPart = size.width * fillWidthFraction
        // The clip always starts at the left edge, even in right-to-left layouts.
        val clippingOffset = Offset.Zero
        val clippingSize = Size(widthOfMovingPart, size.height)

        val outerClippingRect = Rect(offset = clippingOffset, size = clippingSize)
        return Outline.Rectangle(outerClippingRect)
    }
}
