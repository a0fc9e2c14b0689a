/*
 * The two user actions the sleep trend screen sends to its view model: toggle the goal sheet, or
 * save a sleep range.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange

sealed interface QuickSleepTrackerAction {
    data object OnSelectGoalClick : QuickSleepTrackerAction
    data class OnSetGoal(val sleepRange: SleepRange) : QuickSleepTrackerAction
}
