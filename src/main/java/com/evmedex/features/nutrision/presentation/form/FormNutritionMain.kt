/*
 * Hosts a four-page nutrition entry form built with Compose. The root collects the view model's
 * state and one-shot events, passes user actions on to the view model, and handles back navigation
 * and a welcome overlay itself. The stateless main screen moves a pager to match
 * state.currentPage, builds the top and bottom bars from state, and shows one screen for each page
 * index. The ingredients page pairs a header that switches between search and category views with
 * a lazy list of the filtered ingredients.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFAnimatedHorizontalPager
import com.evmedex.mhf.designsystem.components.MHFBottomBarPager
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents



@Composable
fun FormNutritionMainRoot(
    viewModel: FormNutritionViewModel = hiltViewModel(),
    onNutritionHistoryAdded: (Int) -> Unit,
    onNavigateToSurvey: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The event handler below reads this value when an event arrives, so the score it reports
    // comes from the most recently collected state.
    val uiState by viewModel.uiState.collectAsState()
    // The overlay flag lives only in this composable, not in the view model; it is set only by the
    // ShowWelcomePage event and cleared by the start button.
    var showWelcomePage by remember { mutableStateOf(false) }
    ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            FormNutritionEvent.NutritionHistoryAdded -> {
                onNutritionHistoryAdded(uiState.nutritionHistory.score)
            }
            FormNutritionEvent.NavigateToSurvey -> {
                onNavigateToSurvey()
            }
            FormNutritionEvent.ShowWelcomePage -> {
                showWelcomePage = true
            }
        }
    }
    // rememberUpdatedState lets this lambda always see the current callbacks; a navigation-back
    // click calls onNavigateBack first and is still forwarded to the view model, so both react to
    // it.
    val onAction by rememberUpdatedState<(FormNutritionAction) -> Unit> {
        if (it is FormNutritionAction.OnNavigationBackClick) {
            onNavigateBack()
        }
        viewModel.onAction(it)
    }
    FormNutritionMain(uiState, onAction = onAction)

    if (showWelcomePage) {
        // Back on the welcome overlay leaves the whole form, while start only hides the overlay
        // and reveals the pager underneath.
        NutritionStartScreen(onBack = onNavigateBack, onStartClick = { showWelcomePage = false })
    }
}

@Composable
fun FormNutritionMain(
    state: FormNutritionState,
    onAction: (FormNutritionAction) -> Unit
) {
    // The page count of 4 must stay in step with the when branches 0 to 3 below and with the
    // bottom bar's check for page 3, which shows the finish label.
    val pagerState = rememberPagerState { 4 }
    // The effect is keyed on the view model's page, so each change there, for example from 1 to 2,
    // restarts it and animates the pager to that page.
    LaunchedEffect(state.currentPage) {
        pagerState.animateScrollToPage(state.currentPage)
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            val title = if (state.nutritionHistory.mealType != null) {
                // Both branches show selectedMealType; only when the history already has a meal
                // type is it wrapped in the formatted title string.
                stringResource(R.string.plate_compose_title,state.selectedMealType.toString())
            } else {
                state.selectedMealType.toString()
            }
            MHFTopBar(
                title = title,
                type = MHFTopBarType.SCREEN,
                onBackClick = { onAction(FormNutritionAction.OnNavigationBackClick) },
                backgroundColor = MHFTheme.color.nutrition.main,
            )
        },
        bottomBar = {
            val finish = if (pagerState.currentPage == 3) R.string.finish else R.string.next
            MHFBottomBarPager(
                modifier = Modifier
                    .background(Color.White),
                currentPage = pagerState.currentPage,
                pageCount = pagerState.pageCount,
                isNextEnabled = state.canContinue,
                isLoading = state.isLoading,
                onNextBtnText = stringResource(finish),
                onBack = { onAction(FormNutritionAction.OnBackClick) },
                onNext = { onAction(FormNutritionAction.OnContinueClick) }
            )
        },
        content = { paddingValues ->

            MHFAnimatedHorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .background(MHFTheme.color.grey.greyLight)
                    .padding(paddingValues),
                pageSpacing = 0.dp
            ) { page, _ ->
                when (page) {
                    // The page index picks the screen, so currentPage 2 shows the ingredients
                    // screen and 3 shows the plate composition.
                    0 -> MealSelectionScreen(state, onAction)
                    1 -> PlateSelectionScreen(state, onAction)
                    2 -> NutritionAddIngredientsScreen(state, onAction)
                    3 -> PlateCompositionScreen(state, onAction)
                }
            }
        },
    )
}


@Preview
@Composable
fun AddNutritionMainFormPreview() {
    MHFTheme() {

    }
}

/** Page 2: the search or category row above the ingredients to pick. */
@Composable
fun NutritionAddIngredientsScreen(
    state: FormNutritionState,
    onAction: (FormNutritionAction) -> Unit
) {
    // The same state object goes to the header content, so that content can flip it;
    // AnimatedContent then animates between the searching and non-searching layouts.
    val isSearching = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        AnimatedContent(targetState = isSearching.value, label = "") { searching ->
            with(NutritionAddIngredientsAnimatedContent(state, onAction, isSearching)) { invoke(searching) }
        }
        // The item builder and the item count both come from state.filteredIngredients, so each
        // index the list passes in points into that same list.
        val ingredientItem = NutritionAddIngredientsIngredientItem(state.filteredIngredients, state, onAction)
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(state.filteredIngredients.size) { with(ingredientItem) { invoke(it) } }
        }
    }
}
