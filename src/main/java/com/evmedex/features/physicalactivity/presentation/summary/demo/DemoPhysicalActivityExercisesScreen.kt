/*
 * Shows the demo exercises of one physical-activity category as a two-column grid under a top bar,
 * with a search or filter area above the grid and a detail bottom sheet for the selected exercise.
 * The root composable collects the view model's state and builds one action handler. That handler
 * passes back navigation to the caller and forwards every action to the view model, whose new
 * state flows back into the screen. The stateless screen holds only the search-mode flag, which
 * switches the animated header. A preview renders the screen with two sample exercises.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.presentation.component.PhysicalActivityDemoItem
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Entry point: the view model comes from Hilt unless one is passed in, and the caller only
 * supplies what happens on back navigation.
 */
@Composable
fun DemoPhysicalActivityExercisesScreenRoot(
    viewModel: DemoPhysicalActivityExercisesViewModel = hiltViewModel(),
    onNavigationBack: () -> Unit,
) {
    // State is collected only while the lifecycle is at least started, so the grid and sheet stop
    // updating in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The lambda is rebuilt on each recomposition and rememberUpdatedState keeps the latest one,
    // so it always calls the current onNavigationBack. OnNavigationBack runs that callback and is
    // still forwarded to the view model below.
    val onAction: (DemoPhysicalActivityExercisesAction) -> Unit by rememberUpdatedState { action: DemoPhysicalActivityExercisesAction ->
        when (action) {
            is DemoPhysicalActivityExercisesAction.OnNavigationBack -> onNavigationBack()
            else -> Unit
        }
        // Every action, including back navigation, reaches the view model after any local
        // handling.
        viewModel.onAction(action)
    }
    DemoPhysicalActivityExercisesScreen(
        state = uiState,
        onAction = onAction
    )
    // The sheet's visibility and content are driven by state, so closing it goes through
    // OnCloseExercise rather than local state. The favourite click reads the selected exercise at
    // the moment of the tap.
    DemoActivityDetailBottomSheet(
        show = uiState.showDemoExerciseDialog,
        physicalActivityDemoExercise = uiState.selectedPhysicalActivityDemoExercise,
        onFavoriteClick = {
            onAction(
                DemoPhysicalActivityExercisesAction.OnFavoriteClicked(
                    uiState.selectedPhysicalActivityDemoExercise!!
                )
            )
        },
        onDismiss = {
            onAction(DemoPhysicalActivityExercisesAction.OnCloseExercise)
        }
    )
}

/**
 * Renders from the given state only and reports user input through onAction; the default no-op
 * handler lets it be shown without a view model.
 */
@Composable
fun DemoPhysicalActivityExercisesScreen(
    state: DemoPhysicalActivityExercisesState,
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit = {},
) {
    // Kept here rather than in the view model, so the search mode resets when this composable
    // leaves the composition.
    var isSearching by remember { mutableStateOf(false) }

    // A null category is replaced before lookup. Any type other than the three listed ones gives
    // an empty title.
    val title = when (PhysicalActivityDemoExerciseCategoryType.fromValue(state.selectedCategory ?: "")) {
        PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT -> stringResource(R.string.exercise_demo, stringResource(R.string.physical_activity_category_reinforcement))
        PhysicalActivityDemoExerciseCategoryType.BALANCE -> stringResource(R.string.exercise_demo, stringResource(R.string.physical_activity_category_body_muscles))
        PhysicalActivityDemoExerciseCategoryType.STRETCHING -> stringResource(R.string.exercise_demo, stringResource(R.string.physical_activity_category_stretching))
        else -> ""
    }

    // The column's top padding is the scaffold's top inset minus 20.dp, so the content starts
    // 20.dp higher than the inset and slides under the bottom of the top bar.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = title,
                backgroundColor = MHFTheme.color.physicalActivity,
                onBackClick = {
                    onAction(DemoPhysicalActivityExercisesAction.OnNavigationBack)
                },
            )
        },
        containerColor = MHFTheme.color.grey.greySoft,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = innerPadding.calculateTopPadding() - 20.dp,
                        bottom = innerPadding.calculateBottomPadding()
                    ),
            ) {
                // Switching isSearching cross-fades the header, with a 250 ms fade-in and a 250 ms
                // fade-out running together.
                AnimatedContent(
                    targetState = isSearching,
                    transitionSpec = {
                        fadeIn(animationSpec = tween(250)) togetherWith fadeOut(
                            animationSpec = tween(
                                250
                            )
                        )
                    },
                    label = ""
                ) { targetSearching ->
                    DemoPhysicalActivityExercisesSearchContent(
                        state,
                        onAction,
                        targetSearching
                    ) { isSearching = it }
                }
                // Each grid row holds two cards, with 16.dp gaps between cards and 16.dp padding
                // around the grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Only the filtered list is shown, so search and chip filters applied in the
                    // view model change what the grid shows.
                    items(state.filteredPhysicalActivityDemoExerciseList) { exercise ->
                        DemoPhysicalActivityExerciseItem(
                            exercise,
                            onAction
                        )
                    }
                }
            }
        }
    )
}

