/*
 * Renders the physical activity summary as one vertically scrolling column of cards fed by the
 * view model's uiState: today's tip, coaching progress, favourite exercises, exercise rows per
 * category, physical profiles and a retake-assessment card. Taps either call the navigation
 * lambdas passed in by the caller or send a PhysicalActivitySummaryAction to the view model. The
 * view model's next uiState then decides what is drawn. Besides the column, three overlays are
 * emitted. The exercise detail sheet and the capsule card are switched by view model state, and
 * the restart confirmation by a local saveable flag. Favourite and category exercises both go
 * through the same item composable, so their taps send the same actions.
 */
package com.evmedex.features.physicalactivity.presentation.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.saveable.rememberSaveable

import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.presentation.component.PhysicalActivityDemoItem
import com.evmedex.features.physicalactivity.presentation.summary.demo.DemoActivityDetailBottomSheet
import com.evmedex.mhf.designsystem.components.ExploreDimensionsCard
import com.evmedex.mhf.designsystem.components.MHFTextButton
import com.evmedex.mhf.designsystem.components.MHFCapsuleCard
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFProgressIndicator
import com.evmedex.mhf.designsystem.components.MHFH3Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The default view model comes from hiltViewModel, so callers may omit it. The four lambdas are
 * the only way this screen leaves itself; everything else goes back through viewModel.onAction.
 */
