/*
 * One section of exercises with optional instructions; each section starts expanded and visible
 * unless the caller passes otherwise.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity

data class ActivitySection(
    val id: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val exercises: List<ExerciseItem>,
    val instructions: List<String> = emptyList(),
    val isExpanded: Boolean = true,
    val isVisible: Boolean = true // Pour contrôler l'affichage conditionnel
)
