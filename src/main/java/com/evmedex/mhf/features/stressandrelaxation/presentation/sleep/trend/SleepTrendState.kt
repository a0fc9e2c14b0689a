/*
 * An immutable snapshot of the sleep trend screen, which its view model replaces by copy on each
 * change.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import org.threeten.bp.LocalDateTime

/**
 * The default range runs from midnight to 07:00 on the current date, read from the clock each time
 * an instance is built with defaults.
 */
data class SleepTrendState(
    val sleepsHistory: List<SleepHistory> = emptyList(),
    val isExerciseLoading: Boolean = false,
    val showSheet: Boolean = false,
    val sleepRange: SleepRange = SleepRange(
        bedTime = LocalDateTime.now().withHour(0).withMinute(0),
        wakeTime = LocalDateTime.now().withHour(7).withMinute(0),
    ),
    val error: String? = null,
)