@Composable
fun PhysicalActivitySummaryScreen(
    viewModel: PhysicalActivitySummaryViewModel = hiltViewModel(),
    onCategoryClicked: (String) -> Unit,
    goToCoaching: () -> Unit,
    goToProfiles: (List<String>) -> Unit,
    onRestartSecondaryClicked: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Every
    // branch below reads this snapshot and recomposes when a new one is emitted.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // This local flag is separate from state.showDialog. It only governs the restart confirmation,
    // and rememberSaveable keeps it open across configuration changes.
    var showDialog by rememberSaveable { mutableStateOf(false) }

    // The flag is set only by the retake button of ExploreDimensionsCard at the end of the column.
    if(showDialog){
        // Confirm calls onRestartSecondaryClicked; either button, or a tap outside, clears
        // showDialog.
        MHFDialog(
            title = stringResource(R.string.confiramation_title),
            message = stringResource(R.string.confiramation_desc),
            positiveButtonText = stringResource(R.string.confirm),
            onRightButtonClick = onRestartSecondaryClicked,
            negativeButtonText = stringResource(R.string.cancel),
            onDismissRequest = {
                showDialog = false
            }
        )
    }

    // The sheet is shown purely by the state flag, so show is fixed to true here. Closing it must
    // go through OnCloseExercise, or the flag stays set and the sheet comes back on the next
    // recomposition.
    if (state.showExerciseDialog) {
        DemoActivityDetailBottomSheet(
            show = true,
            physicalActivityDemoExercise = state.selectedExercise,
            onFavoriteClick = {
                viewModel.onAction(
                    PhysicalActivitySummaryAction.OnFavoriteClicked(state.selectedExercise!!)
                )
            },
            onDismiss = {
                viewModel.onAction(PhysicalActivitySummaryAction.OnCloseExercise)
            }
        )
    }
    // The capsule card needs both the view model flag and a non-null dailyCapsule; if either is
    // missing, nothing is drawn.
    if(state.showDialog){
        // The button passes this capsule's id to MarkCapsuleAsSeen. The tip badge below reads the
        // same capsule's isSeen flag for its colour.
        state.dailyCapsule?.let { currentCapsule ->
            MHFCapsuleCard(
                capsule = currentCapsule,
                onButtonClick = {
                    viewModel.onAction(
                        PhysicalActivitySummaryAction.MarkCapsuleAsSeen(capsuleId = currentCapsule.id)
                    )
                },
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
            )
        }
    }
    // verticalScroll comes before padding, so the 16 dp top and bottom padding scrolls with the
    // content instead of staying fixed.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .fillMaxSize()
    ) {
        // Tapping anywhere on the tip card sends ShowDialog(true). That sets the view model flag
        // read above for the capsule card, not the local restart flag.
        Box(
            modifier = Modifier
                .padding(
                    bottom = 16.dp
                )
                .clickable {
                    viewModel.onAction(PhysicalActivitySummaryAction.ShowDialog(true))
                }
        ) {
            // clip comes after padding, so the 20 dp rounded corners follow the inset image bounds
            // rather than the full row width.
            Image(
                painter = painterResource(id = R.drawable.ap_goal_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .height(135.dp)
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )
            
            // The badge is green-toned success only when a capsule exists and isSeen is true. A
            // null capsule and an unseen capsule both give the error colour.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 32.dp, bottom = 16.dp)
                    .background(
                        if (state.dailyCapsule?.isSeen == true) MHFTheme.color.status.success
                        else MHFTheme.color.status.error, shape = CircleShape
                    )
            ) {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    tint = MHFTheme.color.white
                )
            }
            // The caption sits bottom-start with a 32 dp start inset, which is 16 dp past the
            // image's own 16 dp inset.
            Text(
                text = stringResource(R.string.today_tip),
                style = MHFTheme.typography.body.xlarge.regular.copy(
                    color = MHFTheme.color.black,
                    fontSize = 27.sp
                ),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 32.dp, bottom = 16.dp)
            )
        }
        // The coaching card navigates directly through goToCoaching without notifying the view
        // model.
        Box(
            modifier = Modifier
                .padding(
                    16.dp
                )
                .clickable(onClick = goToCoaching)
                .clip(RoundedCornerShape(20.dp))
        ) {
            Image(
                painter = painterResource(id = R.drawable.sleep_coaching),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(135.dp),
                contentScale = ContentScale.Crop
            )
            // The gradient is drawn after the photo in the same Box, so it lies on top of it. The
            // text column after it draws over both.
            Image(
                painter = painterResource(id = R.drawable.gradient),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(135.dp),
                contentScale = ContentScale.Crop
            )
            // The text block is anchored bottom-start inside the 135 dp image area.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 24.dp) // espacio inferior
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            ) {
                Text(
                    text = stringResource(R.string.ap_coaching),
                    style = MHFTheme.typography.body.xlarge.regular.copy(
                        color = MHFTheme.color.white,
                        fontSize = 27.sp
                    ),
                    modifier = Modifier.padding(bottom = 2.dp) // ✅ separa texto y progress
                )
                // The caption and progress bar are added only when physicalActivityIndication is
                // non-null, so the card shows just its title otherwise.
                state.physicalActivityIndication?.let { indication ->
                    Text(
                        "Dana",
                        style = MHFTheme.typography.body.xlarge.regular.copy(
                            color = MHFTheme.color.white,
                            fontSize = 14.sp
                        ),
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                    // Progress is treated as a percentage and scaled to 0..1. For example,
                    // progress 45 gives 45f / 100 = 0.45, so the bar fills 45 percent.
                    MHFProgressIndicator(
                        progress = indication.progress.toFloat() / 100,
                        color = MHFTheme.color.physicalActivity,
                        trackColor = MHFTheme.color.white.copy(alpha = 0.02f)
                    )
                }

            }
        }
        // With no favourites, the title and the row are both left out, so no empty header appears.
        if(state.favoriteExercises.isNotEmpty()) {
            MHFH3Text(
                text = stringResource(R.string.activity_favorite_title),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                textAlign = TextAlign.Start,
                color = MHFTheme.color.black
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Favourites reuse the category item, so a tap here opens the same detail sheet
                // and the heart sends OnFavoriteClicked for this exercise.
                items(state.favoriteExercises) { exercise ->
                    FavoriteExerciseItem(exercise = exercise, viewModel = viewModel)
                }
            }
        }
        if(state.exerciseCategories.isNotEmpty()){
            Column(
                modifier = Modifier.padding(vertical = 8.dp)
            ) {
                // Each entry is destructured into its category and exercise list. A category whose
                // list is empty is skipped entirely, header included.
                state.exerciseCategories.forEach { (category, exercises) ->
                    if (exercises.isNotEmpty()) {
                        // The title carries weight(1f), so it takes the free width and pushes the
                        // explore button to the row's end.
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .background(MHFTheme.color.white, shape = CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // This when has no else branch, so it must cover every category
                                // type. Adding a new constant fails to compile here and at the
                                // text mapping below until both are extended.
                                val resId = when (category.type) {
                                    PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT -> R.drawable.ic_accessory_work
                                    PhysicalActivityDemoExerciseCategoryType.BALANCE -> R.drawable.ic_strength
                                    PhysicalActivityDemoExerciseCategoryType.STRETCHING -> R.drawable.ic_mobility
                                }
                                Icon(
                                    painter = painterResource(resId),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = MHFTheme.color.physicalActivity
                                )
                            }
                            // The labels follow the same per-type mapping as the icons; BALANCE
                            // uses the body_muscles string.
                            val text = when (category.type) {
                                PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT -> stringResource(R.string.physical_activity_category_reinforcement)
                                PhysicalActivityDemoExerciseCategoryType.BALANCE -> stringResource(R.string.physical_activity_category_body_muscles)
                                PhysicalActivityDemoExerciseCategoryType.STRETCHING -> stringResource(R.string.physical_activity_category_stretching)
                            }
                            MHFH3Text(
                                text = text,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp),
                                textAlign = TextAlign.Start,
                                color = MHFTheme.color.black
                            )

                            // The callback receives the enum constant's name, for example
                            // "STRETCHING". The receiver has to match on that exact name, and
                            // renaming a constant changes what it gets.
                            MHFTextButton(
                                text = stringResource(R.string.explore),
                                onClick = {
                                    onCategoryClicked(category.type.name)
                                },
                                style = MHFTheme.typography.heading.h5
                            )
                        }
                        // Contenido horizontal
                        LazyRow(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each exercise gets its own item, whose taps carry that exercise into
                            // the view model's actions.
                            items(exercises) { exercise ->
                                ExerciseItem(exercise = exercise, viewModel)
                            }
                        }
                    }
                }
            }
        }
        // The profiles card appears only when the user has at least one profile. On tap, the list
        // from the current state snapshot is handed to goToProfiles.
        if (state.userPhysicalProfiles.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .padding(
                       bottom = 16.dp
                    )
                    .clickable {
                        goToProfiles(state.userPhysicalProfiles)
                    }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_physical_profile),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .height(135.dp)
                        .clip(
                            RoundedCornerShape(
                                20.dp
                            )
                        ),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(R.string.profile_physical_activity),
                    style = MHFTheme.typography.body.xlarge.regular.copy(
                        color = MHFTheme.color.black,
                        fontSize = 25.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 32.dp, top = 0.dp, bottom = 16.dp, end = 15.dp)
                )

            }
        }
        // This gap separates the last section from the assessment card whichever optional sections
        // above were drawn.
        Spacer(Modifier.height(8.dp))
        // The retake button only sets the local flag. The actual restart waits for the confirm
        // button of the dialog at the top.
        ExploreDimensionsCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            buttonText = stringResource(R.string.retake_assessment),
            onButtonClick = {
                showDialog = true
            }
        )
    }
}

/** A demo exercise of a category: a tap opens its detail, the heart toggles its favourite. */
@Composable
private fun ExerciseItem(exercise: PhysicalActivityDemoExercise, viewModel: PhysicalActivitySummaryViewModel) {
    // The item holds no state of its own. Both taps send an action carrying this exercise, and any
    // visible change comes back through uiState.
    PhysicalActivityDemoItem(
        item = exercise,
        onClick = { viewModel.onAction(PhysicalActivitySummaryAction.OnExerciseClicked(exercise)) },
        onFavoriteClick = { viewModel.onAction(PhysicalActivitySummaryAction.OnFavoriteClicked(exercise)) },
    )
}

/** A favourite exercise, drawn and handled like the category exercises. */
@Composable
private fun FavoriteExerciseItem(exercise: PhysicalActivityDemoExercise, viewModel: PhysicalActivitySummaryViewModel) {
    // Delegating keeps favourites and category rows in step. Any change to ExerciseItem's tap
    // handling applies to both.
    ExerciseItem(exercise, viewModel)
}
