/*
 * Declares the user actions for the exercise-done screen: pressing done, and answering no or yes.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

sealed interface QuickReliefExerciseDoneAction {
    data object OnDoneClickedQuickRelief : QuickReliefExerciseDoneAction
    data object OnNoClicked : QuickReliefExerciseDoneAction
    data object OnYesClicked : QuickReliefExerciseDoneAction
}
