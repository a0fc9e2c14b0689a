/*
 * Holds a single event object, QuickReliefExerciseDone, for one-off signals from the done screen.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

sealed class QuickReliefExerciseDoneEvent {
    data object QuickReliefExerciseDone : QuickReliefExerciseDoneEvent()
}
