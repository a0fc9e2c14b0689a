/*
 * An immutable snapshot of the stress summary screen: the exercise list, the day's capsule (null
 * until loaded), and whether the dialog is open.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

import com.evmedex.common.domain.models.Capsule
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

data class StressSummaryState(
    val exercises: List<QuickRelaxationExercise> = emptyList(),
    val dailyCapsule: Capsule? = null,
    val showDialog: Boolean = false
)
