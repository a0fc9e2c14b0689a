/*
 * Defines five bold heading text styles, h1 to h5, all built on the lato font resource. Each
 * default pairs a font size with an explicit line height, and sizes shrink from 34 sp down to 14
 * sp. Each style builds its own FontFamily from the same resource, so changing the font means
 * editing all five.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R

/**
 * The sizes are literal sp values, hence the suppression. The line height is not a fixed multiple
 * of the size. For example, h3 is 35.2/22 = 1.6 while h5 is 20.8/14 ≈ 1.49, so changing a fontSize
 * leaves its lineHeight unchanged unless both are edited.
 */
@Suppress("MagicNumber")
@Immutable
data class HeadingTypography(
    val h1: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.lato)),
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 52.8.sp,
    ),
    val h2: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.lato)),
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 44.sp,
    ),
    val h3: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.lato)),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 35.2.sp,
    ),
    val h4: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.lato)),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 28.8.sp,
    ),
    val h5: TextStyle = TextStyle(
        fontFamily = FontFamily(Font(R.font.lato)),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.8.sp,
    ),
)
