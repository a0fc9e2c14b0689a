package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evmedex.mhf.designsystem.components.ThemePreviews
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.utils.format
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cysaren.tavie.chartlib.charts.SleepChart
import com.cysaren.tavie.chartlib.entities.UserSleepHistory
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

@Composable
fun SleepWeeklyChart(
    modifier: Modifier = Modifier,
    sleepRange: SleepRange, // Fixed sleep range
    onWeekChange: (Calendar) -> Unit = {}, // Function to trigger data fetch for a new week
    sleepHistories: List<SleepHistory> = emptyList(), // Pass sleep history data from outside
    updateChartData: (Calendar,weekEnd: Calendar) -> Unit = { _, _ ->  }, // Called with the week start and end
    onBarClick: (SleepHistory) -> Unit = {}, // Called when a chart bar is tapped
) {
    // Captured once per composition, so every week is counted from the day the chart first
    // appeared and does not roll over at midnight.
    val today = remember { Calendar.getInstance() }
    val context = LocalContext.current
    // 0 is the current week, negative values go back. Held with remember, so it is lost when the
    // composable leaves composition.
    var weekOffset by remember { mutableIntStateOf(0) } // Week offset for navigation

    // Calculate the first day (Sunday) and last day (Saturday) of the week
    val weekStart = remember(weekOffset) {
        Calendar.getInstance().apply {
            time = today.time
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this steps back to Sunday in
            // any locale. For example, Wednesday (4) moves back 3 days.
            add(Calendar.DAY_OF_WEEK, -(get(Calendar.DAY_OF_WEEK) - 1))
            // Each unit moves 7 days, so weekOffset = -2 lands on the Sunday two weeks earlier.
            add(Calendar.WEEK_OF_YEAR, weekOffset) // Apply week offset
        }
    }
    // Clone first so weekStart is not changed. The end is the Saturday 6 days later.
    val weekEnd = remember(weekStart) { (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_WEEK, 6) } }

    /* ---------------- Sleep Range ---------------- */
    val sleepLimit = remember(sleepRange) {
        // Only the whole hours and leftover minutes of the gap are used. For bed 23:30 and wake
        // 07:15 the next day, the span is 7h45m, so the limits are 23.5 and 31.25. Values above 24
        // stand for the next day: as SleepChart does for the nights, a bed time before noon counts
        // as the next day, so the default 00:00 to 07:00 gives 24 and 31.
        val duration = Duration.between(sleepRange.bedTime, sleepRange.wakeTime)
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60

        // Calculate bedTime and wakeTime in hours (including minutes)
        val bedTimeInHours = (sleepRange.bedTime.hour + sleepRange.bedTime.minute / 60f).let { if (it < 12f) it + 24f else it }
        val wakeTimeInHours = bedTimeInHours + hours + minutes / 60f
        Pair(bedTimeInHours, wakeTimeInHours)
    }

    /* ---------------- Filtered Histories ---------------- */
    val (filteredHistories, userSleepHistory) = remember(sleepHistories, weekStart, weekEnd) {
        // Only the calendar day is compared, so the time of day in weekStart and in createAt does
        // not matter. Both ends are inclusive.
        val filtered = sleepHistories.filter { history ->
            val calendar = Calendar.getInstance().apply {
                time = Date(history.createAt) // Convert Long to Date
            }
            // Day index qualified by year, so weeks spanning New Year compare correctly
            val dayOfYearStart = weekStart.get(Calendar.YEAR) * 1000 + weekStart.get(Calendar.DAY_OF_YEAR)
            val dayOfYearEnd = weekEnd.get(Calendar.YEAR) * 1000 + weekEnd.get(Calendar.DAY_OF_YEAR)
            val currentDayOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)

            // Check if the history falls within the current week range
            currentDayOfYear in dayOfYearStart..dayOfYearEnd
        }.sortedBy { it.createAt }
        val transformed = filtered.map { history ->
            UserSleepHistory().apply {
                bed_time = history.bedTime
                wake_time = history.wakeTime
                created_at = history.createAt
            }
        }.sortedBy { it.created_at }

        // Both lists are kept in date order so a tapped bar can be mapped back to its SleepHistory.
        Pair(filtered, transformed)
    }



    // Trigger when first load or when week changes
    LaunchedEffect(weekStart) {
        // Notify parent about the week change
        onWeekChange(weekStart)

        // Notify parent about the data update
        updateChartData(weekStart, weekEnd)
    }
    // Main UI
    Column(
        modifier = Modifier
            .padding(16.dp),
    ) {
        // Week navigation
        WeekHeader(weekStart) { weekOffset += it }
        Spacer(modifier = Modifier.height(12.dp))

        // Chart

        AndroidView(
            factory = {

                SleepChart(context).apply {
                    // Needed so a tap reaches onValueSelected.
                    setHighlightPerTapEnabled(true)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .height(300.dp),
            update = { chart ->

                // Draw sleep limit line
                chart.drawLimitLine(sleepLimit.first, sleepLimit.second)


                // **Add click listener on chart bars**
                chart.setOnChartValueSelectedListener(
                    object : OnChartValueSelectedListener {
                        // The listener is set again on each update, so it reads the current week's
                        // filteredHistories rather than the list from when the chart was created.
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            e?.let {
                                // The entry's x value is used as the index into filteredHistories.
                                val selectedHistory = filteredHistories[it.x.toInt()]
                                onBarClick(selectedHistory)
                            }
                        }

                        override fun onNothingSelected() {
                            Log.d("onNothingSelected", ": ")
                        }
                    }
                )

                if (userSleepHistory.isEmpty()) {
                    chart.drawEmptyChart() // Show empty chart if no data
                } else {
                    chart.setData(userSleepHistory)
                }
                chart.highlightValues(null)
                chart.setTouchEnabled(false)
                chart.setTouchEnabled(true)
                chart.invalidate()
            }
        )
    }
}

@Composable
private fun WeekHeader(weekStart: Calendar, onWeekChange: (Int) -> Unit) {
    // Same six-day step as weekEnd in SleepWeeklyChart, so the label matches the filtered range.
    val weekEnd = weekStart.clone().let {
        (it as Calendar).apply { add(Calendar.DAY_OF_WEEK, 6) }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WeekChangeButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Previous Week",
        ) { onWeekChange(-1) }
        // The year comes only from the end date, so a week that crosses New Year shows the later
        // year.
        val label = weekStart.time.format("MMM dd - ") + weekEnd.time.format("MMM dd, yyyy")

        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        WeekChangeButton(
            icon = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Next Week"
        ) { onWeekChange(1) }
    }
}

@Composable
private fun WeekChangeButton(
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .background(MHFTheme.color.grey.greySoft, CircleShape)
            .size(32.dp),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
        )
    }

}
/**
 * Bed 00:00 and wake 07:00 on the same day give a limit band from 0 to 7.
 */
@ThemePreviews
@Composable
fun MHFWeeklyChartPreview() {
    SleepWeeklyChart(
        sleepRange = SleepRange(
            bedTime = LocalDateTime.now().withHour(0).withMinute(0),
            wakeTime = LocalDateTime.now().withHour(7).withMinute(0)
        ),
        onWeekChange = {}
    )


}
