/*
 * Holds an activity's id, name and source, defaulting to 2.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

data class SleepActivity(
    var id: Int = 0,
    var name: String = "",
    var source: Int = 2,
)
