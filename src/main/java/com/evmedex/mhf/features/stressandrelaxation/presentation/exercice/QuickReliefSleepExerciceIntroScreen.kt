/*
 * Shows the intro for a quick-relief sleep exercise and turns the user's music and duration
 * choices into a start request. The Root composable reads UI state from a Hilt-provided view model
 * and passes it to the stateless screen. That screen renders a header, a summary card, a music
 * picker card, a duration picker card and a start button. User input comes back as
 * QuickReliefMusicExerciseIntroAction values through a single onAction lambda. The Root catches
 * the start action to navigate, then forwards every action, including the start action, to the
 * view model.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFDashedDivider
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel

/**
 * Stateful entry point. onNavigateBack goes straight to the top bar and never passes through the
 * view model.
 */
@Composable
fun QuickReliefSleepExerciseIntroScreenRoot(
    viewModel: QuickReliefSleepExerciseIntroViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onStartExercise: (ExerciseNavigationModel) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    QuickReliefSleepExerciseIntroScreen(
        state = state,
        onAction = {
            when (it) {
                is QuickReliefMusicExerciseIntroAction.OnStartQuickReliefExercise -> {
                    // Navigation runs before viewModel.onAction receives the same action, so the
                    // view model handles the start action only after the start callback has
                    // returned. Every other action reaches only the view model.
                    onStartExercise(it.exerciseNavigationModel)
                }

                else -> {}
            }
            viewModel.onAction(it)
        },
        onNavigateBack = onNavigateBack
    )

}

/**
 * Depends only on its parameters, so it can render any QuickReliefSleepExerciseIntroState. The
 * no-op defaults let it be shown without wiring up callbacks.
 */
@Composable
fun QuickReliefSleepExerciseIntroScreen(
    state: QuickReliefSleepExerciseIntroState,
    onAction: (QuickReliefMusicExerciseIntroAction) -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // The header image path and both titles read quickRelaxationExercise, which can be null. The
    // titles then fall back to an empty string.
    Scaffold(
        topBar = {
            MHFTopBar(
                imageUrl = "https://images.example/mhf/stress_exercises/headers/${state.quickRelaxationExercise?.imageUrl}",
                title = state.quickRelaxationExercise?.title.orEmpty(),
                titleColor = MHFTheme.color.stress,
                onBackClick = onNavigateBack
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = state.quickRelaxationExercise?.title.orEmpty(),
                    style = MHFTheme.typography.heading.h3,
                    color = Color.Black,
                    modifier = Modifier
                        .padding(top = 4.dp),

                    )
            }
            // The card's 16dp vertical padding lies outside its white background, which separates
            // the summary from the title above and the music card below.
            Box(contentAlignment = Alignment.TopStart) {

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    ExerciseIntroSummary(
                        state
                    )
                }
            }
            Spacer(modifier = Modifier.height(36.dp))
            //Music Selection
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The picker gets onAction directly, so its actions pass through the Root's
                // handler. Any selection appears on screen only after the view model emits a new
                // state.
                QuickReliefSleepExerciseIntroChooseMusic(
                    state, onAction
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            MHFDashedDivider()
            Spacer(modifier = Modifier.height(18.dp))
            //Duration Selection
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // Wired the same way as the music picker. The chosen value is read back as
                // selectedMusicDuration for the start button below.
                ExerciseIntroDurationPicker(
                    state,onAction
                )
            }
            // Enabled only when both music and duration are selected. Because of that, among the 0
            // fallbacks only the exercise id can actually take effect, when
            // quickRelaxationExercise is null. For example, music id 5, duration 10 and no loaded
            // exercise give ExerciseNavigationModel(0, 5, 10). The 80dp padding applies on all
            // four sides, so the button is 160dp narrower than the column.
            MHFButton(
                text = stringResource(R.string.start_exercise),
                onClick = {
                    onAction(
                        QuickReliefMusicExerciseIntroAction.OnStartQuickReliefExercise(
                            ExerciseNavigationModel(
                                state.quickRelaxationExercise?.id ?: 0,
                                state.selectedQuickReliefMusic?.id ?: 0,
                                state.selectedMusicDuration?.duration ?: 0
                            )
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(80.dp),
                enabled = state.selectedQuickReliefMusic != null && state.selectedMusicDuration != null,
                containerColor = MHFTheme.color.blue.accent,
                contentColor = Color.White,
                disabledContentColor = MHFTheme.color.black,
                disabledContainerColor = MHFTheme.color.grey.greyMedium
            )
        }

    }

}

/**
 * Summary card: the exercise description.
 */
@Composable
private fun ColumnScope.ExerciseIntroSummary(state: QuickReliefSleepExerciseIntroState) =
    with(QuickReliefSleepExerciseIntroCardContent(state)) { invoke() }

/**
 * Duration card: a title, then one chip per duration; a tap reports OnMusicDurationSelected.
 */
@Composable
private fun ExerciseIntroDurationPicker(
    state: QuickReliefSleepExerciseIntroState,
    onAction: (QuickReliefMusicExerciseIntroAction) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.duration),
            style = MHFTheme.typography.heading.h3,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(18.dp))
        // The grid sits in a scrolling column, so its height is bounded.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.heightIn(max = 200.dp)
        ) {
            items(state.musicDuration.size) { index ->
                QuickReliefSleepExerciseIntroDurationChip(index, state, onAction)
            }
        }
    }
}

@PreviewMHF
@Composable
private fun QuickReliefSleepExerciseIntroScreenPreview() {
    MHFTheme {

    }
}
