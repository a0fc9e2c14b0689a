/*
 * Feeds a HydrationChart view daily hydration entries and reads back its bar data and left axis.
 * Each day becomes two bars at the same x: a track in data set 0 and the day's total in data set
 * 1. The goal is drawn as the only limit line. setGoal comes before submitData here, so the track
 * and the axis already use the 200 goal.
 */
package com.evmedex.features.nutrision.presentation.component.chart

import android.app.Application
import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.models.HydrationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationChartTest {

    /**
     * Both beverages share the first hydration type; only their sizes, 25 and 50, count toward the
     * totals.
     */
    private val glass = Beverage(quantity = 25, hydrationType = HydrationType.entries.first())
    private val bottle = Beverage(quantity = 50, hydrationType = HydrationType.entries.first())

    @Test
    fun eachDayBecomesATotalBarOverAGoalHighTrack() {
        // The chart is a View, so it takes the Robolectric application as its context.
        val chart = HydrationChart(RuntimeEnvironment.getApplication())
        chart.setGoal(200f)

        // Day one: 3 glasses and a bottle (125); day two: 4 bottles (200 + 50 = 250 with a glass).
        chart.submitData(
            linkedMapOf(
                1_000L to listOf(HydrationHistory(beverage = glass, quantity = 3), HydrationHistory(beverage = bottle, quantity = 1)),
                2_000L to listOf(HydrationHistory(beverage = bottle, quantity = 4), HydrationHistory(beverage = glass, quantity = 2)),
            )
        )

        val track = chart.barData.getDataSetByIndex(0)
        val value = chart.barData.getDataSetByIndex(1)
        // The x values are day indexes 0 and 1 in the linked map's order, not the timestamps; the
        // track stays at the 200 goal on the 125 day and rises to 250 on the day that passes it.
        assertEquals(listOf(0f to 200f, 1f to 250f), (0 until track.entryCount).map { track.getEntryForIndex(it).let { e -> e.x to e.y } })
        // Day one is 3 × 25 + 50 = 125, and day two is 4 × 50 + 2 × 25 = 250.
        assertEquals(listOf(0f to 125f, 1f to 250f), (0 until value.entryCount).map { value.getEntryForIndex(it).let { e -> e.x to e.y } })
        // 250 steps up to 250, and the goal's 20% headroom (240) does not lower it.
        assertEquals(250f, chart.axisLeft.axisMaximum)
        // The goal adds the only limit line, placed at 200.
        assertEquals(1, chart.axisLeft.limitLines.size)
        assertEquals(200f, chart.axisLeft.limitLines[0].limit)

        // 12 bottles (600) pass the top step of 500: the axis reaches the total.
        chart.submitData(mapOf(3_000L to listOf(HydrationHistory(beverage = bottle, quantity = 12))))
        // The axis follows the new single day rather than keeping the earlier 250.
        assertEquals(600f, chart.axisLeft.axisMaximum)
    }
}
