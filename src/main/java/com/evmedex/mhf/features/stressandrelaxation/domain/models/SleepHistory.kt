/*
 * Holds one sleep record: bed and wake times, mood, rating and sleep goals.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

import java.util.UUID

data class SleepHistory(
    val id: String = UUID.randomUUID().toString(),
    var bedTime: Long = 0L,
    var wakeTime: Long = 0L,
    var activity: String = "",
    var weekTime: Long = 0L,
    var mood: Int = 0,
    var goalSleep: Long = 0L,
    var goalSleepStart: Long = 0L,
    var goalSleepEnd: Long = 0L,
    var rating: Int = 0,
    var updatedAt: Long = 0L,
    var createAt: Long = 0L,
)
