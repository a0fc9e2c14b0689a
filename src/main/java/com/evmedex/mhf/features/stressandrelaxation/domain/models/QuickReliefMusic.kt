/*
 * Describes one music track for a relief exercise, linked by quickReliefExerciseId; only the two
 * timestamps may be null.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

data class QuickReliefMusic(
    val id: Int,
    val title: String,
    val audioUrl: String,
    val iconUrl: String,
    val mediaUrl: String,
    val quickReliefExerciseId: Int,
    val createdAt: String?,
    val updatedAt: String?,
    val animationUrl: String,
)
