/*
 * Renders the intro page of a quick-relief exercise from a state flow held by a Hilt-injected view
 * model. The root composable collects uiState and hands it to a stateless screen, which shows a
 * top bar with a background image, the title, an optional description card, an optional
 * stress-level card and a start button. User intents travel upward as
 * QuickReliefExerciseIntroAction values. The root intercepts the start action to trigger
 * navigation, then forwards every action to the view model. When the exercise in state is null,
 * titles fall back to empty strings and the start button sends id 0.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.moodpicker.MHFMoodPicker
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseType
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefSectionType
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel

/**
 * Binds the view model to the stateless screen; both callbacks default to no-ops, so navigation
 * only happens when the caller supplies them.
 */
@Composable
fun QuickReliefExerciseIntroScreenRoot(
    viewModel: QuickReliefExerciseIntroViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit = {},
    onStartExercise: (ExerciseNavigationModel) -> Unit = {}
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes in the background do not recompose the screen until it is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    QuickReliefExerciseIntroScreen(
        state = state,
        onNavigateBack = onNavigateBack,
        onAction = { action ->
            if (action is QuickReliefExerciseIntroAction.OnStartQuickReliefExercise) {
                onStartExercise(action.exerciseNavigationModel)
            }
            viewModel.onAction(action)
        }
    )
}


/**
 * Reads only the passed state and reports clicks through onAction, so it can be shown in previews
 * or tests without a view model.
 */
@Composable
fun QuickReliefExerciseIntroScreen(
    state: QuickReliefExerciseIntroState,
    onAction: (QuickReliefExerciseIntroAction) -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // With a null exercise the type test fails, so the else branch builds the background URL and
    // the string template inserts the text "null" as the file name.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = state.quickRelaxationExercise?.title ?: "",
                // Music exercises with a video carry a full image URL; other exercises only a file name
                imageUrl = if (state.quickRelaxationExercise?.type == QuickReliefExerciseType.MUSIC && state.quickRelaxationExercise?.videoUrl != null)
                    state.quickRelaxationExercise?.imageUrl
                else
                    "https://cdn.example/mhf/stress_exercises/backgrounds/${state.quickRelaxationExercise?.imageUrl}",
                backgroundColor = MHFTheme.color.stress,
                onBackClick = onNavigateBack,
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gap between the top bar content padding and the title row.
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
            ) {
                Text(
                    text = state.quickRelaxationExercise?.title ?: "",
                    color = Color.Black,
                    style = MHFTheme.typography.heading.h3,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }

            // The description card is shown only when the description has at least one
            // non-whitespace character; a null exercise yields a null description, which counts as
            // blank and skips the card.
            if (!state.quickRelaxationExercise?.description.isNullOrBlank()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The card body is drawn from the same state, so it updates whenever uiState
                    // emits.
                    QuickReliefExerciseIntroColumnContent(state)
                }

            }


            Spacer(modifier = Modifier.height(36.dp))

            // The stress card appears only for exercises in the STRESS section; a null exercise
            // compares null with STRESS, which is false, so no card is drawn.
            if (state.quickRelaxationExercise?.quickReliefSectionType == QuickReliefSectionType.STRESS) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // onAction is passed straight through, so mood picks reach the view model via
                    // the root without triggering navigation.
                    stressCardContent(state, onAction)
                }
            }

            // Fixed gap before the start button, whether or not the stress card is present.
            Spacer(modifier = Modifier.height(18.dp))

            // The navigation model reuses the top bar's music-with-video test, so isVideo is true
            // only for a MUSIC exercise that has a videoUrl. A missing exercise sends id 0.
            MHFButton(
                text = stringResource(R.string.start_exercise),
                onClick = {
                    onAction(
                        QuickReliefExerciseIntroAction.OnStartQuickReliefExercise(
                            ExerciseNavigationModel(
                                exerciseId = state.quickRelaxationExercise?.id ?: 0,
                                isVideo = state.quickRelaxationExercise?.type == QuickReliefExerciseType.MUSIC && state.quickRelaxationExercise?.videoUrl != null
                            )
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(80.dp),
                containerColor = MHFTheme.color.blue.accent,
                contentColor = Color.White
            )
        }
    }
}

/**
 * Stress card of the intro: the stress level before the exercise. Today's saved level, if any,
 * shows as selected; a pick is reported as OnMoodSelected.
 */
@Composable
private fun stressCardContent(
    state: QuickReliefExerciseIntroState,
    onAction: (QuickReliefExerciseIntroAction) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.how_stressed_are_you),
            style = MHFTheme.typography.heading.h4,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A missing history or mood gives null, which leaves the picker with no level selected.
        MHFMoodPicker(
            selectedLevel = state.quickRelaxationExercise?.quickReliefExerciseHistory?.mood,
            onLevelSelected = { onAction(QuickReliefExerciseIntroAction.OnMoodSelected(it)) }
        )
    }
}

@PreviewScreenSizes
@Composable
private fun ExerciseIntroScreenPreview() {
    MHFTheme {

    }

}
