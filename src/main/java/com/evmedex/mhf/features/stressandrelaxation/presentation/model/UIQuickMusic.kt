/*
 * Pairs a domain quick-relief music item with a UI selection flag.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.model

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefMusic

data class UIQuickMusic(
    val quickReliefMusic: QuickReliefMusic,
    val isSelected: Boolean
)
