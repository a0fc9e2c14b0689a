/*
 * State of the intro screen, holding the exercise to show, which is null by default.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

data class QuickReliefExerciseIntroState(
    val quickRelaxationExercise: QuickRelaxationExercise? = null
)
