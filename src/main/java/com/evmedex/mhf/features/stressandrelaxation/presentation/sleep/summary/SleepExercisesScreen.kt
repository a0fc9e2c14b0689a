/*
 * Builds the sleep summary screen from the view model's state: an optional daily capsule card, a
 * confirmation dialog, then a scrolling list of a goal item, a coaching item, exercise cards in
 * pairs and a retake footer. State reaches the list from the view model's uiState flow. A local
 * saveable flag links the footer button to the dialog. Exercise taps and the confirm button go to
 * callbacks the caller supplies, and marking the capsule as seen goes back to the view model as an
 * action.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFCapsuleCard
import com.evmedex.mhf.designsystem.components.ExploreDimensionsCard
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.RelaxationExerciseItem

@Composable
fun SleepSummaryScreen(
    viewModel: SleepSummaryScreenViewModel = hiltViewModel(),
    onExerciseClick: (exerciseId: Int, categoryId: String, isCounterRestartEnabled: Boolean) -> Unit,
    onRestartSecondaryClicked: () -> Unit,
    goToCoaching: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED, so the screen re-renders from the
    // latest emitted state after returning to the foreground.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Local flag for the confirmation dialog, separate from uiState.showDialog; rememberSaveable
    // keeps it across configuration changes so an open dialog stays open.
    var showDialog by rememberSaveable { mutableStateOf(false) }

    // The capsule card needs both the state flag and a non-null capsule. Its button sends
    // MarkCapsuleAsSeen with that capsule's id to the view model.
    if (uiState.showDialog) {
        uiState.dailyCapsule?.let { capsule ->
            MHFCapsuleCard(
                capsule = capsule,
                onButtonClick = { viewModel.onAction(SleepSummaryAction.MarkCapsuleAsSeen(capsule.id)) },
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                )
            )
        }
    }

    // Both buttons clear the flag. Confirm then hands control to onRestartSecondaryClicked.
    if (showDialog) {
        MHFDialog(
            title = stringResource(R.string.confiramation_title),
            text = stringResource(R.string.confiramation_desc),
            primaryButtonText = stringResource(R.string.confirm),
            secondaryButtonText = stringResource(R.string.cancel),
            onPrimaryClick = {
                showDialog = false
                onRestartSecondaryClicked()
            },
            onSecondaryClick = {
                showDialog = false
            }
        )
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 10.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            // rememberUpdatedState wraps the current uiState in a State object that is refreshed
            // on each recomposition, so the child reads the latest value through it.
            SleepGoalItem(viewModel = viewModel, state = rememberUpdatedState(uiState))
        }

        item {
            SleepCoachingItem(goToCoaching = { goToCoaching() }, state = rememberUpdatedState(uiState))
        }

        // Exercises are shown two per row
        val groupedExercises = uiState.exercises.chunked(2)

        // One list item per chunk, not per exercise. For example, five exercises give chunks of
        // sizes 2, 2 and 1, so three rows, and the last row holds one card plus a spacer.
        items(groupedExercises.size) { index ->

            exerciseRow(items = groupedExercises[index], onClick = onExerciseClick)

        }

        item {
            // The footer button sets the local flag to true, which opens the dialog above on the
            // next recomposition.
            sleepSummaryFooter(
                showDialog = showDialog,
                onChallengeFriendsClicked = { showDialog = true }
            )
        }
    }
}

/**
 * One row of up to two exercise cards; a lone last exercise keeps half the width.
 */
@Composable
private fun exerciseRow(
    items: List<QuickRelaxationExercise>,
    onClick: (Int, String, Boolean) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // chunked never yields an empty chunk, so index 0 always exists here.
        RelaxationExerciseItem(
            exercise = items[0],
            onClick = { SleepExerciseFirstClick(onClick, items) },
            modifier = Modifier.weight(1f)
        )
        // With chunks of two, a row holds either one or two exercises; only the final chunk can
        // hold a single one.
        if (items.size > 1) {
            RelaxationExerciseItem(
                exercise = items[1],
                onClick = { SleepExerciseSecondClick(onClick, items) },
                modifier = Modifier.weight(1f)
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Retake-assessment card; its button opens the confirmation dialog.
 */
@Composable
private fun sleepSummaryFooter(
    showDialog: Boolean,
    onChallengeFriendsClicked: () -> Unit,
) {
    // The retake button does not restart anything itself; it only runs the callback passed in,
    // which opens the dialog.
    ExploreDimensionsCard(
        buttonText = stringResource(R.string.retake_assessment),
        onButtonClick = onChallengeFriendsClicked
    )
}
