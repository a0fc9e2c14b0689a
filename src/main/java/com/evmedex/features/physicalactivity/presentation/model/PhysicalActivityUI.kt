/*
 * Wraps a domain physical activity with a selection flag for use in the presentation layer.
 */
package com.evmedex.features.physicalactivity.presentation.model

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity

data class PhysicalActivityUI(
    val physicalActivity: PhysicalActivity,
    val isSelected: Boolean
)
