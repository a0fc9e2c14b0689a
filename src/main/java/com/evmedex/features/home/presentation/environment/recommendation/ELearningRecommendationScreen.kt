/*
 * Shows a list of e-learning cards for one health axe inside a scaffold whose top bar title and
 * colour follow that axe. The root composable collects the view model's state and wraps the view
 * model's action handler, so a back click also calls the navigation callback. The stateless screen
 * renders only from the state it is given and sends every user event back through that single
 * handler. Card clicks go out as SetSeenElearning, which does not name the clicked card.
 */
package com.evmedex.features.home.presentation.environment.recommendation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.ElearningItem
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun ELearningRecommendationScreenRoot(
    viewModel: ELearningRecommendationViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
) {
    // Each new uiState emission recomposes the screen with the latest state.
    val state by viewModel.uiState.collectAsState()

    // rememberUpdatedState keeps this handler calling the latest onBackClick and viewModel across
    // recompositions, without handing the screen a new lambda each time.
    val onAction: (ElearningRecommendationAction) -> Unit by rememberUpdatedState { action: ElearningRecommendationAction ->
        if (action is ElearningRecommendationAction.OnBackClick) {
            onBackClick()
        }
        // Every action reaches the view model, including OnBackClick after navigation has been
        // triggered above.
        viewModel.onAction(action)
    }

    ELearningRecommendationScreen(
        onAction = onAction,
        state = state,
    )
}

/**
 * Stateless, so previews and tests can drive it with any state and action handler.
 */
@Composable
fun ELearningRecommendationScreen(
    onAction: (ElearningRecommendationAction) -> Unit,
    state: ELearningRecommendationState,
) {
    Scaffold(
        topBar = {
            MHFTopBar(
                title = when (state.axe) {
                    // Both whens cover every axe plus null, so a new ELearningAxe value must get a
                    // title and a colour here before this compiles.
                    ELearningAxe.AP -> stringResource(R.string.physical_activity_feature_name)
                    ELearningAxe.NU -> stringResource(R.string.nutrition_feature_name)
                    ELearningAxe.ST -> stringResource(R.string.stress_feature_name)
                    ELearningAxe.SO -> stringResource(R.string.sleep_feature_name)
                    // With no axe the bar has an empty title and the primary500 colour.
                    null -> ""
                },
                type = MHFTopBarType.SCREEN,
                backgroundColor = when (state.axe) {
                    ELearningAxe.AP -> MHFTheme.color.physicalActivity
                    ELearningAxe.NU -> MHFTheme.color.nutrition.main
                    ELearningAxe.ST -> MHFTheme.color.stress
                    ELearningAxe.SO -> MHFTheme.color.sleep
                    null -> MHFTheme.color.primary.primary500
                },
                onBackClick = {
                    onAction(ElearningRecommendationAction.OnBackClick)
                },
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One card per list entry, in list order; an empty list leaves only the top bar and
            // padding.
            items(state.elearning) { eLearning ->
                ELearningRecommendationItem(
                    eLearning = eLearning,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * One e-learning card; opening it marks the e-learnings as seen before its video starts.
 */
@Composable
fun ELearningRecommendationItem(
    eLearning: ELearning,
    onAction: (ElearningRecommendationAction) -> Unit,
) {
    // The click sends the same action whichever card is tapped.
    ElearningItem(
        eLearning = eLearning,
        onItemClick = { onAction(ElearningRecommendationAction.SetSeenElearning) },
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ELearningRecommendationScreenPreview() {
    // One physical-activity entry, so the preview shows the AP title and colour.
    val state = ELearningRecommendationState(
        axe = ELearningAxe.AP,
        elearning = listOf(
            ELearning(
                title = "Learn about Physical Activity",
                imageLink = "https://example.com/image.jpg",
                videoLink = "https://www.youtube.com/watch?v=example",
                profilExceptional = null,
                axe = ELearningAxe.AP
            )
        )
    )

    ELearningRecommendationScreen(
        onAction = {},
        state = state,
    )
}
