/*
 * Inputs of the quick relief intro screen: starting an exercise with its navigation data, and
 * picking a mood as an Int.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel

sealed interface QuickReliefExerciseIntroAction {
    data class OnStartQuickReliefExercise(
        val exerciseNavigationModel: ExerciseNavigationModel
    ) : QuickReliefExerciseIntroAction

    data class OnMoodSelected(val mood : Int) : QuickReliefExerciseIntroAction
}
