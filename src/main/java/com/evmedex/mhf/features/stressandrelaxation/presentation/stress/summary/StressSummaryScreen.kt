/*
 * Builds the stress summary screen from the view model's UI state: an optional daily capsule card,
 * a restart confirmation dialog, and a scrolling list with a goal item, the exercises two per row,
 * and a retake footer. The footer and the dialog share one saveable boolean; the footer sets it to
 * true, and the dialog clears it before calling the restart callback on confirm. Exercise clicks
 * go through each row to the caller's onExerciseClick, and capsule dismissal goes back to the view
 * model as a MarkCapsuleAsSeen action.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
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
fun StressSummaryScreen(
    viewModel: StressSummaryViewModel = hiltViewModel(),
    onExerciseClick: (Int, String, Boolean) -> Unit,
    onRestartSecondaryClicked: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the whole screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Kept in rememberSaveable so an open restart confirmation survives rotation and process
    // recreation; cancelling and confirming set it back to false.
    val showDialogState = rememberSaveable { mutableStateOf(false) }

    // The capsule card needs both conditions: uiState.showDialog is true and dailyCapsule is
    // non-null. Its button sends the capsule's id back to the view model.
    if (uiState.showDialog) {
        uiState.dailyCapsule?.let { capsule ->
            MHFCapsuleCard(
                capsule = capsule,
                onButtonClick = { viewModel.onAction(StressSummaryAction.MarkCapsuleAsSeen(capsule.id)) },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }

    if (showDialogState.value) {
        // On confirm, the flag is cleared before onRestartSecondaryClicked runs, so the dialog
        // closes even if the callback navigates away.
        MHFDialog(
            title = stringResource(id = R.string.confiramation_title),
            desc = stringResource(id = R.string.confiramation_desc),
            confirmText = stringResource(id = R.string.confirm),
            onConfirm = { showDialogState.value = false; onRestartSecondaryClicked() },
            cancelText = stringResource(id = R.string.cancel),
            onCancel = { showDialogState.value = false },
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            StressSummaryGoalItem(
                viewModel = viewModel,
                state = rememberUpdatedState(uiState)
            )
        }

        // Exercises are shown two per row
        val exercisePairList = uiState.exercises.chunked(2)
        // For example, five exercises chunk into [a,b], [c,d] and [e]. The last row has one item
        // and is handled by the single-item branch in StressSummaryRow.
        items(exercisePairList) { exercisePair ->
            StressSummaryRow(exercisePairState = exercisePair, onExerciseClick)
        }

        item {
            StressSummaryFooter(showDialogState)
        }
    }
}

/**
 * One row of up to two exercise cards; a lone last exercise keeps half the width.
 */
@Composable
internal fun StressSummaryRow(
    exercisePairState: List<QuickRelaxationExercise>,
    onExerciseClick: (Int, String, Boolean) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Index 0 is always present, because chunked never produces an empty list.
        RelaxationExerciseItem(
            exercise = exercisePairState[0],
            onClick = StressExerciseFirstClick(onExerciseClick, exercisePairState),
            modifier = Modifier.weight(1f)
        )
        if (exercisePairState.size > 1) {
            RelaxationExerciseItem(
                exercise = exercisePairState[1],
                onClick = StressExerciseSecondClick(onExerciseClick, exercisePairState),
                modifier = Modifier.weight(1f)
            )
        } else {
            // Both slots use weight 1f, so the spacer takes the place of the missing second card.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Retake-assessment card; it only opens the confirmation dialog.
 */
@Composable
internal fun StressSummaryFooter(showDialogState: MutableState<Boolean>) {
    // Tapping the button does not restart anything. It only sets the shared flag that
    // StressSummaryScreen reads to show MHFDialog.
    ExploreDimensionsCard(
        buttonText = stringResource(R.string.retake_assessment),
        onButtonClick = { showDialogState.value = true }
    )
}
