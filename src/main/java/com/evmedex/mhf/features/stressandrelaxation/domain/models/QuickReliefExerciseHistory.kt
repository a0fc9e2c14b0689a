/*
 * Stores a mood for an exercise id and date; id defaults to a fresh random UUID string.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

import java.util.UUID

data class QuickReliefExerciseHistory(
    val id: String = UUID.randomUUID().toString(),
    val mood: Int,
    val reliefExerciseId: Int,
    val date: String,
)
