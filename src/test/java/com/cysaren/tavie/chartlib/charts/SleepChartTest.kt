/*
 * Robolectric tests for SleepChart and the Compose SleepWeeklyChart that hosts it. setData turns
 * each night into a candle at x equal to its position, opening at the bedtime and closing at the
 * wake time on an hour scale where times after midnight gain 24. addData inserts a night and
 * shifts the later candles and labels. The last test taps a rendered candle and checks which night
 * reaches onBarClick.
 */
package com.cysaren.tavie.chartlib.charts

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cysaren.tavie.chartlib.entities.UserSleepHistory
import com.cysaren.tavie.chartlib.renderers.CustomXAxisRenderer
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.SleepWeeklyChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleEntry
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepChartTest {

    /**
     * Seconds and milliseconds are zeroed, so 23:30 maps to exactly 23.5 on the chart's hour
     * scale.
     */
    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, day, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun history(bedDay: Int, bedHour: Int, bedMinute: Int, wakeDay: Int, wakeHour: Int, wakeMinute: Int) =
        UserSleepHistory().apply {
            bed_time = at(bedDay, bedHour, bedMinute)
            wake_time = at(wakeDay, wakeHour, wakeMinute)
            // created_at equals the wake time, and the date labels in the second test follow the
            // wake day: the night starting on the 1st is labelled 02 MAR.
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
        // 07:15 the next morning closes at 7.25 + 24 = 31.25.
        assertEquals(0f, first.x)
        assertEquals(23.5f, first.open)
        assertEquals(31.25f, first.close)
        assertEquals(1f, second.x)
        // A 01:15 bedtime opens at 1.25 + 24 = 25.25, and the 08:45 wake closes at 8.75 + 24 =
        // 32.75.
        assertEquals(25.25f, second.open)
        assertEquals(32.75f, second.close)
        // Every candle spans the shared window: latest wake + 1 down to the earliest bedtime (the
        // limit line at 22 here), and the axis runs from 2 hours below that to the top.
        assertEquals(33.75f, second.high)
        assertEquals(22f, first.low)
        // Worked numbers: 32.75 + 1 = 33.75 at the top, and 22 - 2 = 20 at the bottom.
        assertEquals(33.75f, chart.axisLeft.axisMaximum)
        assertEquals(20f, chart.axisLeft.axisMinimum)

        // Nothing is asserted after drawing, so this only checks that rendering the data does not
        // throw.
        chart.measure(800, 600)
        chart.layout(0, 0, 800, 600)
        chart.draw(Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)))
        // The library's line chart builds its value marker from the marker's layout.
        TavieLineChart(RuntimeEnvironment.getApplication())
    }

    @Test
    fun anInsertedNightRenumbersTheCandlesAfterItAndGetsItsDateLabel() {
        val chart = SleepChart(RuntimeEnvironment.getApplication())
        chart.drawLimitLine(22f, 30f)
        chart.setData(mutableListOf(history(1, 23, 0, 2, 7, 0), history(2, 22, 0, 3, 6, 0), history(4, 22, 30, 5, 6, 0)))

        // The 00:30 bedtime opens at 0.5 + 24 = 24.5, and the 22:30 night moves from x 2 to x 3.
        chart.addData(2, history(4, 0, 30, 4, 8, 30))

        val candles = chart.candleData.getDataSetByIndex(0)
        assertEquals(4, candles.entryCount)
        assertEquals(listOf(0f to 23f, 1f to 22f, 2f to 24.5f, 3f to 22.5f), (0 until 4).map { candles.getEntryForIndex(it).let { e -> e.x to (e as CandleEntry).open } })
        assertEquals(4, chart.userSleepHistories.size)
        // Reads the renderer's declared xAxisLabels field by reflection.
        val labels = CustomXAxisRenderer::class.java.getDeclaredField("xAxisLabels").apply { isAccessible = true }.get(chart.rendererXAxis)
        assertEquals(listOf("02\nMAR", "03\nMAR", "04\nMAR", "05\nMAR"), labels)
    }

    @Test
    fun aTappedCandleOfTheWeekOpensItsNightWhenTheNewestComesFirst() {
        // Two nights of this week, newest first as SleepHistoryDao gives them.
        val monday = Calendar.getInstance().apply { add(Calendar.DAY_OF_WEEK, 2 - get(Calendar.DAY_OF_WEEK)); set(Calendar.HOUR_OF_DAY, 7) }
        // Each night wakes at 07:00, whole days (86,400,000 ms each) after Monday, and its bedtime
        // is 28,800,000 ms, or eight hours, earlier.
        fun night(day: Int, id: String) = (monday.timeInMillis + day * 86_400_000L).let { SleepHistory(id = id, bedTime = it - 28_800_000L, wakeTime = it, createAt = it) }
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MHFTheme {
                SleepWeeklyChart(
                    sleepRange = SleepRange(LocalDateTime.of(2024, 3, 4, 23, 0), LocalDateTime.of(2024, 3, 5, 7, 0)),
                    sleepHistories = listOf(night(2, "wednesday"), night(0, "monday")),
                    onBarClick = { opened += it.id },
                )
            }
        }
        // Runs pending main-thread work so that the chart view exists and is laid out before the
        // view tree is searched.
        shadowOf(Looper.getMainLooper()).idle()

        // A depth-first search for the first SleepChart among the host's child views.
        fun find(view: View): SleepChart? = view as? SleepChart ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val chart = find(activity.window.decorView)!!
        // A tap on the first candle (Monday's night), in the chart's own pixels.
        val point = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, 27f)
        // y 27 lies inside Monday's candle, which spans 23 to 31 (07:00 + 24). A down and an up at
        // the same point form a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x.toFloat(), point.y.toFloat(), 0))
        }
        // The list gives Wednesday first, so candle 0 opening monday shows that candles are not
        // numbered in list order.
        assertEquals(listOf("monday"), opened)
    }
}
