/*
 * Shows a self-assessment questionnaire one question at a time from a Hilt-provided view model. It
 * collects the question list, current index, navigation flags, dialog flags, completion and
 * pregnancy state from that view model as Compose state, and recomposes as they change. The bottom
 * bar's Previous and Next buttons move the index through the view model, or, at either end, leave
 * the screen or submit the survey. A question whose first answer is SIMPLE is shown as tappable
 * answer cards; any other question is shown as a BMI calculation section. Question titles and
 * answer texts are treated as string resource names and looked up at runtime by resolveString.
 */
package com.evmedex.mhf.features.assessments.presentation.self

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFAnswerCard
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFProgressIndicator
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.self.components.BmiCalculationContent

/**
 * The three navigation lambdas belong to the caller. This screen only decides when to invoke them:
 * at either end of the question list, or once the survey reports completion.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelfAssessmentScreen(
    navigateToAssessmentFirstStep: () -> Unit,
    navigateToAssessmentStepsMain: () -> Unit,
    navigateToHome: () -> Unit,
    viewModel: SelfAssessmentViewModel = hiltViewModel(),
) {

    // The question list, which is indexed by currentQuestionIndex both to pick the shown question
    // and to compute progress.
    val state by viewModel.state.collectAsState()

    // If this index falls outside the list, including while the list is still empty, the function
    // returns early below. In that case neither the dialogs nor the scaffold are drawn.
    val currentQuestionIndex by viewModel.currentQuestionIndex.collectAsState()
    
    // Observe navigation states
    val hasNextQuestion by viewModel.hasNextQuestion.collectAsState()
    val hasPreviousQuestion by viewModel.hasPreviousQuestion.collectAsState()
    
    // Safely get the current question
    val question = state.getOrNull(currentQuestionIndex) ?: return

    // Get dialog states
    val showPregnancyDialog by viewModel.showPregnancyDialog.collectAsState()
    val showAskDoctorDialog by viewModel.showAskDoctorDialog.collectAsState()
    val showCheckDoctorDialog by viewModel.showCheckDoctorDialog.collectAsState()
    // Both flows are collected with an initial value of false, so nothing navigates until the view
    // model emits completion.
    val isSurveyCompleted by viewModel.surveyCompleted.collectAsState(initial = false)
    // The effect below is keyed only on completion, so a later change to this value alone does not
    // rerun it. The value read is whichever one is current when completion becomes true.
    val isPregnant by viewModel.isPregnent.collectAsState(initial = false)

    // This runs as an effect keyed on completion, so the callback fires once when the survey
    // becomes completed. Pregnant users go to the dashboard, and everyone else continues to the
    // first assessment step.
    LaunchedEffect(isSurveyCompleted) {
        if (isSurveyCompleted) {
            // Exactly one of the two destinations is called per completion.
            if (isPregnant) {
                navigateToHome()

            } else {
                navigateToAssessmentFirstStep()
            }
        }
    }

    // Show pregnancy dialog if needed
    if (showPregnancyDialog) {
        // This dialog is closed through its primary button; the secondary button and icon are
        // given empty lambdas. While the flag stays true, the dialog is recomposed on every pass.
        MHFDialog(
            title = stringResource(R.string.attention),
            buttonText = stringResource(R.string.understood),
            description = stringResource(R.string.self_assessement_pop_up),
            onButtonClick = {
                viewModel.dismissPregnancyDialog()
            },
            icon = {
            },
            onSecondaryButtonClick = {}
        )
    }

    // Show ask doctor dialog if needed
    if (showAskDoctorDialog) {
        // Only the secondary button callback is wired to the view model here, so clearing this
        // flag depends on that callback being used.
        MHFDialog(
            title = stringResource(R.string.information),
            buttonText = stringResource(R.string.understood),
            description = stringResource(R.string.self_assessement_pop_up_second),
            onSecondaryButtonClick = {
                viewModel.dismissAskDoctorDialog()
            }
        )
    }

    // Show check doctor dialog if needed
    if (showCheckDoctorDialog) {
        // The three dialog flags are independent, so more than one dialog can be composed at the
        // same time if the view model sets several flags.
        MHFDialog(
            title = stringResource(R.string.information),
            buttonText = stringResource(R.string.understood),
            description = stringResource(R.string.self_assessement_pop_up_thrid),
            onSecondaryButtonClick = {
                viewModel.dismissCheckDoctorDialog()
            }
        )
    }

    // The top bar has an empty title and navigation slot. It only reserves space, and the padding
    // it produces is applied to the content box.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                }
            )
        },
        bottomBar = {
            // Container with white background and border
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = Color(0xFFCED4DA),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .background(
                        color = Color(0xFFFFFFFF),
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // SpaceBetween pins Previous to the start and Next to the end of the bar.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // On the first question Previous leaves the screen for the assessment steps
                    // instead of moving back.
                    TextButton(
                        onClick = {
                            if (hasPreviousQuestion) {
                                viewModel.navigateToPreviousQuestion()
                            } else {
                                navigateToAssessmentStepsMain()
                            }
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black,
                        ),
                        content = {
                            Text(
                                text = stringResource(R.string.previous),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        },
                    )
                    // On the last question Next submits instead of advancing. The screen then only
                    // reacts to the outcome through the completion flow collected above.
                    TextButton(
                        onClick = {
                            if (hasNextQuestion) {
                                viewModel.navigateToNextQuestion()
                            } else {
                                viewModel.submitSurvey()
                            }
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color(0xFF018BF7),
                        ),
                        content = {
                            Text(
                                text = stringResource(R.string.next),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        },
                    )
                }
            }
        },
        containerColor = MHFTheme.color.white
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Progress counts the shown question as done. For example, index 0 of 5
                    // questions gives 0.2, and index 4 gives 1.0. The list cannot be empty here,
                    // because the early return above already found a question.
                    MHFProgressIndicator(
                        progress = (currentQuestionIndex + 1).toFloat() / state.size.toFloat()
                    )

                    // Resolve da key da pergunta
                    Text(
                        text = resolveString(question.title),
                        style = MHFTheme.typography.heading.h3,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 40.dp),
                        textAlign = TextAlign.Center
                    )
                    // The layout is chosen by the first answer's type alone. A question with no
                    // answers yields null and falls into the BMI branch, as does any type other
                    // than SIMPLE.
                    when (question.answers.firstOrNull()?.type) {
                        AnswerType.SIMPLE -> {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp, horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Selection is re-read from the view model for each card during
                                // composition. An answer without an id is checked under an empty
                                // string.
                                itemsIndexed(question.answers) { index, answer ->
                                    // Check if this answer is already selected
                                    val isAnswered = viewModel.isAnswerSelected(question.id, answer.id ?: "")
                                    MHFAnswerCard(
                                        text = resolveString(answer.text ?: ""),
                                        isSelected = isAnswered,
                                        onClick = {
                                            if (isAnswered) {
                                                // If already answered, deselect the answer
                                                answer.id?.let {
                                                    // A selected answer with a null id cannot be
                                                    // deselected, because this call is skipped.
                                                    viewModel.onAnswerDeselected(question.id, it)
                                                }
                                            } else {
                                                // If not answered, select the answer
                                                viewModel.onSimpleAnswerSelected(question.id, answer.id ?: "")
                                            }
                                        }
                                    )
                                }
                            }
                        }

                        else -> {
                            // The BMI section gets the whole view model as well as a callback.
                            // That callback stores each computed value against the current
                            // question's id.
                            BmiCalculationContent(
                                onBmiCalculated = { bmi ->
                                    viewModel.onBmiCalculated(question.id, bmi)
                                },
                                viewModel = viewModel
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * This resolves a string resource by name at runtime. A question title or answer text that names
 * no string resource is shown as the raw key text.
 */
@Composable
fun resolveString(key: String): String {
    // The context is read outside remember, because composition locals can only be read during
    // composition, not inside the remember block.
    val context = LocalContext.current
    // The lookup is cached per key, so recompositions with the same title or answer text skip the
    // reflection-based resource search.
    val resId = remember(key) {
        // The search covers only string resources in the app's own package. It returns 0 when no
        // resource has that name.
        context.resources.getIdentifier(key, "string", context.packageName)
    }
    // A non-zero id is resolved through stringResource, so the text follows the current locale.
    // Otherwise the key itself is returned, and an empty key returns an empty string.
    return if (resId != 0) stringResource(resId) else key
}
