/*
 * Renders the sleep trend screen from a view model's UI state. The state is collected, then drawn
 * as a weekly sleep chart and a goal card, and a goal dialog is shown while the state's showSheet
 * flag is set. No local state is kept: every dialog and card callback goes to viewModel.onAction
 * as a QuickSleepTrackerAction, and any change comes back through uiState. One sleepRange value
 * feeds the dialog, the chart and the goal card.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFDashedDivider
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.MHFSetYourGoalCard
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.SleepGoalDialog
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.SleepWeeklyChart

@Composable
fun SleepTrendScreen(
    viewModel: SleepTrendViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so state updates pause while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Dismissing the dialog sends the same OnSelectGoalClick action that the goal card sends. Done
    // wraps the chosen value in OnSetGoal.
    if (uiState.showSheet) {
        SleepGoalDialog(
            onDismiss = { viewModel.onAction(QuickSleepTrackerAction.OnSelectGoalClick) },
            onDone = { viewModel.onAction(QuickSleepTrackerAction.OnSetGoal(it)) },
            selectedRange = uiState.sleepRange,
        )
    }
    // Vertical scrolling keeps the chart and goal card reachable when they are taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MHFH4Text(
            text = stringResource(R.string.sleep_hour),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 12.dp),
            color = MHFTheme.color.black
        )
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
        ) {
            Column(modifier = Modifier) {
                // The chart has a fixed height of 250 dp and plots sleepsHistory against the
                // current sleepRange.
                SleepWeeklyChart(
                    modifier = Modifier.height(250.dp),
                    sleepRange = uiState.sleepRange,
                    sleepHistories = uiState.sleepsHistory,
                )
                // Two equal 13 dp spacers put the dashed divider midway between the chart and the
                // card's bottom edge.
                Spacer(modifier = Modifier.height(13.dp))
                MHFDashedDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MHFTheme.color.grey.greyMedium
                )
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
        Spacer(modifier = Modifier.height(11.dp))
        // The goal text is sleepRange's toString output, so the card's label follows however that
        // type formats itself.
        MHFSetYourGoalCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            currentGoal = uiState.sleepRange.toString(),
            backgroundColor = MHFTheme.color.sleep,
            goalColor = MHFTheme.color.blue.main,
            onSelectGoalClick = { viewModel.onAction(QuickSleepTrackerAction.OnSelectGoalClick) }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun QuickSleepTrackerScreenPreview() {
    // The screen is built with its default hiltViewModel argument.
    SleepTrendScreen()
}