/**
 * The search field or search button with the body-part chips; the screen keeps the search mode.
 */
@Composable
private fun AnimatedContentScope.DemoPhysicalActivityExercisesSearchContent(
    state: DemoPhysicalActivityExercisesState,
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
    searching: Boolean,
    onSearchingChange: (Boolean) -> Unit,
) {
    // The local flag starts from the animation's target value and is remembered for each animated
    // child, so each child keeps its own copy.
    val isSearching = remember { mutableStateOf(searching) }
    // Runs on the first composition and whenever the local flag changes, copying it back to the
    // screen's isSearching, which then drives AnimatedContent.
    LaunchedEffect(isSearching.value) { onSearchingChange(isSearching.value) }
    // SearchOrFiltersContent returns a function, which is then called with this
    // AnimatedContentScope and the target search value.
    SearchOrFiltersContent(state, onAction, isSearching)(this, searching)
}

/** A tap opens the exercise, the heart toggles its favourite. */
@Composable
private fun DemoPhysicalActivityExerciseItem(
    exercise: PhysicalActivityDemoExercise,
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
) {
    // Both callbacks carry the same exercise instance that the grid is showing.
    PhysicalActivityDemoItem(
        item = exercise,
        onClick = { onAction(DemoPhysicalActivityExercisesAction.OnExerciseClicked(exercise)) },
        onFavoriteClick = { onAction(DemoPhysicalActivityExercisesAction.OnFavoriteClicked(exercise)) },
    )
}

@Preview
@Composable
fun PreviewDemoPhysicalActivityExercisesScreen() {
    // Two sample exercises with different favourite and body-part flags, so both heart states and
    // different chips appear in the preview.
    val demoList = listOf(
        PhysicalActivityDemoExercise(
            id = 1,
            title = "Exercice 1",
            performance = "Performance 1",
            nomVideo = "video1.mp4",
            nomAnimation = "animation1.gif",
            isFavorite = true,
            isCou = false,
            isJambe = false,
            isBras = true,
            isBuste = false,
            isDeplacement = false
        ),
        PhysicalActivityDemoExercise(
            id = 2,
            title = "Exercice 2",
            performance = "Performance 2",
            nomVideo = "video2.mp4",
            nomAnimation = "animation2.gif",
            isFavorite = false,
            isCou = false,
            isJambe = true,
            isBras = false,
            isBuste = false,
            isDeplacement = false
        )
    )

    // State is built from the list alone; the category is left at its default, so the title
    // depends on how that default maps.
    MHFTheme {
        DemoPhysicalActivityExercisesScreen(
            state = DemoPhysicalActivityExercisesState(demoList),
            onAction = {},
        )
    }
}
