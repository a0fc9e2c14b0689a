/*
 * Holds the palette's four grey shades as one value, which Color nests as its grey field.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.runtime.Stable

/**
 * All fields are val with defaults, so Greyscale() gives the full set and copy() can swap single
 * shades.
 */
@Stable
data class Greyscale(
    val grey: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF9F9FB0),
    val greyMedium: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFC8D0D7),
    val greySoft: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFF2F2F4),
    val greyLight: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFF7F8FA),
)
