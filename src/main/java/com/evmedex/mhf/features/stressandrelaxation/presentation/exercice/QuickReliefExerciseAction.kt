/*
 * Declares the three user actions the exercise screen can send: back, stop, and play or pause.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

sealed interface QuickReliefExerciseAction {
    data object OnBack : QuickReliefExerciseAction
    data object OnStop : QuickReliefExerciseAction
    data object OnPlayPause : QuickReliefExerciseAction
}
