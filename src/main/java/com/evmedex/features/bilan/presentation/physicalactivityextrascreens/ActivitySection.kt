/*
 * Immutable section record holding its exercises; instructions default to empty, while the
 * expanded and visible flags default to true.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

data class ActivitySection(
    val id: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val exercises: List<ExerciseItem>,
    val instructions: List<String> = emptyList(),
    val isExpanded: Boolean = true,
    val isVisible: Boolean = true
)
