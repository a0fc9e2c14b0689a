/*
 * Groups four 10 sp Lato text styles with 0.2 sp letter spacing that differ only in weight: W400
 * regular, W500 medium, W600 semiBold and W700 bold. As a data class, copy() can swap a single
 * style.
 */
package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R

/**
 * No lineHeight is set, so it stays unspecified and line spacing comes from the font or a merged
 * style, unlike the fixed 25.2 sp of XLargeTypography.
 */
data class XSmallTypography(
    val regular: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W400,
        fontSize = 10.sp,
        letterSpacing = 0.2.sp
    ),
    val semiBold: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W600,
        fontSize = 10.sp,
        letterSpacing = 0.2.sp
    ),
    val bold: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W700,
        fontSize = 10.sp,
        letterSpacing = 0.2.sp
    ),
    val medium: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W500,
        fontSize = 10.sp,
        letterSpacing = 0.2.sp
    )
)
