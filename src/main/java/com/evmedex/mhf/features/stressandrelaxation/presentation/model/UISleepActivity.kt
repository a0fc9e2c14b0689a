/*
 * Wraps a domain sleep activity with whether the UI marks it selected.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.model

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity

data class UISleepActivity(
    val sleepActivity: SleepActivity,
    val isSelected: Boolean
)
