/*
 * Immutable state for the done screen; a fresh instance has a null exercise and a null
 * isSatisfied.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

data class QuickReliefExerciseDoneState(
    val exercise: QuickRelaxationExercise? = null,
    val isSatisfied: Boolean? = null
)
