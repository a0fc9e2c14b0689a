/*
 * Runs a nutrition survey as a horizontal pager with one page per entry in questionWithAnswers.
 * The root collects the view model's state and one-shot events, then hands state and onAction to a
 * stateless tree. In that tree the scaffold holds the bars, the header shows progress, and each
 * page lists its answers. The view model owns the current page and the chosen answers. The pager
 * only follows state.currentPage, and every tap goes back as an action. The screen is left only
 * through the callbacks called for CloseSurvey and GoToResult events.
 */
package com.evmedex.features.nutrision.presentation.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.PaddingValues

import com.evmedex.features.nutrision.domain.models.NutritionSurveyAnswer
import com.evmedex.features.nutrision.domain.models.NutritionSurveyQuestion
import com.evmedex.mhf.designsystem.components.MHFAnimatedHorizontalPager
import com.evmedex.mhf.designsystem.components.MHFBottomBarPager
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.MHFProgressIndicator
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents
import com.evmedex.core.desingsystem.R

/**
 * Both callbacks default to no-ops, so a caller that omits them keeps the user here when those
 * events arrive.
 */
@Composable
fun NutritionHistorySurveyRoot(
    viewModel: NutritionHistorySurveyViewModel = hiltViewModel(),
    closeSurvey: () -> Unit = {},
    goToResult: (score: Int) -> Unit = {},
) {
    // Every change to uiState recomposes the whole screen.
    val uiState by viewModel.uiState.collectAsState()
    // Each one-shot event from the ViewModel is handled once, and both events leave this screen
    // through the caller's callbacks.
    com.evmedex.mhf.designsystem.utils.ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            is NutritionHistorySurveyEvent.CloseSurvey -> closeSurvey()
            is NutritionHistorySurveyEvent.GoToResult -> goToResult(event.result)
        }
    }

    // The handler is a bound reference, so every action goes straight to the view model.
    SurveyScreenContent(
        state = uiState,
        onAction = viewModel::onAction
    )
}

/**
 * A stateless entry point that takes state and actions directly, with no ViewModel, as the preview
 * uses it.
 */
@Composable
fun NutritionHistoryScreen(
    state: NutritionHistorySurveyState,
    onAction: (NutritionHistorySurveyAction) -> Unit,
) {
    SurveyScreenContent(state = state, onAction = onAction)
}


/**
 * The pager state made here is shared by the bottom bar, the header and the pages, so all three
 * read the same current page.
 */
@Composable
private fun SurveyScreenContent(
    state: NutritionHistorySurveyState,
    onAction: (NutritionHistorySurveyAction) -> Unit,
) {
    // An empty question list gives a pager with zero pages and a header showing zero progress.
    val totalQuestions = state.questionWithAnswers.size
    val pagerState = rememberSurveyPagerState(totalQuestions, state.currentPage)

    // The button label reads the pager's own page, which can trail state.currentPage while an
    // animation runs. "Continuer" shows only on page index 2, the third page.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = "",
                type = MHFTopBarType.SCREEN,
                backgroundColor = MHFTheme.color.nutrition.main,
                onBackClick = {
                    onAction(NutritionHistorySurveyAction.OnBackNavigationClick)
                }
            )
        },
        bottomBar = {
            MHFBottomBarPager(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                currentPage = pagerState.currentPage,
                pageCount = pagerState.pageCount,
                isNextEnabled = state.canContinue,
                onNextBtnText = if (pagerState.currentPage == 2) "Continuer" else "Suivant",
                onBack = { onAction(NutritionHistorySurveyAction.OnBackClick) },
                onNext = { onAction(NutritionHistorySurveyAction.OnNextClick) }
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { paddingValues ->
        SurveyContent(
            state = state,
            pagerState = pagerState,
            onAction = onAction,
            paddingValues = paddingValues
        )
    }
}

@Composable
private fun rememberSurveyPagerState(
    totalQuestions: Int,
    currentPage: Int,
): PagerState {
    // Starts at page 0, so on first show the pager animates from the first page to
    // state.currentPage. The count is a lambda, so it follows the size of questionWithAnswers.
    val pagerState = rememberPagerState(initialPage = 0) { totalQuestions }

    // Runs on first composition and again whenever state.currentPage changes, so the pager always
    // ends on the page the state names; a new value restarts the effect and cancels any scroll
    // still running.
    LaunchedEffect(currentPage) {
        // animateScrollToPage clamps the target into the page range, so a currentPage past the end
        // lands on the last page.
        pagerState.animateScrollToPage(currentPage)
    }

    return pagerState
}

/**
 * Stacks the header above the question pager, which takes all remaining height through weight(1f).
 */
@Composable
private fun SurveyContent(
    state: NutritionHistorySurveyState,
    pagerState: PagerState,
    onAction: (NutritionHistorySurveyAction) -> Unit,
    paddingValues: PaddingValues
) {
    // Pulls the content 20 dp into the scaffold's top inset; e.g. a 64 dp inset gives 44 dp of top
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding() - 20.dp)
    ) {
        // Progress uses the pager's own page, so it moves with the scroll animation rather than
        // jumping with state.
        SurveyHeader(
            currentPage = pagerState.currentPage,
            totalQuestions = state.questionWithAnswers.size,
        )

        // Each pick is wrapped into an OnAnswerSelected action carrying the question id and the
        // answer.
        SurveyQuestions(
            modifier = Modifier.weight(1f),
            state = state,
            pagerState = pagerState,
            onAnswerSelected = { questionId, answer ->
                onAction(NutritionHistorySurveyAction.OnAnswerSelected(questionId, answer))
            }
        )
    }
}

