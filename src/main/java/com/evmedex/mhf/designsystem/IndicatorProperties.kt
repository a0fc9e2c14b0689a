/*
 * Holds the default and selected text styles; selected defaults to the default style in bold.
 */
package com.evmedex.mhf.designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

data class IndicatorProperties(
    val defaultStyle: TextStyle = TextStyle.Default,
    val selectedStyle: TextStyle = defaultStyle.copy(
        fontWeight = FontWeight.Bold
    )
)
