/*
 * Defines four 12 sp text styles on the lato font resource with 0.2 sp letter spacing, differing
 * only in font weight.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R

/**
 * Each default builds its own FontFamily from R.font.lato, so changing the font means editing all
 * four entries; copy() can replace one weight's style and keep the rest.
 */
data class SmallTypography(
    val regular: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.lato)),
        letterSpacing = 0.2.sp
    ),
    val semiBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.lato)),
        letterSpacing = 0.2.sp
    ),
    val bold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.lato)),
        letterSpacing = 0.2.sp
    ),
    val medium: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.lato)),
        letterSpacing = 0.2.sp
    ),
)
