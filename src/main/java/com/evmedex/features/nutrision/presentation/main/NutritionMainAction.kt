/*
 * Defines the closed set of actions the nutrition main screen can emit; because it is sealed, a
 * when over it can be exhaustive, and the nested Navigation subtypes can be matched as one branch.
 */
package com.evmedex.features.nutrision.presentation.main

import java.time.LocalDate
import java.util.Calendar

sealed interface NutritionMainAction {

    data class OnHydrationChange(val goal: Int) : NutritionMainAction
    data class OnHydrationBarSelected(val date: Long, val value: Int) : NutritionMainAction
    data class MarkCapsuleAsSeen(val capsuleId: Int) : NutritionMainAction
    data object OnHydrationGoalClick : NutritionMainAction

    data class OnDateSelected(val date: LocalDate) : NutritionMainAction
    data class OnEditClick(val id: String) : NutritionMainAction

    // --- НАВИГАЦИЯ ---
    sealed class Navigation : NutritionMainAction {
        data object Back : Navigation()
        data object ToProfile : Navigation()
        data object ToNutrition : Navigation()
        data object ToHydration : Navigation()
        data object ToSurvey : Navigation()
    }

    /**
     * One action both opens and closes the dialog, chosen by the show flag.
     */
    data class ShowDialog(val show: Boolean) : NutritionMainAction
    data class OnHydrationPeriodChange(val start: Calendar, val end: Calendar) : NutritionMainAction

    /**
     * Calendar is mutable, so changing start or end after sending alters this action and its
     * equals result.
     */
    data class OnNutritionPeriodChange(val start: Calendar, val end: Calendar) : NutritionMainAction
    data object ShowDayResultDialog : NutritionMainAction
}
