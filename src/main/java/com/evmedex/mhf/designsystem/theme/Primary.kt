/*
 * Groups five fully opaque primary shades as defaults, with each higher number darker, 500 darkest
 * and 100 palest.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.graphics.Color

data class Primary(
    val primary500: Color = Color(0xFF4D5DFA),
    val primary400: Color = Color(0xFF717DFB),
    val primary300: Color = Color(0xFF949EFC),
    val primary200: Color = Color(0xFFB8BEFD),
    val primary100: Color = Color(0xFFEDEFFF),
)