@Composable
private fun SurveyHeader(
    currentPage: Int,
    totalQuestions: Int,
) {
    // A white card rounded only at its bottom corners, set on the scaffold's grey container
    // colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    bottomStart = 20.dp,
                    bottomEnd = 20.dp
                )
            )
            .padding(
                start = 16.dp,
                top = 30.dp,
                end = 16.dp,
                bottom = 16.dp
            )
    ) {
        // Counts the shown page as reached, e.g. page index 1 of 4 gives 0.5; the guard returns 0
        // for an empty survey instead of dividing by zero.
        MHFProgressIndicator(
            progress = if (totalQuestions > 0) (currentPage + 1).toFloat() / totalQuestions else 0f
        )

        // The same fixed subtitle is shown on every page.
        MHFH4Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.snack_desc),
            textAlign = TextAlign.Center,
            color = MHFTheme.color.black,
        )
    }
}

@Composable
private fun SurveyQuestions(
    modifier: Modifier = Modifier,
    state: NutritionHistorySurveyState,
    pagerState: PagerState,
    onAnswerSelected: (Int, NutritionSurveyAnswer) -> Unit,
) {
    Box(modifier = modifier) {
        // Page index maps directly to questionWithAnswers[page], and the pager count comes from
        // the size of that same list.
        MHFAnimatedHorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page, _ ->
            QuestionPage(
                question = state.questionWithAnswers[page],
                selectedAnswers = state.surveyAnswer,
                onAnswerSelected = onAnswerSelected
            )
        }
    }
}

/**
 * selectedAnswers is the answer map of the whole survey, keyed by question id; each page reads its
 * own entry from it.
 */
@Composable
private fun QuestionPage(
    question: NutritionSurveyQuestion,
    selectedAnswers: Map<Int, NutritionSurveyAnswer>,
    onAnswerSelected: (Int, NutritionSurveyAnswer) -> Unit,
) {
    Column {
        MHFH4Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 20.dp),
            text = question.question,
            textAlign = TextAlign.Start,
            color = MHFTheme.color.black,
        )

        AnswersList(
            answers = question.answers,
            questionId = question.id,
            selectedAnswers = selectedAnswers,
            onAnswerSelected = onAnswerSelected
        )
    }
}

@Composable
private fun AnswersList(
    answers: List<NutritionSurveyAnswer>,
    questionId: Int,
    selectedAnswers: Map<Int, NutritionSurveyAnswer>,
    onAnswerSelected: (Int, NutritionSurveyAnswer) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // Items are keyed by position, so reordering answers reuses slots by index.
        items(answers.size) { index ->
            val answer = answers[index]
            // Selection compares this question's map entry with the answer by equality; tapping
            // sends the pick again even when it is already selected.
            AnswerButton(
                answer = answer,
                isSelected = selectedAnswers[questionId] == answer,
                onClick = { onAnswerSelected(questionId, answer) }
            )
        }
    }
}

@Composable
internal fun AnswerButton(
    answer: NutritionSurveyAnswer,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The grey border is drawn whether or not the answer is selected.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isSelected) MHFTheme.color.blue.accent else Color.White,
            contentColor = if (isSelected) Color.White else Color.Black
        ),
        border = BorderStroke(1.dp, MHFTheme.color.grey.greyMedium)
    ) {
        // The text colour is also set in the style, which overrides the button's contentColor for
        // this Text.
        Text(
            text = answer.answer,
            style = MHFTheme.typography.body.large.regular.copy(
                color = if (isSelected) Color.White else Color.Black,
                textAlign = TextAlign.Start
            ),
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 12.dp),
        )
    }
}

/**
 * Previews with a default state; if that default has no questions, the pager has no pages and
 * progress shows zero.
 */
@Preview
@Composable
fun NutritionHistoryScreenPreview() {
    NutritionHistoryScreen(
        state = NutritionHistorySurveyState(),
        onAction = {}
    )
}
