/*
 * Pairs one filter value with an Int name and a flag for whether it is selected.
 */
package com.evmedex.features.physicalactivity.presentation.model

data class PhysicalActivityDemoFilterModel(
    val name: Int,
    val type: PhysicalActivityDemoFilter, val isSelected: Boolean
)
