/*
 * Groups named background colors, each with a default, so BackgroundColor() gives the full set and
 * copy() can override single entries.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.graphics.Color

data class BackgroundColor(
    val blue: Color = Color(0xFFF6FAFD),
    val greenBackground: Color = Color(0xFFF6FFFA),
    val redBackground: Color = Color(0xFFFFF5F5),
    val yellowBackground: Color = Color(0xFFFFFEE0),
    val purpleBackground: Color = Color(0xFFFCF4FF),
)
