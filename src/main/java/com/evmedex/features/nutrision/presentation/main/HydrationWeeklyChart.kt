/*
 * Shows a weekly hydration bar chart under a week header, and lets the user page between weeks and
 * tap bars. The header changes a week offset, which sets the Sunday-based week start and end. The
 * new range is reported through onWeekChange so the caller can load hydrationHistories for that
 * week. The chart is a classic Android view, created once, that is refilled with the current data
 * and goal on each recomposition.
 */
package com.evmedex.features.nutrision.presentation.main

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.presentation.component.chart.HydrationChart
import com.evmedex.mhf.designsystem.components.mhfcalendar.weekly.WeekHeader
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Calendar

@Composable
fun HydrationWeeklyChart(
    modifier: Modifier = Modifier,
    hydrationHistories: Map<Long, List<HydrationHistory>> = emptyMap(),
    goal: Float = 0f,
    onWeekChange: (start: Calendar, end: Calendar) -> Unit = { _, _ -> },
    onBarSelected: (timestamp: Long, value: Int) -> Unit = { _, _ -> },
) {
    // Remembered once, so every week offset counts from the date of first composition, not from
    // the current clock.
    val today = remember { Calendar.getInstance() }
    val context = LocalContext.current
    // Holds the sum of the deltas WeekHeader reports, for example -1 for each tap back to an
    // earlier week.
    var weekOffset by remember { mutableIntStateOf(0) }
    // First day of the current week, shifted by weekOffset weeks
    val weekStart = remember(weekOffset) {
        Calendar.getInstance().apply {
            time = today.time
            // Calendar.SUNDAY is 1, so a Wednesday (4) goes back 3 days to Sunday, whatever the
            // locale's first weekday. The time of day is kept.
            add(Calendar.DAY_OF_WEEK, -(get(Calendar.DAY_OF_WEEK) - 1))
            add(Calendar.WEEK_OF_YEAR, weekOffset)
        }
    }
    // Cloned so that adding 6 days, for example Sunday to Saturday, leaves weekStart itself
    // unchanged.
    val weekEnd: Calendar = remember(weekStart) {
        (weekStart.clone() as Calendar).apply { add(Calendar.DAY_OF_WEEK, 6) }
    }
    // Keyed on weekStart, which is rebuilt only when weekOffset changes, so the range is reported
    // on first composition and once per week change.
    LaunchedEffect(weekStart) {
        onWeekChange(weekStart, weekEnd)
    }
    Column(modifier = Modifier.padding(16.dp)) {
        WeekHeader(weekStart = weekStart, onWeekChange = { weekOffset += it })
        Spacer(Modifier.height(12.dp))
        AndroidView(
            factory = {
                HydrationChart(context).apply {
                    setHighlightPerTapEnabled(true)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .height(300.dp),
            update = { view ->
                view.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    // The listener is set again on each update, so it always calls the latest
                    // onBarSelected. It passes the entry's x as a timestamp and its y cut down to
                    // an Int.
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        e?.let {
                            onBarSelected(
                                it.x.toLong(),
                                it.y.toInt()
                            )
                        }
                    }

                    override fun onNothingSelected() {
                        Log.d("onNothingSelected", ": ")
                    }
                })
                if (hydrationHistories.isNotEmpty()) {
                    // A non-empty map replaces the chart data; an empty map draws the empty state.
                    // After that the goal is set, any highlight is cleared and the view is re-laid
                    // out and redrawn.
                    view.submitData(hydrationHistories)
                } else {
                    view.drawEmptyState()
                }
                view.setGoal(goal)
                view.highlightValues(null)
                view.setTouchEnabled(false)
                view.setTouchEnabled(true)
                view.requestLayout()
                view.notifyDataSetChanged()
                view.invalidate()
            }
        )
    }
}

/**
 * Uses the defaults, so the preview shows the empty state with a goal of 0.
 */
@Preview
@Composable
fun PhysicalActivityWeeklyChartPreview() {
    HydrationWeeklyChart()
}
