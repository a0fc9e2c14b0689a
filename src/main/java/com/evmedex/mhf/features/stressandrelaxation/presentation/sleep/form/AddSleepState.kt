/*
 * Holds what the sleep form shows: chosen date, stored histories, the history being edited, the
 * sleep range, activity choices and mode flags.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.UISleepActivity
import java.time.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Defaults are computed per construction; at 22:15:30 the range spans today 00:00:30 to 07:00:30,
 * as seconds from now are kept.
 */
data class AddSleepState(
    var selectedDate: LocalDate = LocalDate.now(),
    val sleepsHistory: List<SleepHistory> = emptyList(),
    val sleepHistory: SleepHistory? = null,
    val sleepRange: SleepRange = SleepRange(
        LocalDateTime.now().withHour(0).withMinute(0),
        LocalDateTime.now().withHour(7).withMinute(0),
    ),
    val sleepActivity: SleepActivity = SleepActivity(),
    val sleepActivities: List<UISleepActivity> = emptyList(),
    val isEditMode: Boolean = false,
    val canAddSleep: Boolean = false
)
