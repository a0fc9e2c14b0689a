/*
 * Turns the view model's state into one screen and sends every user action back as a BilanEvent;
 * it keeps no state of its own. A run starts when the mode is set, and each completion in state
 * leads to one navigation callback followed by ConsumeCompletion. The top bar, the continue row,
 * the body and up to three dialogs are all chosen from the same state snapshot, so which ones
 * appear depends only on its flags.
 */
package com.evmedex.features.bilan.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toSecondaryKindName
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Runs one bilan in the given mode and reports its end through the callback that its graph
 * passes: the primary results, the secondary third step (the recommendation pages first for
 * physical activity), the follow-up feature (or the secondary bilan when the follow-up reports a
 * degradation) or the end of the satisfaction questionnaire.
 * Back walks back through the questions and leaves the screen from the first one.
 */
@Composable
fun BilanScreenRoot(
    mode: BilanMode,
    onBack: () -> Unit = {},
    onClose: () -> Unit = onBack,
    onRequestCallback: () -> Unit = {},
    onSelectResult: (Long) -> Unit = {},
    onPrimaryResults: () -> Unit = {},
    onDurationChange: (Long) -> Unit = {},
    onNavigateToResults: () -> Unit = {},
    onNavigateToSecondaryResults: (Long) -> Unit = {},
    onNavigateToPhysicalActivityDetails: () -> Unit = {},
    onNavigateToThirdStep: () -> Unit = {},
    onFrequenceCardiaque: () -> Unit = onNavigateToPhysicalActivityDetails,
    onNavigateToAssessmentThirdStep: () -> Unit = onNavigateToThirdStep,
    onEvaluationSc: () -> Unit = {},
    onEvaluateSatisfaction: (String) -> Unit = {},
    onSaveSecondaryResults: () -> Unit = {},
    onNavigateAfterSecondaryCompletion: () -> Unit = {},
    onSaveSatisfactionResults: () -> Unit = onClose,
    viewModel: BilanViewModel = hiltViewModel(),
) {
    // Collected only while the lifecycle is at least STARTED; every read of state below comes from
    // this one value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on mode: Start is sent again only when the mode changes or the screen re-enters
    // composition.
    LaunchedEffect(mode) { viewModel.onEvent(BilanEvent.Start(mode)) }

    // Keyed on the completion itself, so each new value runs once; a null value ends the effect
    // before ConsumeCompletion is sent.
    LaunchedEffect(state.completion) {
        when (val completion = state.completion) {
            BilanCompletion.PrimaryDone -> onPrimaryResults()
            // The physical-activity bilan goes on to its recommendation pages, whose last one
            // leads to the third step.
            is BilanCompletion.SecondaryDone ->
                if (BilanCategoryKind.from(completion.categoryType) == BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE) {
                    // Defaults to onNavigateToPhysicalActivityDetails when the graph passes no
                    // handler of its own.
                    onFrequenceCardiaque()
                } else {
                    // Defaults to an empty lambda, so without a handler nothing navigates.
                    onNavigateToThirdStep()
                }
            is BilanCompletion.FollowUpDone ->
                if (completion.navigateToSecondary) {
                    // The follow-up type is upper-cased before the suffix is cut, so
                    // "abc_follow_up" becomes "ABC" and is mapped to its secondary kind's name; a
                    // type without the suffix reaches from unchanged apart from case.
                    onEvaluateSatisfaction(
                        BilanCategoryKind.from(completion.categoryType.uppercase().removeSuffix("_FOLLOW_UP")).toSecondaryKindName()
                    )
                } else {
                    // No degradation reported: the graph decides where to go after the follow-up.
                    onNavigateAfterSecondaryCompletion()
                }
            is BilanCompletion.SatisfactionDone -> onSaveSatisfactionResults()
            null -> return@LaunchedEffect
        }
        // Reached only after one of the callbacks ran.
        viewModel.onEvent(BilanEvent.ConsumeCompletion)
    }

    // Shared by the system Back handler and the top bar arrow, so both behave the same.
    val onBackPressed = {
        // The first question (with no overlay open) leaves the bilan; otherwise Back steps back.
        if (state.currentQuestionIndex == 0 && state.activityDetailsQuestionId == null && !state.isShowingActivityProfiles) {
            // onClose falls back to onBack when the graph passes none.
            onClose()
        } else {
            viewModel.onEvent(BilanEvent.Back)
        }
    }
    BackHandler(onBack = onBackPressed)

    Scaffold(
        topBar = {
            MHFTopBar(
                title = state.currentCategory?.title ?: stringResource(R.string.primary_assessment_title),
                type = MHFTopBarType.SCREEN,
                titleColor = MHFTheme.color.black,
                iconTint = MHFTheme.color.black,
                onBackClick = onBackPressed,
            )
        },
        bottomBar = {
            if (!state.isEmpty) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = state.progressText)
                    // One button serves both steps: while the secondary intro shows it sends
                    // SecondaryIntroContinue, otherwise Continue.
                    MHFButton(
                        text = stringResource(R.string.continue_button),
                        onClick = {
                            viewModel.onEvent(
                                if (state.showSecondaryIntro) BilanEvent.SecondaryIntroContinue else BilanEvent.Continue
                            )
                        },
                    )
                }
            }
        },
        containerColor = MHFTheme.color.white,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // Copied into locals so the null check of the second branch smart-casts them for the
            // later branches.
            val category = state.currentCategory
            val question = state.currentQuestion
            when {
                // An error hides everything else, even a loaded question.
                state.error != null -> Text(text = state.error.orEmpty(), modifier = Modifier.align(Alignment.Center))
                // Placeholder until both the category and its current question exist.
                category == null || question == null -> Text(text = "…", modifier = Modifier.align(Alignment.Center))
                // The intro of a secondary or follow-up run; the category's feedback is its closing
                // message (the finished popup), not an introduction.
                state.showSecondaryIntro -> Text(
                    text = stringResource(R.string.secondary_assessment_description),
                    modifier = Modifier.align(Alignment.Center),
                )
                // Lists only the profile names.
                state.isShowingActivityProfiles -> LazyColumn {
                    items(state.physicalProfiles.size) { Text(text = state.physicalProfiles[it].name) }
                }
                else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    item { BilanCategoryTitle(category)(this) }
                    // The item gets viewModel::onEvent, so answers reach the view model as events
                    // too.
                    item { BilanQuestionItem(state, question, viewModel::onEvent)(this) }
                }
            }
        }
    }

    // Cannot be dismissed by tapping outside: only Continue sends ConfirmCategoryFinished.
    if (state.showCategoryFinishedPopup) {
        MHFDialog(
            title = state.currentCategory?.title.orEmpty(),
            message = state.currentCategory?.feedbackKey,
            positiveButtonText = stringResource(R.string.continue_button),
            onRightButtonClick = { viewModel.onEvent(BilanEvent.ConfirmCategoryFinished) },
            onDismissRequest = {},
        )
    }
    // The button and an outside tap both send DismissAnswerPopup.
    state.answerPopup?.let { message ->
        MHFDialog(
            title = stringResource(R.string.information),
            message = message,
            positiveButtonText = stringResource(R.string.understood),
            onRightButtonClick = { viewModel.onEvent(BilanEvent.DismissAnswerPopup) },
            onDismissRequest = { viewModel.onEvent(BilanEvent.DismissAnswerPopup) },
        )
    }
    // Yes sends ConfirmVideoConsent(true); No and an outside tap both send DismissVideoPopup,
    // never a false consent.
    state.videoConsent?.let { consent ->
        MHFDialog(
            title = consent.title.orEmpty(),
            positiveButtonText = stringResource(R.string.yes),
            negativeButtonText = stringResource(R.string.no),
            onRightButtonClick = { viewModel.onEvent(BilanEvent.ConfirmVideoConsent(true)) },
            onLeftButtonClick = { viewModel.onEvent(BilanEvent.DismissVideoPopup) },
            onDismissRequest = { viewModel.onEvent(BilanEvent.DismissVideoPopup) },
        )
    }
}
