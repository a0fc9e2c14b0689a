/*
 * Pairs a nurse string with an integer progress value.
 */
package com.evmedex.features.physicalactivity.domain.model

data class PhysicalActivityIndication(
    val nurse: String,
    val progress: Int,
)
