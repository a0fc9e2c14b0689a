/*
 * Single event type signalling that a quick relief exercise has finished.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

sealed class QuickReliefExerciseEvent {
    data object OnQuickReliefExerciseFinished : QuickReliefExerciseEvent()
}
