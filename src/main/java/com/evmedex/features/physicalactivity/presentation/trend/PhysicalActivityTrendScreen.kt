/*
 * Shows a physical activity trend screen: it collects the view model's state and lays out a lazy
 * list with a summary item (weekly chart plus a tappable goal row) and a history item grouped by
 * day. User input goes back to the view model only as PhysicalActivityTrendAction values through
 * onAction: a week change from the chart, a request to open the duration picker, and the chosen
 * goal. The picker is drawn whenever the state flag showDurationPickerDialog is set, so opening
 * and closing it depends on the view model updating that flag. Each history row turns its
 * epoch-millisecond date and minute count into display text.
 */
package com.evmedex.features.physicalactivity.presentation.trend

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.mhf.designsystem.components.MHFDurationPicker
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format
import java.util.Calendar
import java.util.Date
import java.util.UUID

@Composable
fun PhysicalActivityTrendScreen(viewModel: PhysicalActivityTrendViewModel = hiltViewModel()) {

    // collectAsState recomposes the screen on every new state emission, and the delegate always
    // reads the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // The picker starts at the current goal, and the lambda forwards whatever value the picker
    // hands it as OnSetGoalAction.
    if (uiState.showDurationPickerDialog) {
        MHFDurationPicker(uiState.physicalActivityDurationGoal, {
            viewModel.onAction(
                PhysicalActivityTrendAction.OnSetGoalAction(it)
            )
        })
    }

    LazyColumn(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxSize()
    ) {

        item {
            TrendSummary(viewModel, uiState)
        }

        item {
            TrendHistory(uiState)
        }
    }
}

/** Weekly chart of the durations against the goal, and the goal, which opens the picker. */
@Composable
fun TrendSummary(viewModel: PhysicalActivityTrendViewModel, uiState: PhysicalActivityTrendState) {
    // The chart gets every day's entries merged into one flat list, so the per-day grouping of the
    // map is not passed on; the integer goal is widened to Float for plotting.
    PhysicalActivityWeeklyChart(
        physicalActivityHistories = uiState.physicalActivities.values.flatten(),
        goal = uiState.physicalActivityDurationGoal.toFloat(),
        onWeekChange = { start, end ->
            viewModel.onAction(PhysicalActivityTrendAction.OnWeekChange(start, end))
        }
    )
    // The whole row is the tap target, but the click only sends ShowDurationPickerDialog; the
    // dialog appears once the resulting state sets the flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.onAction(PhysicalActivityTrendAction.ShowDurationPickerDialog) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.objective),
            style = MHFTheme.typography.body.xlarge.regular.copy(color = MHFTheme.color.black),
            modifier = Modifier.weight(1f)
        )
        Text(
            text = "${uiState.physicalActivityDurationGoal} min",
            style = MHFTheme.typography.body.xlarge.regular.copy(color = MHFTheme.color.physicalActivity)
        )
    }
}

/** The week's activities, latest day first, each day under its date. */
@Composable
fun TrendHistory(uiState: PhysicalActivityTrendState) {
    // Map keys are treated as epoch milliseconds by Date(day); toSortedMap builds a new sorted
    // copy, so the map held in the state is not reordered.
    uiState.physicalActivities.toSortedMap(compareByDescending { it }).forEach { (day, histories) ->
        Text(
            text = Date(day).format("EEEE dd MMMM"),
            style = MHFTheme.typography.body.large.regular.copy(color = MHFTheme.color.black),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // Within a day, entries are also ordered newest first by their timestamp.
        histories.sortedByDescending { it.date }.forEach { ActivityHistoryItem(it) }
    }
}

@Composable
fun ActivityHistoryItem(physicalActivityHistory: PhysicalActivityHistory) {

    // The calendar uses the default time zone and locale and only converts the entry's
    // milliseconds into a Date for the HH:mm label.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = physicalActivityHistory.date

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(50.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Timeline marker: a vertical line with a dot centered on it
        Box {
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .align(Alignment.Center),
                color = MHFTheme.color.grey.greySoft
            )
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .background(MHFTheme.color.physicalActivity),
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // The duration is treated as minutes and zero-padded to two digits: 7 gives "07 min", 45
        // gives "45 min", and 125 splits into hour 2 and minute 5, giving "02h 05min".
        val duration =
            if (physicalActivityHistory.duration < 60) {
                val time = if (physicalActivityHistory.duration < 10) {
                    "0${physicalActivityHistory.duration}"
                } else {
                    physicalActivityHistory.duration.toString()
                }
                "$time min"
            } else {
                val hour = physicalActivityHistory.duration / 60
                val minute = physicalActivityHistory.duration % 60
                // Hours of ten or more are left unpadded, so 600 gives "10h 00min".
                val formattedHour = if (hour < 10) "0$hour" else hour
                val formattedMinute = if (minute < 10) "0$minute" else minute
                "${formattedHour}h ${formattedMinute}min"
            }

        // The weight makes this label take the free width, which keeps the time label pushed to
        // the right edge.
        Text(
            text = "$duration ${physicalActivityHistory.physicalActivity?.name}",
            style = MHFTheme.typography.body.xlarge.regular.copy(color = MHFTheme.color.black),
            modifier = Modifier.weight(1f)
        )

        Text(
            text = calendar.time.format("HH:mm"),
            style = MHFTheme.typography.body.large.regular.copy(color = MHFTheme.color.black.copy(alpha = 0.5f))
        )
    }
}

@Preview
@Composable
fun PhysicalActivityMainScreenPreview() {
    // Uses the default hiltViewModel() argument, so this preview depends on whatever view model
    // Hilt supplies.
    PhysicalActivityTrendScreen()
}

@Preview
@Composable
fun ActivityHistoryItemPreview() {
    // A sample entry with a random id, the current time and 30 minutes, which renders as "30 min
    // Marche".
    ActivityHistoryItem(
        PhysicalActivityHistory(
            UUID.randomUUID().toString(), duration = 30,
            physicalActivity = PhysicalActivity(
                1,
                "Marche",
                1.2f,
                12,
                "",
                ""
            ),
            date = System.currentTimeMillis()
        )
    )
}
