/*
 * Saves one night of sleep and logs a reward event for it. The invoke method reads the user's
 * sleep goal. It hands the history, the chosen date and the entered bed and wake times to
 * processSleepTimes, which fills in the history's timestamps in the device's default time zone. It
 * then inserts the result and logs an add-sleep gamification event. The event is logged only after
 * the insert returns, so a failing insert logs nothing.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepHistoryRepository
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

class AddUserSleepHistoryUseCase @Inject constructor(
    private val sleepHistoryRepository: SleepHistoryRepository,
    private val sleepRangeUseCase: GetSleepRangeUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
) {
    suspend operator fun invoke(
        sleepHistory: SleepHistory,
        selectedDate: LocalDate,
        sleepRange: SleepRange
    ) {
        // The goal may be null, and processSleepTimes then puts both goal timestamps at midnight.
        val goalSleepRange = sleepRangeUseCase.invoke()
        val history = processSleepTimes(
            sleepHistory,
            selectedDate,
            sleepRange,
            goalSleepRange
        )
        sleepHistoryRepository.insertSleepHistory(history)
        logGamificationEventUseCase(
            GamificationEvent.SleepEvent(
                GamificationAction.SleepAction.AddSleep
            )
        )
    }

    /**
     * Mutates the given history in place and returns that same object. The timestamps keep only
     * the hour and minute of the entered times, and their dates come from the selected date.
     */
    private fun processSleepTimes(
        sleepHistory: SleepHistory,
        selectedDate: LocalDate,
        sleepRange: SleepRange,
        sleepRangeGoal: SleepRange?,
    ): SleepHistory {
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, hence monthValue - 1 here and + 1 when read back. Hours,
        // minutes, seconds and milliseconds are zeroed, so createAt is the midnight that the form
        // looks the night up by.
        calendar.set(
            selectedDate.year,
            selectedDate.monthValue - 1,
            selectedDate.dayOfMonth,
            0,
            0,
            0
        )
        calendar.set(Calendar.MILLISECOND, 0)

        var wakeUpDate: LocalDateTime = sleepRange.wakeTime
            .withYear(calendar.get(Calendar.YEAR))
            .withMonth(calendar.get(Calendar.MONTH) + 1)
            .withDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
        val bedDate = sleepRange.bedTime
            .withYear(calendar.get(Calendar.YEAR))
            .withMonth(calendar.get(Calendar.MONTH) + 1)
            .withDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH))

        // A bed time at or after the wake time means the night crosses midnight. Bed 23:00 and
        // wake 07:00 give a wake-up on the next day, while bed 01:00 and wake 09:00 stay on the
        // selected date. Equal times also count as the next day.
        val wakesNextDay = bedDate.isEqual(wakeUpDate) || bedDate.isAfter(wakeUpDate)

        sleepHistory.createAt = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, sleepRange.bedTime.hour)
        calendar.set(Calendar.MINUTE, sleepRange.bedTime.minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        sleepHistory.bedTime = calendar.timeInMillis
        if (wakesNextDay) {
            wakeUpDate = wakeUpDate.plusDays(1)
        }
        // Sets only the date, and the hour and minute follow. Seconds and milliseconds are still
        // zero from the bed time step.
        calendar.set(wakeUpDate.year, wakeUpDate.monthValue - 1, wakeUpDate.dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, sleepRange.wakeTime.hour)
        calendar.set(Calendar.MINUTE, sleepRange.wakeTime.minute)
        sleepHistory.wakeTime = calendar.timeInMillis

        // The calendar still holds the wake-up date, so both goal timestamps fall on that day, and
        // a null goal gives 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, sleepRangeGoal?.bedTime?.hour ?: 0)
        calendar.set(Calendar.MINUTE, sleepRangeGoal?.bedTime?.minute ?: 0)
        sleepHistory.goalSleepStart = calendar.timeInMillis

        calendar.set(Calendar.HOUR_OF_DAY, sleepRangeGoal?.wakeTime?.hour ?: 0)
        calendar.set(Calendar.MINUTE, sleepRangeGoal?.wakeTime?.minute ?: 0)
        sleepHistory.goalSleepEnd = calendar.timeInMillis

        val startOfWeekCalendar = Calendar.getInstance()
        startOfWeekCalendar.timeInMillis = sleepHistory.createAt
        // Moves to the Sunday of the calendar's week, which depends on the default locale's first
        // day of the week. Clearing the time then gives weekTime.
        startOfWeekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        startOfWeekCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startOfWeekCalendar.set(Calendar.MINUTE, 0)
        startOfWeekCalendar.set(Calendar.SECOND, 0)
        startOfWeekCalendar.set(Calendar.MILLISECOND, 0)
        sleepHistory.weekTime = startOfWeekCalendar.timeInMillis

        return sleepHistory
    }

}
