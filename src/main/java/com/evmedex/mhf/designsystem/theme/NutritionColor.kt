package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * The nutrition module's colour and one colour per food group of the plate; all fully opaque.
 */
data class NutritionColor(
    val main: Color = Color(0xFFF28C28),
    val hydration: Color = Color(0xFF3FA9F5),
    val protein: Color = Color(0xFFE5533D),
    val fruit: Color = Color(0xFF7BC043),
    val cereal: Color = Color(0xFFF4B942),
    val other: Color = Color(0xFF9B8FD9),
)
