/*
 * Groups five fully opaque secondary shades as defaults, with each higher number darker, 500
 * darkest and 100 palest.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.graphics.Color

data class Secondary(
    val secondary500: Color = Color(0xFFFFD300),
    val secondary400: Color = Color(0xFFFFDC33),
    val secondary300: Color = Color(0xFFFFE566),
    val secondary200: Color = Color(0xFFFFED99),
    val secondary100: Color = Color(0xFFFFFBE6),
)
