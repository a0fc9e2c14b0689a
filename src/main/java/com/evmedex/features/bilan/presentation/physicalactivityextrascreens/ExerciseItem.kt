/*
 * Immutable exercise entry with an emoji and a colour string, unselected by default.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

data class ExerciseItem(
    val id: String,
    val name: String,
    val emoji: String,
    val backgroundColor: String,
    val isSelected: Boolean = false
)
