/*
 * Trend screen actions: changing the week by its start and end dates, opening the duration picker,
 * or setting a duration goal.
 */
package com.evmedex.features.physicalactivity.presentation.trend

import java.util.Calendar

sealed interface PhysicalActivityTrendAction {
    data class OnWeekChange(val startDate: Calendar, val endDate: Calendar):
        PhysicalActivityTrendAction
    data object ShowDurationPickerDialog : PhysicalActivityTrendAction
    data class OnSetGoalAction(val duration: Int): PhysicalActivityTrendAction
}
