/*
 * Shows a nutrition questionnaire one question at a time, drawing everything from the view model's
 * state flows: the question list, the current index, the previous-question flag and the dialog
 * flags. The bottom bar hands back and next taps to the view model, and a back tap on the first
 * question leaves the survey through onGoBack. The body draws a progress header and the question
 * title. Below them it shows either tappable answer cards or a number slider, chosen by the first
 * answer's type. Dialogs appear over the screen whenever their view model flag is true, and
 * dismissing one clears that flag and may call a navigation callback.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.core.desingsystem.R.string as MHFString
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFSurveyBottomBarPager
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.primary.components.MHFNumberSlider

/**
 * onSurveyCompleted runs after the submission dialog closes and when the motivation message is
 * dismissed, while onelearning runs only when the motivation dialog is dismissed.
 */
@Composable
fun NutritionSurveyScreen(
    viewModel: NutritionSurveyViewModel = hiltViewModel(),
    onSurveyCompleted :() -> Unit,
    onelearning:()-> Unit,
    onGoBack: (questionId:String) -> Unit
) {
    val state by viewModel.state.collectAsState()
    val currentQuestionIndex by viewModel.currentQuestionIndex.collectAsState()
    val hasNextQuestion by viewModel.hasNextQuestion.collectAsState()
    val hasPreviousQuestion by viewModel.hasPreviousQuestion.collectAsState()
    // If the index is outside the list, for example while the list is still empty, the function
    // returns early and draws nothing, so even a raised dialog flag shows no dialog until a
    // question exists at that index.
    val question = state.getOrNull(currentQuestionIndex) ?: return
    val context = LocalContext.current

    // Observer les états pour les dialogues
    val showSubmissionDialog by viewModel.showSubmissionDialog.collectAsState()
    val showMotivationQuestion by viewModel.showMotivationquestion.collectAsState()
    val showMotivationmessage by viewModel.showMotivationmessage.collectAsState()
    val showMotivationDialog by viewModel.showMotivationDialog.collectAsState()
    val motivationScore by viewModel.motivationScore.collectAsState()
    val showWarningDialog by viewModel.showWarningDialog.collectAsState()

    // États pour la navigation après dialogues
    var navigateAfterSubmission by remember { mutableStateOf(false) }
    var navigateAfterMotivation by remember { mutableStateOf(false) }
    var navigateAfterWarning by remember { mutableStateOf(false) }

    // Dialog de soumission
    if (showSubmissionDialog) {
        // The view model flag is cleared first so the dialog is gone on the next recomposition,
        // and the navigation flag is raised after it.
        CustomInformationDialog(
            message = "Votre questionnaire nutrition a été soumis avec succès.",
            onDismiss = {
                viewModel.dismissSubmissionDialog()
                navigateAfterSubmission = true
            }
        )
    }

    // Dialog d'avertissement
    if (showWarningDialog) {
        // The warning text is built by the view model from the context, and dismissing it only
        // hides the dialog with no navigation.
        MHFDialog(
            title = stringResource(MHFString.attention),
            message = viewModel.getWarningMessage(context),
            dismissButtonText = stringResource(MHFString.understood),
            onDismissRequest = { viewModel.dismissWarningDialog() }
        )
    }

    // Dialogs de motivation
    if (showMotivationmessage) {
        // onSurveyCompleted runs before the view model hides this message, so navigation starts
        // while the flag is still true.
        MHFDialog(
            title = stringResource(MHFString.attention),
            message = viewModel.checkformotivationmessage(context),
            dismissButtonText = stringResource(MHFString.understood),
            onDismissRequest = {
                onSurveyCompleted()
                viewModel.dismissMotivationmessage()
            }
        )
    }
    if (showMotivationDialog) {
        // Dismissing this dialog sends the user to onelearning instead of completing the survey.
        MHFDialog(
            title = stringResource(MHFString.information),
            message = viewModel.getMotivationMessage(context),
            dismissButtonText = stringResource(MHFString.understood),
            onDismissRequest = {
                onelearning()
                viewModel.dismissMotivationDialog()
            }
        )
    }

    // Gestion de la navigation après dialogues
    LaunchedEffect(navigateAfterSubmission) {
        // The flag is reset before the callback is called. The reset changes the effect key, so
        // the effect relaunches, but it does nothing because the check fails, which keeps
        // onSurveyCompleted to one call per dismissal.
        if (navigateAfterSubmission) {
            navigateAfterSubmission = false
            onSurveyCompleted()
        }
    }
    LaunchedEffect(navigateAfterMotivation) { if (navigateAfterMotivation) { navigateAfterMotivation = false } }
    LaunchedEffect(navigateAfterWarning) { if (navigateAfterWarning) { navigateAfterWarning = false } }

    // The pager receives a 1-based position, so index 0 shows as 1. Next is always passed to the
    // view model whatever the position, so the view model decides what happens past the last
    // question.
    Scaffold(
        topBar = { MHFTopBar(
            title = "" ,
        ) } ,
        bottomBar = {
            MHFSurveyBottomBarPager(
                currentSurvey = currentQuestionIndex + 1,
                onBack = {
                    if (hasPreviousQuestion) {
                        viewModel.navigateToPreviousQuestion()
                    } else {
                        // With no previous question, back leaves the survey and passes this fixed
                        // identifier to the caller.
                        onGoBack("NUTRITION_ADULTE")
                    }
                },
                onNext =  {
                    viewModel.navigateToNextQuestion()
                },
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) {innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Subtracting 20 dp from the top inset pulls the content 20 dp up under the top bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding()-20.dp , bottom = innerPadding.calculateBottomPadding())
            ){
                Column (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // A white header card with only its bottom corners rounded holds the progress
                    // bar and the feature title.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomStart = 20.dp,
                                    bottomEnd = 20.dp
                                )
                            ).padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 16.dp)
                    ){
                        // For example, index 2 of 16 questions gives 3/16 = 0.1875, and the last
                        // question gives 1.0. The list cannot be empty here because the early
                        // return above needs a question at the index, so the size is never zero.
                        val progress = (currentQuestionIndex + 1).toFloat() / state.size.toFloat()
                        // Barre de progression
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp)
                                .clip(RoundedCornerShape(50))
                                .background(Color(0xFFE9ECEF))

                        ) {
                            // The fill covers the progress fraction of the 12 dp track, starting
                            // at its left edge. The padding is applied after the width, so the
                            // blue fill sits 4 dp in from its own ends.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(progress)
                                    .height(10.dp)
                                    .align(Alignment.CenterStart)
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(Color(0xFF0D6EFD))
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = stringResource(MHFString.nutrition_feature_name),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.titleLarge,
                            fontWeight = FontWeight.Bold
                        )

                    }

                    Column(
                        modifier = Modifier.fillMaxSize()
                    ){
                        Spacer(Modifier.height(32.dp))
                        Text(
                            text= question.title.toString() ,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 25.5.dp),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.height(24.dp))
                        // Only the first answer's type picks the layout, so all answers of a
                        // question are taken to share one type. An empty answer list, or any other
                        // type, shows nothing below the title.
                        when (question.answers.firstOrNull()?.type) {
                            AnswerType.SIMPLE -> {
                                LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.5.dp)) {
                                    // Each card shows the model's isSelected value, and a tap
                                    // sends the question and answer to the view model. The
                                    // highlight changes only when the view model publishes new
                                    // state.
                                    items(question.answers) { answer ->
                                        SelectAnswer(
                                            type = AnswerSelectTypeEnum.SIMPLE,
                                            answerText = answer.text,
                                            isSelected = answer.isSelected,
                                            onClickCard = {
                                                viewModel.onSimpleAnswerSelected(question, answer)
                                            },
                                        )
                                    }
                                }
                            }

                            AnswerType.RANGE -> {
                                val max = 10
                                // The question with order 1 uses a 0 to 10 scale, and every other
                                // range question uses 1 to 10.
                                val min = if (question.order==1) 0 else 1
                                // pourcentage sur lequel je  veux construire le slider
                                val answer = question.answers.firstOrNull()
                                // With no answer or no stored inputValue, the slider starts at 1,
                                // even on the question whose minimum is 0.
                                val initial = answer?.inputValue?.toFloat() ?: 1f
                                   Column (
                                       modifier = Modifier.fillMaxWidth()
                                   ){
                                       // Each selected number goes to the view model together with
                                       // its question, which stores it as the range answer.
                                       MHFNumberSlider(maxValue = max, minValue = min, value = initial,
                                           onNumberSelected = {
                                               viewModel.onRangeAnswerChanged(question,it)
                                           })
                                       // Only the question with order 16 gets the two scale
                                       // labels, joined by a newline, under its slider.
                                       if (question.order==16) {
                                           Text(
                                               text = stringResource(MHFString.motivation_scale_start) + "\n" + stringResource(
                                                   MHFString.motivation_scale_end
                                               ),
                                               modifier = Modifier.padding(horizontal = 34.dp, vertical = 36.dp),
                                               style = MHFTheme.typography.body.large.regular.copy(
                                                   color = MHFTheme.color.black
                                               )
                                           )
                                       }
                                   }


                            }

                            else -> {}
                        }
                    }
                }
            }

        }

    }
}


/**
 * Both the OK button and a dismiss request, such as a tap outside or back, call onDismiss, so the
 * submission flow continues the same way either way.
 */
@Composable
fun CustomInformationDialog(
    message: String,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("OK") }
        },
        title = { Text("Information") },
        text = { Text(message) },
    )
}
