/*
 * Shows physical activity for one week at a time, with a header that steps between weeks. A week
 * offset is kept in state, and the header's arrow buttons add -1 or +1 to it. Each change
 * recomputes a Sunday-based week start and an end six days later, then reports that range through
 * onWeekChange so the caller can supply histories for it. The histories and goal passed in are
 * pushed into a PhysicalActivityChart view, hosted through AndroidView, whenever they change.
 */
package com.evmedex.features.physicalactivity.presentation.trend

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.presentation.component.chart.PhysicalActivityChart
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Calendar

@Composable
fun PhysicalActivityWeeklyChart(
    modifier: Modifier = Modifier,
    physicalActivityHistories: List<PhysicalActivityHistory> = emptyList(),
    goal: Float = 0F,
    onWeekChange: (Calendar, Calendar) -> Unit = { _, _ -> },
) {
    // Captured once for the life of the composition, so week offsets always count from the day the
    // chart first appeared, even if it stays on screen past midnight.
    val today = remember { Calendar.getInstance() }
    val context = LocalContext.current

    var weekOffset by remember { mutableIntStateOf(0) }

    // Sunday of the current week, shifted by weekOffset weeks, at midnight
    val weekStart: Calendar = remember(weekOffset) {
        Calendar.getInstance().apply {
            time = today.time
            // Steps back to Sunday: on a Wednesday DAY_OF_WEEK is 4 and SUNDAY is 1, so 3 days are
            // subtracted; on a Sunday nothing is subtracted.
            add(Calendar.DAY_OF_WEEK, -(get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY))
            // Moves by whole 7-day steps, so an offset of -2 lands 14 days earlier, and Calendar
            // carries the change across month and year boundaries.
            add(Calendar.WEEK_OF_YEAR, weekOffset)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    // Cloning leaves weekStart untouched. The end keeps weekStart's midnight time, so it is the
    // following Saturday at 00:00.
    val weekEnd = remember(weekStart) {
        (weekStart.clone() as Calendar).apply {
            add(Calendar.DAY_OF_WEEK, 6)
        }
    }

    // weekStart is a new object each time weekOffset changes, so this fires on first composition
    // and again after every arrow tap.
    LaunchedEffect(weekStart) {
        onWeekChange(weekStart, weekEnd)
    }

    Column(
        modifier = Modifier.padding(16.dp),
    ) {

        // Taps accumulate with no bound, so the user can step to any past or future week.
        WeekHeader(
            weekStart = weekStart,
            onWeekChange = { offset -> weekOffset += offset },
        )

        Spacer(modifier = Modifier.height(12.dp))

        // factory builds the view once, while update reruns whenever the histories, goal or week
        // it reads change.
        AndroidView(
            factory = {
                PhysicalActivityChart(context).apply {
                    setHighlightPerTapEnabled(true)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .height(300.dp),
            update = { view ->
                view.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {}

                    override fun onNothingSelected() {}
                })
                if (physicalActivityHistories.isEmpty()) {
                    // With an empty list the empty state is drawn, and the empty list is still
                    // submitted for the week below.
                    view.drawEmptyState()
                }
                view.submitWeekData(physicalActivityHistories, weekStart, weekEnd)
                view.setGoal(goal)

                view.apply {
                    highlightValues(null)
                    setTouchEnabled(false)
                    setTouchEnabled(true)
                    requestLayout()
                    // Together these make the chart recompute from the newly set data and redraw,
                    // after any highlight left from the previous week has been cleared.
                    notifyDataSetChanged()
                    invalidate()
                }
            },
        )
    }
}

@Composable
private fun WeekHeader(weekStart: Calendar, onWeekChange: (Int) -> Unit) {
    // Computed the same way as in the parent, six days after weekStart.
    val weekEnd = (weekStart.clone() as Calendar).apply {
        add(Calendar.DAY_OF_WEEK, 6)

    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WeekChangeButton(Icons.AutoMirrored.Filled.ArrowBack, "Previous Week") { onWeekChange(-1) }
        val dateLabel = buildString {
            // Only the end date carries a year, so a week that crosses into a new year shows the
            // later year alone.
            append(weekStart.time.format("MMM dd - "))
            append(weekEnd.time.format("MMM dd, yyyy"))
        }
        Text(
            text = dateLabel,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        WeekChangeButton(Icons.AutoMirrored.Filled.ArrowForward, "Next Week") { onWeekChange(1) }
    }
}

@Composable
private fun WeekChangeButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .background(MHFTheme.color.grey.greySoft, shape = CircleShape)
            .size(32.dp),
    ) {
        Icon(imageVector = icon, contentDescription = contentDescription)
    }
}

@Preview
@Composable
fun PhysicalActivityWeeklyChartPreview() {
    // Uses every default: no histories, a goal of 0 and a no-op callback, so the preview shows the
    // empty state for the current week.
    PhysicalActivityWeeklyChart()
}
