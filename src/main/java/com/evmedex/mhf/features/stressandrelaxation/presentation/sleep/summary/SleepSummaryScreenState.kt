/*
 * Immutable state for the sleep summary screen; a default instance has no exercises, the dialog
 * hidden, and neither a sleep indication nor a daily capsule.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import com.evmedex.common.domain.models.Capsule
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepIndication

/**
 * A null sleepIndication or dailyCapsule means that value is not set.
 */
data class SleepSummaryScreenState(
    val exercises: List<QuickRelaxationExercise> = emptyList(),
    val showDialog: Boolean = false,
    val sleepIndication: SleepIndication? = null,
    val dailyCapsule: Capsule? = null
)
