/*
 * Defines the closed set of events that the summary screen can raise, and each event carries only
 * the data it needs.
 */
package com.evmedex.features.physicalactivity.presentation.summary

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise

/**
 * Because the interface is sealed, a when over these actions can be exhaustive without an else
 * branch.
 */
sealed interface PhysicalActivitySummaryAction {
    data class MarkCapsuleAsSeen(val capsuleId: Int) : PhysicalActivitySummaryAction
    /**
     * One action covers both directions: true opens the dialog and false closes it.
     */
    data class ShowDialog(val show: Boolean) : PhysicalActivitySummaryAction
    data class OnFavoriteClicked(
        val physicalActivityDemoExercise: PhysicalActivityDemoExercise
    ) : PhysicalActivitySummaryAction

    data class OnExerciseClicked(
        val physicalActivityDemoExercise: PhysicalActivityDemoExercise
    ) : PhysicalActivitySummaryAction

    /**
     * This is a data object because closing needs no payload, so it has a single instance.
     */
    data object OnCloseExercise : PhysicalActivitySummaryAction

}
