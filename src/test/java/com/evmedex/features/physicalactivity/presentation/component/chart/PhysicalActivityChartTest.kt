/*
 * Submits one week of activity history to the chart and reads back its two bar data sets and its
 * left axis. Index 1 holds the minutes per day. Index 0 is the track behind those bars, which
 * rises to a day's own minutes when they pass the 30-minute goal. With a largest day of 45
 * minutes, the axis tops out at 60.
 */
package com.evmedex.features.physicalactivity.presentation.component.chart

import android.app.Application
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhysicalActivityChartTest {

    /**
     * Builds a March 2024 time at a whole hour in the default time zone. Minutes, seconds and
     * milliseconds are zeroed, so equal arguments give equal timestamps.
     */
    private fun at(day: Int, hour: Int): Calendar = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, day, hour, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @Test
    fun minutesAreSummedPerDayOfTheWeek() {
        val chart = PhysicalActivityChart(RuntimeEnvironment.getApplication())
        chart.setGoal(30f)

        // The 3rd at 8:00 and at 19:00 fall in slot 0 and add up to 45. The 6th is three days
        // after weekStart, so it is slot 3. The 10th comes after weekEnd (the 9th at 23:00).
        chart.submitWeekData(
            listOf(
                PhysicalActivityHistory(duration = 20, date = at(3, 8).timeInMillis),
                PhysicalActivityHistory(duration = 25, date = at(3, 19).timeInMillis),
                PhysicalActivityHistory(duration = 10, date = at(6, 12).timeInMillis),
                // The day after the week is left out.
                PhysicalActivityHistory(duration = 99, date = at(10, 12).timeInMillis),
            ),
            weekStart = at(3, 0),
            weekEnd = at(9, 23),
        )

        val track = chart.barData.getDataSetByIndex(0)
        val value = chart.barData.getDataSetByIndex(1)
        assertEquals(listOf(45f, 0f, 0f, 10f, 0f, 0f, 0f), (0 until 7).map { value.getEntryForIndex(it).y })
        // Empty days show the goal of 30, and slot 0 shows its own 45 because that is above the
        // goal.
        assertEquals(listOf(45f, 30f, 30f, 30f, 30f, 30f, 30f), (0 until 7).map { track.getEntryForIndex(it).y })
        assertEquals(60f, chart.axisLeft.axisMaximum)
    }
}
