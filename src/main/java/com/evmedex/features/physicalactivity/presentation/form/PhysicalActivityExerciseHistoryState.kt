/*
 * Immutable state for the exercise history form: the full activity list with a filtered view and
 * search text, one visibility flag per dialog, the history entry being built, and the submit flag.
 */
package com.evmedex.features.physicalactivity.presentation.form

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityUI

data class PhysicalActivityExerciseHistoryState(
    val physicalActivities: List<PhysicalActivityUI> = emptyList(),
    val filteredActivities: List<PhysicalActivityUI> = emptyList(),
    val searchQuery: String = "",
    val showExercisesDialog: Boolean = true,
    val showDurationDialog: Boolean = false,
    val showWeightDialog: Boolean = false,
    val showTimeDialog: Boolean = false,
    val showDateDialog: Boolean = false,
    val physicalActivityHistory: PhysicalActivityHistory = PhysicalActivityHistory(),
    val isSubmitEnabled: Boolean = false,
)
