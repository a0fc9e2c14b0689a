/*
 * Provides fully opaque success, warning and error colors, each replaceable through the
 * constructor.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.graphics.Color

data class Status(
    val success: Color = Color(0xFF00BF9C),
    val warning: Color = Color(0xFFF3942F),
    val error: Color = Color(0xFFEF4444)
)
