package com.evmedex.mhf.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R

/**
 * All four styles share 16sp size, 22.4sp line height (1.4 × 16) and 0.2sp spacing; only the
 * weight differs, as in XLargeTypography.
 */
data class LargeTypography(
    val regular: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
        lineHeight = 22.4.sp,
        letterSpacing = 0.2.sp
    ),
    val semiBold: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W600,
        fontSize = 16.sp,
        lineHeight = 22.4.sp,
        letterSpacing = 0.2.sp
    ),
    val bold: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W700,
        fontSize = 16.sp,
        lineHeight = 22.4.sp,
        letterSpacing = 0.2.sp
    ),
    val medium: TextStyle = TextStyle(
        fontFamily = FontFamily(
            Font(R.font.lato)
        ),
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        lineHeight = 22.4.sp,
        letterSpacing = 0.2.sp
    )
)
