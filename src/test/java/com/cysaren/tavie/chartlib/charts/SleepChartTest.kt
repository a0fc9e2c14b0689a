package com.cysaren.tavie.chartlib.charts

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import com.cysaren.tavie.chartlib.entities.UserSleepHistory
import com.github.mikephil.charting.data.CandleEntry
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepChartTest {

    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, day, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun history(bedDay: Int, bedHour: Int, bedMinute: Int, wakeDay: Int, wakeHour: Int, wakeMinute: Int) =
        UserSleepHistory().apply {
            bed_time = at(bedDay, bedHour, bedMinute)
            wake_time = at(wakeDay, wakeHour, wakeMinute)
            created_at = wake_time
        }

    @Test
    fun nightsBecomeCandlesOnOneHourScaleAndWidenTheAxis() {
        val chart = SleepChart(RuntimeEnvironment.getApplication())
        chart.drawLimitLine(22f, 30f)

        // 23:30 to 07:15 the next day, then 01:15 to 08:45: the after-midnight bedtime goes past 24.
        chart.setData(listOf(history(1, 23, 30, 2, 7, 15), history(3, 1, 15, 3, 8, 45)))

        val candles = chart.candleData.getDataSetByIndex(0)
        val first = candles.getEntryForIndex(0) as CandleEntry
        val second = candles.getEntryForIndex(1) as CandleEntry
        assertEquals(0f, first.x)
        assertEquals(23.5f, first.open)
        assertEquals(31.25f, first.close)
        assertEquals(1f, second.x)
        assertEquals(25.25f, second.open)
        assertEquals(32.75f, second.close)
        // Every candle spans the shared window: latest wake + 1 down to the earliest bedtime (the
        // limit line at 22 here), and the axis runs from 2 hours below that to the top.
        assertEquals(33.75f, second.high)
        assertEquals(22f, first.low)
        assertEquals(33.75f, chart.axisLeft.axisMaximum)
        assertEquals(20f, chart.axisLeft.axisMinimum)

        chart.measure(800, 600)
        chart.layout(0, 0, 800, 600)
        chart.draw(Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun anInsertedNightRenumbersTheCandlesAfterIt() {
        val chart = SleepChart(RuntimeEnvironment.getApplication())
        chart.drawLimitLine(22f, 30f)
        chart.setData(mutableListOf(history(1, 23, 0, 2, 7, 0), history(3, 22, 0, 4, 6, 0)))

        chart.addData(1, history(2, 0, 30, 2, 8, 30))

        val candles = chart.candleData.getDataSetByIndex(0)
        assertEquals(3, candles.entryCount)
        assertEquals(listOf(0f to 23f, 1f to 24.5f, 2f to 22f), (0 until 3).map { candles.getEntryForIndex(it).let { e -> e.x to (e as CandleEntry).open } })
        assertEquals(3, chart.userSleepHistories.size)
    }
}
