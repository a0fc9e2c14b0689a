/*
 * Pairs a user id with a relief exercise id; its own id defaults to null.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

data class QuickReliefExerciseRate(
    val id: Int? = null,
    val reliefExerciseId: Int,
    val userId: Int,
)
