/*
 * Shows the completion screen for a quick-relief exercise and collects whether it helped. The root
 * composable gets a Hilt view model, collects its uiState flow and passes the stateless screen an
 * action handler. That handler first reports the exercise's section type name to the caller on
 * finish, then forwards every action to the view model. The screen draws a coloured header with
 * the exercise title, a white card that overlaps it with yes and no buttons styled from
 * state.isSatisfied, and a finish button below. A preview renders the screen with default state
 * and a no-op handler.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFOutlinedButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun QuickReliefExerciseDoneScreenRoot(
    viewModel: QuickReliefExerciseDoneViewModel = hiltViewModel(),
    onExerciseDone: (String) -> Unit
) {
    // collectAsState recomposes this root whenever the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    // Because uiState is a delegated State, the lambda reads the state current at call time. A
    // finish click therefore sees the latest exercise, not the one present when the lambda was
    // built.
    val onAction by rememberUpdatedState { action: QuickReliefExerciseDoneAction ->
        if (action is QuickReliefExerciseDoneAction.OnDoneClickedQuickRelief) {
            // If exercise or its quickReliefSectionType is null, the caller receives an empty
            // string. This callback runs before the view model handles the same action.
            onExerciseDone(uiState.exercise?.quickReliefSectionType?.name.orEmpty())
        }
        // Every action reaches the view model, including the finish action already reported above.
        viewModel.onAction(action)
    }
    QuickReliefExerciseDoneScreen(
        state = uiState,
        onAction = onAction
    )
}

@Composable
fun QuickReliefExerciseDoneScreen(
    state: QuickReliefExerciseDoneState,
    onAction: (QuickReliefExerciseDoneAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = MHFTheme.color.grey.greyLight)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the header and the card so the card can overlap the header's lower part.
        // The Box sizes itself to the larger of the two children.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Only the bottom corners are rounded, so the header stays flush with the top edge of
            // the screen.
            val shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            )
            // The header has a fixed 260dp height. The card below is positioned against that
            // figure.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .background(MHFTheme.color.stress, shape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is an empty string while state.exercise is null.
                Text(
                    text = state.exercise?.title.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    modifier = Modifier.padding(
                        top = 56.dp
                    )
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = stringResource(id = R.string.exercise_completed),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // The 177dp top padding starts the card's content 83dp above the header's 260dp bottom
            // edge (260 - 177). The card then sits over the header's lower band.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(top = 177.dp)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(id = R.string.exercise_completed_description),
                        style = MHFTheme.typography.heading.h4.copy(textAlign = TextAlign.Center),
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                    Column(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Comparing the nullable isSatisfied with == true highlights this button
                        // only after a yes answer. While the value is null, neither button is
                        // highlighted.
                        MHFOutlinedButton(
                            text = stringResource(id = R.string.yes_it_was),
                            modifier = Modifier.fillMaxWidth(),
                            textColor = if (state.isSatisfied == true) Color.White else MHFTheme.color.black,
                            leftIcon = Icons.Default.ThumbUp,
                            tint = if (state.isSatisfied == true) MHFTheme.color.white else MHFTheme.color.stress,
                            containerColor = if (state.isSatisfied == true) MHFTheme.color.stress else MHFTheme.color.grey.greyLight,
                            borderColor = MHFTheme.color.grey.greySoft,
                            onClick = { onAction(QuickReliefExerciseDoneAction.OnYesClicked) },
                        )
                        // With spacedBy(8.dp) around this spacer, the two buttons end up 8 + 16 +
                        // 8 = 32dp apart.
                        Spacer(modifier = Modifier.height(16.dp))
                        // This mirrors the yes button but highlights only when isSatisfied is
                        // false. The two buttons are never highlighted at the same time.
                        MHFOutlinedButton(
                            text = stringResource(id = R.string.no_it_wasnt),
                            modifier = Modifier.fillMaxWidth(),
                            textColor = if (state.isSatisfied == false) Color.White else MHFTheme.color.black,
                            leftIcon = Icons.Filled.ThumbDown,
                            tint = if (state.isSatisfied == false) MHFTheme.color.white else MHFTheme.color.stress,
                            containerColor = if (state.isSatisfied == false) MHFTheme.color.stress else MHFTheme.color.grey.greyLight,
                            borderColor = MHFTheme.color.grey.greySoft,
                            onClick = { onAction(QuickReliefExerciseDoneAction.OnNoClicked) },

                            )
                    }
                }
            }
        }
        // The 190dp top padding pushes the finish button well below the card block. The button is
        // centred at a fixed 140dp width.
        MHFButton(
            text = stringResource(id = R.string.finish),
            onClick = { onAction(QuickReliefExerciseDoneAction.OnDoneClickedQuickRelief) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(140.dp)
                .padding(top = 190.dp),
            containerColor = MHFTheme.color.black,
            contentColor = Color.White
        )
    }
}

/**
 * The preview uses the state's default constructor values and discards every action, so it shows
 * the layout without a view model.
 */
@DevicePreviews
@Composable
fun ExerciseDoneScreenPreview() {
    QuickReliefExerciseDoneScreen(
        state = QuickReliefExerciseDoneState(
        ),
        onAction = {}
    )
}
