/*
 * One selectable exercise with an emoji and a string background colour, unselected by default.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity

data class ExerciseItem(
    val id: String,
    val name: String,
    val emoji: String,
    val backgroundColor: String,
    val isSelected: Boolean = false
)
