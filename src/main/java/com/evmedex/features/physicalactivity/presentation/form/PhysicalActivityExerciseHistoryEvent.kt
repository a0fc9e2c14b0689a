/*
 * Sealed set of one-off events for the exercise history form; it holds only ExerciseAdded.
 */
package com.evmedex.features.physicalactivity.presentation.form

sealed interface PhysicalActivityExerciseHistoryEvent {
    data object ExerciseAdded : PhysicalActivityExerciseHistoryEvent
}
