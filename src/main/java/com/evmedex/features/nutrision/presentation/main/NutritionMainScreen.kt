/*
 * Builds the nutrition home screen in Jetpack Compose and routes its user actions.
 * NutritionMainScreenRoot collects the view model's state and wraps the callbacks in a single
 * action handler. Navigation actions call the matching callback first. Every action, navigation
 * included, is then passed on to the view model. The stateless NutritionMainScreen only reads that
 * state and emits actions into the handler. The root also lays the restart confirmation, hydration
 * goal picker, day result dialog and daily capsule card over the screen, each switched on by a
 * flag in the state or by a local flag. CategoryHeader and HydrationItem are row widgets that show
 * a colored dot next to text.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.ExtendableFloatingBottomButton
import com.evmedex.mhf.designsystem.components.MHFCapsuleCard
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.MHFHydrationGoalPicker
import com.evmedex.mhf.designsystem.components.MHFTextButton
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Stateful entry point that ties the view model to the navigation callbacks. Hilt supplies the
 * view model by default, so only the callbacks must be passed in.
 */
@Composable
fun NutritionMainScreenRoot(
    viewModel: NutritionMainViewModel = hiltViewModel(),
    navigateToNutrition: (String) -> Unit,
    navigateToHydration: () -> Unit,
    navigateToQuestionnaire: () -> Unit,
    navigateToProfile:()->Unit,
    onNavigationBack: () -> Unit,
    onRestartSecondaryClicked: () -> Unit
) {
    // Each new state emission recomposes the screen and all the overlays below.
    val uiState by viewModel.uiState.collectAsState()
    // rememberSaveable keeps the restart dialog open or closed across configuration changes,
    // unlike a plain remember.
    var showDialog by rememberSaveable{ mutableStateOf(false) }
    if(showDialog){
        // Confirming calls onRestartSecondaryClicked directly. Only a dismiss request resets
        // showDialog to false.
        MHFDialog(
            title = stringResource(R.string.confiramation_title),
            message = stringResource(R.string.confiramation_desc),
            positiveButtonText = stringResource(R.string.confirm),
            negativeButtonText = stringResource(R.string.cancel),
            onRightButtonClick = onRestartSecondaryClicked,
            onDismissRequest = {showDialog = false}
        )
    }
    // rememberUpdatedState keeps this single handler pointing at the newest callbacks passed on
    // recomposition, so children never call stale ones.
    val onAction by rememberUpdatedState<(NutritionMainAction) -> Unit> { action ->

        when(action){
            NutritionMainAction.Navigation.Back ->{
                onNavigationBack.invoke()
            }
            NutritionMainAction.Navigation.ToHydration -> {
                navigateToHydration()
            }
            NutritionMainAction.Navigation.ToNutrition -> {
                // Uses the same route as editing, but passes an empty string where OnEditClick
                // passes an entry id.
                navigateToNutrition("")
            }
            NutritionMainAction.Navigation.ToSurvey -> {
                navigateToQuestionnaire()
            }
            // Shorthand for the same pattern as the branches above: one navigation callback per
            // action.
            NutritionMainAction.Navigation.ToProfile -> navigateToProfile()
            is NutritionMainAction.OnEditClick -> {
                navigateToNutrition(action.id)
            }
            else -> {}
        }
        // This runs after the when block, so the view model also receives the navigation actions,
        // not only state-changing ones.
        viewModel.onAction(action)
    }
    NutritionMainScreen(
        state = uiState,
        onAction = onAction,
        onRestartSecondaryClicked = {
            showDialog = true
        }
    )
    // The picker reports its chosen value through onDismiss, which becomes an OnHydrationChange
    // action.
    MHFHydrationGoalPicker(
        show = uiState.showHydrationGoalPickerDialog,
        hydrationGoal = uiState.hydrationGoal,
        onDismiss = { onAction(NutritionMainAction.OnHydrationChange(it)) },
    )
    // The dialog reads the whole state. Dismissing it sends ShowDayResultDialog back through the
    // handler.
    NutritionJourneyDialog(
        show = uiState.showDayResultDialog,
        state = uiState,
        onDismissRequest = { onAction(NutritionMainAction.ShowDayResultDialog) }
    )
    // The card appears only when showCapsule is true and dailyCapsule is non-null. Its button
    // sends MarkCapsuleAsSeen straight to the view model, without going through onAction.
    if(uiState.showCapsule){
        uiState.dailyCapsule?.let {
            MHFCapsuleCard(
                capsule = it,
                onButtonClick = {
                    viewModel.onAction(NutritionMainAction.MarkCapsuleAsSeen(it.id))
                },
                modifier = Modifier.padding(horizontal = 16.dp,vertical = 8.dp)
            )
        }
    }
}

