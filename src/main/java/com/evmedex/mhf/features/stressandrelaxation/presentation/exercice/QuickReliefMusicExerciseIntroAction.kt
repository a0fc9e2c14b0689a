/*
 * A sealed set of actions that a `when` can match exhaustively: choosing a music track by integer
 * id, choosing a MusicDuration, or starting the exercise with an ExerciseNavigationModel.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.MusicDuration

sealed interface QuickReliefMusicExerciseIntroAction {
    data class OnMusicSelected(val musicId: Int) : QuickReliefMusicExerciseIntroAction
    data class OnMusicDurationSelected(val duration: MusicDuration) : QuickReliefMusicExerciseIntroAction
    data class OnStartQuickReliefExercise(val exerciseNavigationModel: ExerciseNavigationModel) : QuickReliefMusicExerciseIntroAction
}
