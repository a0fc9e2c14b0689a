/*
 * Holds the text, logo resource id, background color and destination route describing one
 * category, and compares instances by value.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary

import androidx.compose.ui.graphics.Color

data class UICategory(
    val name: String,
    val type: String,
    val title: String,
    val description: String,
    val logoResId: Int,
    val backgroundColor: Color,
    val destinationRoute: String
)
