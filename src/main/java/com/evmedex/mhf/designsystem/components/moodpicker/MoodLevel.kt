/*
 * Holds a mood's numeric value plus its label and its normal and selected icon resource IDs.
 */
package com.evmedex.mhf.designsystem.components.moodpicker

data class MoodLevel(
    val iconRes: Int,
    val labelRes: Int,
    val value: Int,
    val selectedIconRes: Int,
)
