/*
 * Main, accent and light blue shades, all with defaults, so Blue() needs no arguments.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.graphics.Color

data class Blue(
    val main: Color = Color(0xFF0661B7),
    val accent: Color = Color(0xFF0A5AF2),
    val light: Color = Color(0xFFE4F1FF),
)
