package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseHistory

/**
 * Empty until the exercise history flow emits.
 */
data class StressTrendState(
    val completedExercises: List<QuickReliefExerciseHistory> = emptyList()
)
