/*
 * Pairs a nurse string with an integer progress value, both required.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

data class SleepIndication(
    val nurse: String,
    val progress: Int,
)
