/*
 * Read-only state for the activity trend screen; by default it holds no history, a zero goal, a
 * hidden picker and no capsule.
 */
package com.evmedex.features.physicalactivity.presentation.trend

import com.evmedex.common.domain.models.Capsule
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory

data class PhysicalActivityTrendState(
    val physicalActivities: Map<Long,List<PhysicalActivityHistory>> = emptyMap(),
    val physicalActivityDurationGoal: Int = 0,
    val showDurationPickerDialog: Boolean = false,
    val dailyCapsule: Capsule? = null
)