/**
 * Stateless layout that can be previewed with a default NutritionMainState. The restart click is
 * passed up as a separate callback so the root can ask for confirmation first.
 */
@Composable
internal fun NutritionMainScreen(
    state: NutritionMainState,
    onAction: (NutritionMainAction) -> Unit,
    onRestartSecondaryClicked:()->Unit
) {
    // The top bar's back button and the expandable bottom button's content both feed actions into
    // the same onAction.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.nutrition_feature_name),
                onBackClick = {onAction(NutritionMainAction.Navigation.Back)},
                backgroundColor = MHFTheme.color.nutrition.main
            )
        },
        floatingActionButton = {
            ExtendableFloatingBottomButton(

                expandedContent = {
                    with(NutritionMainBottomButtons(onAction)) { invoke() }
                }
            )
        },
        containerColor = MHFTheme.color.grey.greySoft,
    ) { paddingValues: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
        ) {
            // Each section is its own lazy item, listed top to bottom in this order: goal card,
            // profile entry, main list content, retake assessment.
            item {
                with(NutritionMainGoalCard(onAction, state)) { invoke() }
            }
            item {
                NutritionProfileItem(onAction)
            }
            item {
                with(NutritionMainLazyItem(state, onAction)) { Content() }
            }
            item {
                // This item gets only the restart callback, so its click opens the confirmation
                // dialog instead of emitting an action.
                with(RetakeAssessmentLazyItem(onRestartSecondaryClicked)) { Content() }
            }
        }
    }
}

/** Entry to the nutrition profile questionnaire. */
@Composable
private fun NutritionProfileItem(onAction: (NutritionMainAction) -> Unit) {
    MHFTextButton(
        text = stringResource(R.string.nutrition_profile),
        onClick = { onAction(NutritionMainAction.Navigation.ToProfile) },
        style = MHFTheme.typography.body.large.bold,
        contentColor = MHFTheme.color.nutrition.main
    )
}

/**
 * Picks the dot color from score: 0 to 49 gives error, 50 to 79 gives warning, and anything else
 * gives success. For example, 65 gives warning and 80 gives success; because only 0 and up is
 * matched, a negative score also falls to success.
 */
@Composable
internal fun CategoryHeader(
    score: Int,
    quantity: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(
                        when (score) {
                            in 0..49 -> MHFTheme.color.status.error
                            in 50..79 -> MHFTheme.color.status.warning
                            else -> MHFTheme.color.status.success
                        },
                        CircleShape
                    )
            )
            // weight(1f) gives the quantity text the rest of the inner row's width after the 18 dp
            // dot.
            MHFH4Text(
                text = quantity,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                color = MHFTheme.color.black
            )
        }
    }
}

/**
 * One timeline-style row. A dot sits over a short vertical line on the left, and the amount and
 * date are pushed to opposite ends on the right.
 */
@Composable
fun HydrationItem(
    amountLiters: String,
    dateLabel: String,
    modifier: Modifier = Modifier,
    color: Color = MHFTheme.color.blue.main,
) {
    // The right-hand Row takes weight(1f), so the 40 dp tracker box keeps its size and the text
    // fills the rest.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: vertical tracker (simple dot timeline)
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .height(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // Vertical line
            VerticalDivider(
                thickness = 4.dp,
                color = MHFTheme.color.grey.greySoft
            )

            // Dot
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(color, CircleShape)
            )
        }

        // Right: text block
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is drawn in black bold body text, and the date label in regular grey.
            Text(
                text = amountLiters,
                style = MHFTheme.typography.body.large.bold.copy(color = MHFTheme.color.black)
            )

            Text(
                text = dateLabel,
                style = MHFTheme.typography.body.medium.regular.copy(color = MHFTheme.color.grey.grey)
            )
        }
    }
}

/**
 * Renders the layout with a default NutritionMainState and no-op callbacks for each screen size
 * and light/dark theme.
 */
@PreviewScreenSizes
@PreviewLightDark
@Composable
fun NutritionMainScreenPreview() {
    NutritionMainScreen(
        state = NutritionMainState(),
        onAction = {},
        onRestartSecondaryClicked = { }
    )
}

@PreviewScreenSizes
@PreviewLightDark
@Composable
fun HydrationItemPreview() {
    // Shows a single row in every preview configuration with the default blue dot.
    HydrationItem(
        amountLiters = "AEAEaz",
        dateLabel = "Dqsdqs",
        color = MHFTheme.color.blue.main
    )
}
