/*
 * Holds a bed-to-wake span and formats its length as hours and minutes.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

data class SleepRange(
    val bedTime: LocalDateTime,
    val wakeTime: LocalDateTime,
    val isNextDay: Boolean = false
) {
    override fun toString(): String {
        val duration = Duration.between(bedTime, wakeTime)
        val hours = duration.toHours()
        // For example, 425 minutes gives 7 hours, remainder 5, padded to "7h 05m".
        val minutes = duration.toMinutes() % 60
        val mm = if (minutes < 10) "0$minutes" else minutes.toString()
        return "${hours}h ${mm}m"
    }
}
