/*
 * Shows the stress questionnaire one question at a time and reports back to the caller when it is
 * finished. Everything is driven by flows in StressSurveyViewModel: the question list, the current
 * index, the back-navigation flag and three flags for the motivation and completion steps. Each
 * recomposition picks the current question by index and chooses an answer widget from the type of
 * its first answer. The back and next buttons only ask the view model to move. When the view model
 * raises its flags, the motivation dialog or screen appears, then the completion screen, and its
 * finish button calls onSurveyCompleted.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.primary.components.CategoryCompletionScreen
import com.evmedex.mhf.features.assessments.presentation.primary.components.MHFNumberSlider
import com.evmedex.mhf.features.assessments.presentation.secondary.components.MotivationQuestionScreen

/**
 * The view model comes from Hilt unless a caller passes one. onGoBack receives the category key
 * "STRESS" when the user backs out of the first question, and onSurveyCompleted fires only from
 * the completion screen's finish button.
 */
@Composable
fun StressSurveyScreen(
    viewModel: StressSurveyViewModel = hiltViewModel(),
    onSurveyCompleted: () -> Unit,
    onGoBack: (String) -> Unit
) {

    // Each collectAsState call subscribes to one view model flow, so a change in any of them
    // recomposes this whole function.
    val questions by viewModel.state.collectAsState()
    val currentIndex by viewModel.currentQuestionIndex.collectAsState()
    val hasNext by viewModel.hasNextQuestion.collectAsState()
    val hasPrevious by viewModel.hasPreviousQuestion.collectAsState()
    // An empty list or an index past the end returns before anything is drawn. In that case the
    // dialog and the completion screen are not shown either, even if their flags are set.
    val question = questions.getOrNull(currentIndex) ?: return
    var expanded by remember { mutableStateOf(false) }
    // The same green is used for the header band and for the completion screen, so both match.
    val backgroundColor = Color(0xFF108A37)
    val showMotivationDialog by viewModel.showMotivationDialog.collectAsState()
    val showMotivationScreen by viewModel.showMotivationquestion.collectAsState()
    val motivationSurvey by viewModel.motivationScore.collectAsState()
    val showConfirmation by viewModel.showConfirmation.collectAsState()
    // The context is needed because getStressLevelmessage builds its message from it.
    val ctx = LocalContext.current




    // Motivation dialog
    if (showMotivationDialog) {
        // The dialog is drawn on top of the survey, which stays composed below it. Confirming
        // clears the dialog flag and then sets the confirmation flag, so on the next recomposition
        // the completion screen takes over.
        MHFDialog(
            title = stringResource(R.string.information),
            header = stringResource(id = R.string.super_pop),
            confirmBtnText = stringResource(id = R.string.understood),
            onConfirm = {
                viewModel.dismissMotivationDialog()
                viewModel.showConfirmation()
            }
        )
    }
    // Show completion screen if needed
    if (showConfirmation) {
        // Title and subtitle come from the view model's stress level methods and are recomputed on
        // every recomposition while confirmation is showing. Finish clears the flag first and only
        // then calls onSurveyCompleted.
        CategoryCompletionScreen(
            title = viewModel.getStressLevel(),
            subtitle = viewModel.getStressLevelmessage(ctx),
            iconRes = R.drawable.ic_sec_stress,
            backgroundColor = backgroundColor,
            buttonText = stringResource(R.string.finish),
            onPrimaryButtonClick = {
                viewModel.dismissConfirmation()
                onSurveyCompleted()
            }
        )
        // Returning here keeps the survey scaffold from being drawn behind the completion screen.
        return
    }


    // The bottom bar holds the navigation buttons. The transparent container lets the white Box
    // below set the background.
    Scaffold(
        bottomBar = {
            Box(modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color(0xFFCED4DA), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp)) {

                // SpaceBetween puts back at the left edge and next at the right edge. Next always
                // calls navigateToNextQuestion, and this screen adds no condition of its own.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back button
                    TextButton(
                        onClick = {
                            if (hasPrevious) {
                                // Moves back inside the survey while an earlier question exists.
                                viewModel.navigateToPreviousQuestion()
                            } else {
                                // On the first question, back leaves the survey and passes the
                                // category key to the caller.
                                onGoBack("STRESS")
                            }
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.Black
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.back)
                        )
                    }

                    // Next button
                    TextButton(
                        onClick = {
                            viewModel.navigateToNextQuestion()
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color(0xFF0661B7)
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.next),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        },
        containerColor = Color.Transparent
    )  { padding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
        ) {
            // The scaffold insets are applied by hand so the content clears the bottom bar.
            // Because the direction is fixed to Ltr, start and end resolve to left and right even
            // in a right-to-left locale.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = padding.calculateTopPadding(),
                        start = padding.calculateStartPadding(LayoutDirection.Ltr),
                        end = padding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = padding.calculateBottomPadding()
                    )
            ) {
                // Green header band with rounded bottom corners, always showing the same title
                // string.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = backgroundColor,
                            shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                        )
                        .padding(20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.secondary_assessment_title),
                        style = MaterialTheme.typography.titleLarge,
                        color = Color.White
                    )
                }
                Box(contentAlignment = Alignment.Center) {
                    // Main content
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // This fraction fills the progress bar. The list cannot be empty here
                        // because of the early return above. Example: index 2 of 10 questions
                        // gives (2 + 1) / 10 = 0.3, and the last question gives 1.0.
                        val progress = (currentIndex + 1).toFloat() / questions.size
                        // Progress bar
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                            .clip(RoundedCornerShape(50))
                            .background(Color(0xFFE9ECEF))
                        ) {
                            // fillMaxWidth(progress) comes before the padding, so the fraction is
                            // taken of the full track width. The 4 dp side and 2 dp vertical
                            // padding then inset the blue fill inside the 12 dp grey track.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(progress)
                                    .height(10.dp)
                                    .align(Alignment.CenterStart)
                                    .padding(vertical = 2.dp)
                                    .padding(horizontal = 4.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(Color(0xFF0D6EFD))
                            )
                        }



                        Spacer(modifier = Modifier.height(16.dp))
                        // Question text
                        Text(
                            text = stringResource(id = R.string.wellbeing_stress),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.align(Alignment.Start)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = question.title.toString(),
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // The first answer decides the widget for the whole question. A question
                        // with no answers gives null and falls into the else branch.
                        when (question.answers.firstOrNull()?.type) {
                            AnswerType.SIMPLE -> {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 25.5.dp)
                                ) {
                                    // Each card gets the view model and the question along with
                                    // its answer, so a tap can be recorded against the right
                                    // question.
                                    items(question.answers) { answer ->
                                        SimpleAnswerCard(answer, viewModel, question)
                                    }
                                }
                            }

                            AnswerType.MULTI_CHOICE -> {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 2.dp)
                                ) {
                                    // These cards receive only the answer, with no view model or
                                    // callback.
                                    items(question.answers) { answer ->
                                        MultiChoiceAnswerCard(
                                            answer = answer
                                        )
                                    }
                                }
                            }

                            AnswerType.RANGE -> {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                ) {
                                    // A range question keeps its chosen value in the inputValue of
                                    // its first answer.
                                    val currentAnswer = question.answers.firstOrNull()
                                    // The slider always runs up to 10 and starts at 0 only for the
                                    // question with order 1, otherwise at 1. A missing answer or
                                    // inputValue shows 1. For example, an inputValue of 7 shows as
                                    // 7f. Every change goes to onRangeAnswerChanged with the whole
                                    // question.
                                    MHFNumberSlider(
                                        maxValue = 10,
                                        minValue = if (question.order == 1) 0 else 1,
                                        value = currentAnswer?.inputValue?.toFloat() ?: 1f,
                                        onNumberSelected = {
                                            viewModel.onRangeAnswerChanged(question, it)
                                        },
                                    )

                                    // Only the question with order 11 shows a legend under the
                                    // slider. The legend is the start and end labels of the
                                    // motivation scale, joined on two lines.
                                    if (question.order == 11) {
                                        Text(
                                            text = stringResource(R.string.motivation_scale_start) + "\n" +
                                                    stringResource(R.string.motivation_scale_end),
                                            modifier = Modifier.padding(horizontal = 34.dp, vertical = 36.dp),
                                            style = MHFTheme.typography.body.large.regular.copy(color = MHFTheme.color.black),
                                            )

                                    }

                                }


                            }

                            else -> {
                                // In the else branch the motivation screen appears only while its
                                // flag is set. Its onDismiss does nothing, so only submitting
                                // closes it. Submitting clears the flag and then sets the
                                // confirmation flag, the same order as the dialog uses.
                                if (showMotivationScreen) {
                                    MotivationQuestionScreen(
                                        onDismiss = {},
                                        onSubmit = {
                                            viewModel.dismissmotivationquestion()
                                            viewModel.showConfirmation()
                                        }
                                    )
                                }
                            }
                        }

                        // Show encouragement at index 4
                        if (currentIndex == 4) {
                            // The encouragement card appears whenever the fifth question (index 4)
                            // is shown, whatever the answers are. It sits below any answer widget.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                                    .background(Color(0xFF0D6EFD), RoundedCornerShape(8.dp))
                                    .padding(16.dp)
                            ) {
                                Column {
                                    // These texts are literals rather than string resources, so
                                    // they do not follow the app's localisation.
                                    Text("Wow ! Impressionnant !", color = Color.White, fontWeight = FontWeight.Bold)
                                    Text("Vous livrez plus d'une que 75% des utilisateurs !", color = Color.White, fontSize = 12.sp)
                                    Text("Continuez comme \u00e7a !", color = Color.White, fontSize = 12.sp)
                                }
                            }
                        }


                    }
                }
            }
        }
    }
}
