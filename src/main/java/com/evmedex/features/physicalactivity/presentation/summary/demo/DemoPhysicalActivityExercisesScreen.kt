package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.animation.AnimatedContent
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
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Wires the Hilt view model to the stateless screen and the detail sheet, and sends back
 * navigation to the caller.
 */
@Composable
fun DemoPhysicalActivityExercisesScreenRoot(
    viewModel: DemoPhysicalActivityExercisesViewModel = hiltViewModel(),
    onNavigationBack: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberUpdatedState keeps this handler pointing at the latest onNavigationBack and view
    // model across recompositions, so callbacks that captured it never call stale ones.
    val onAction: (DemoPhysicalActivityExercisesAction) -> Unit by rememberUpdatedState { action: DemoPhysicalActivityExercisesAction ->
        when (action) {
            is DemoPhysicalActivityExercisesAction.OnNavigationBak -> onNavigationBack()
            else -> Unit
        }
        // Every action reaches the view model after the when, including back navigation, which is
        // also handled here.
        viewModel.onAction(action)
    }
    DemoPhysicalActivityExercisesScreen(
        state = uiState,
        onAction = onAction
    )
    // The favorite callback requires a selected exercise when it is invoked; the !! throws if none
    // is set.
    DemoActivityDetailBottomSheet(
        showDemoExerciseDialog = uiState.showDemoExerciseDialog,
        selectedPhysicalActivityDemoExercise = uiState.selectedPhysicalActivityDemoExercise,
        addToFavorite = {
            onAction(
                DemoPhysicalActivityExercisesAction.OnFavoriteClicked(
                    uiState.selectedPhysicalActivityDemoExercise!!
                )
            )
        },
        onCloseDialog = {
            onAction(DemoPhysicalActivityExercisesAction.OnCloseExercise)
        }
    )
}

/**
 * Stateless screen; onAction defaults to a no-op so previews can render without a view model.
 */
@Composable
fun DemoPhysicalActivityExercisesScreen(
    state: DemoPhysicalActivityExercisesState,
    onAction: (DemoPhysicalActivityExercisesAction) -> Unit = {},
) {
    // Search mode lives only in composition and is not in the view model state; remember does not
    // keep it across configuration changes.
    var isSearching by remember { mutableStateOf(false) }

    // A null category is passed as an empty string; any type other than the three listed leaves
    // the title empty.
    val title = when (PhysicalActivityDemoExerciseCategoryType.fromValue(state.selectedCategory ?: "")) {
        PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT -> stringResource(R.string.exercise_demo, stringResource(R.string.physical_activity_category_reinforcement))
        PhysicalActivityDemoExerciseCategoryType.BALANCE -> stringResource(R.string.exercise_demo, stringResource(R.string.physical_activity_category_body_muscles))
        PhysicalActivityDemoExerciseCategoryType.STRETCHING -> stringResource(R.string.exercise_demo, stringResource(R.string.physical_activity_category_stretching))
        else -> ""
    }

    Scaffold(
        topBar = {
            MHFTopBar(
                title = title,
                backgroundColor = MHFTheme.color.physicalActivity,
                onNavigationBack = {
                    onAction(DemoPhysicalActivityExercisesAction.OnNavigationBak)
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
                // Cross-fades the search area over 250 ms in and 250 ms out whenever search mode
                // toggles.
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
                ) {
                    // The trailing lambda lets the search content switch search mode on and off.
                    DemoPhysicalActivityExercisesSearchContent(
                        state,
                        onAction,
                        isSearching
                    ) { isSearching = it }
                }
                // Two fixed columns with 16 dp gaps between cells and 16 dp around the grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Only the filtered list is shown, so an empty filter result renders an empty
                    // grid.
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

@Preview
@Composable
fun PreviewDemoPhysicalActivityExercisesScreen() {
    val demoList = listOf(
        PhysicalActivityDemoExercise(
            id = 1,
            title = "Exercice 1",
            performance = "Performance 1",
            contentVideoSrc = "video1.mp4",
            previewImageSrc = "animation1.gif",
            favorite = true
        ),
        PhysicalActivityDemoExercise(
            id = 2,
            title = "Exercice 2",
            performance = "Performance 2",
            contentVideoSrc = "video2.mp4",
            previewImageSrc = "animation2.gif",
            favorite = false
        )
    )

    // The screen reads MHFTheme colors, so the preview must be wrapped in the theme.
    MHFTheme {
        DemoPhysicalActivityExercisesScreen(
            state = DemoPhysicalActivityExercisesState(demoList),
            onAction = {},
        )
    }
}
