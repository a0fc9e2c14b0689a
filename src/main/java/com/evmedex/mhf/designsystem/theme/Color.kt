/*
 * Groups the app's colours into one immutable value: nested palettes for status, background,
 * primary, secondary, greys, blue and nutrition, plus single colours for black, white and three
 * activity categories. Every parameter has a default, so Color() gives the full default palette.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.runtime.Immutable

@Immutable
data class Color(
    val status: Status = Status(),
    val background: BackgroundColor = BackgroundColor(),
    val primary: Primary = Primary(),
    val secondary: Secondary = Secondary(),
    val grey: Greyscale = Greyscale(),
    val blue: Blue = Blue(),
    val black: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF282828),
    val white: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
    val nutrition: NutritionColor = NutritionColor(),
    val physicalActivity: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFC70E5C),
    val sleep: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF3EBDB2),
    val stress: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF108A37),
)
