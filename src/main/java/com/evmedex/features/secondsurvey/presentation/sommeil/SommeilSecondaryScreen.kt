/*
 * Draws one sleep questionnaire question at a time from the flows of SleepSurveyViewModel. It also
 * picks what to show around that question: an empty screen, the completion screen, or the question
 * itself, with the motivation dialog on top when that flag is set. User input goes back to the
 * view model through callbacks such as onTimeAnswerEntered, onInputValueChanged,
 * onRangeAnswerChanged and onSimpleAnswerSelected. The view model's flows then re-emit, and the
 * screen recomposes with the new index and answers. The end of the survey runs in order: the
 * dialog's button dismisses the dialog and raises the confirmation flag, and the completion
 * screen's button clears that flag before calling onSurveyCompleted.
 */
package com.evmedex.features.secondsurvey.presentation.sommeil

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
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.primary.components.CategoryCompletionScreen
import com.evmedex.mhf.features.assessments.presentation.primary.components.MHFNumberSlider
import com.evmedex.mhf.features.assessments.presentation.secondary.components.HoursTimer
import com.evmedex.mhf.features.assessments.presentation.secondary.components.MinutesTimer
import com.evmedex.mhf.features.assessments.presentation.secondary.components.TimeInputField

/**
 * Every visible value comes from the view model's flows; the only local state is the per-question
 * input text kept in the time, hour and minute branches. onGoBack is called only when the back
 * button is tapped on a question that has no previous question.
 */
@Composable
fun SleepSurveyScreen(
    viewModel: SleepSurveyViewModel = hiltViewModel(),
    onSurveyCompleted: () -> Unit,
    onGoBack: (String) -> Unit,
) {
    // The question list and the current index are collected separately, so one emission can
    // briefly pair a new index with an old list; the getOrNull call below covers that case.
    val questions by viewModel.state.collectAsState()
    val currentQuestionIndex by viewModel.currentQuestionIndex.collectAsState()
    val hasNextQuestion by viewModel.hasNextQuestion.collectAsState()
    val hasPreviousQuestion by viewModel.hasPreviousQuestion.collectAsState()
    // This return comes before the confirmation check, so an empty list or an out-of-range index
    // draws nothing at all, not even the completion screen. Past this line, questions.size is at
    // least 1, which the progress fraction relies on.
    val currentQuestion = questions.getOrNull(currentQuestionIndex) ?: return
    // The same colour fills the header band and is passed to the completion screen, so both match.
    val backgroundColor = Color(0xFF67BEA4)
    val showDialog by viewModel.showMotivationDialog.collectAsState()
    val showConfirmation by viewModel.showConfirmation.collectAsState()
    // The context is captured once and passed to the view model's message builders, which take a
    // Context rather than reading resources here.
    val context = LocalContext.current

    // Confirmation takes priority over everything below it. While the flag is true, neither the
    // dialog nor the question UI is composed.
    if (showConfirmation) {
        // The title and subtitle are computed by the view model during each composition of this
        // branch. Tapping the button clears the flag before the completion callback runs.
        CategoryCompletionScreen(
            title = viewModel.getSleepLevel(),
            iconRes = R.drawable.ic_sec_sleep,
            subtitle = viewModel.getSleepLevelMessage(context),
            backgroundColor = backgroundColor,
            buttonText = stringResource(R.string.finish),
            onPrimaryButtonClick = {
                viewModel.dismissConfirmation()
                onSurveyCompleted()
            },
        )
        // Returning here skips the dialog and the Scaffold for this composition.
        return
    }

    // There is no return after the dialog, so the question UI stays composed underneath it.
    // Confirming runs dismissMotivationDialog and then showConfirmation, so the next composition
    // takes the branch above.
    if (showDialog) {
        MHFDialog(
            title = stringResource(R.string.information),
            description = stringResource(R.string.super_pop),
            primaryActionText = stringResource(R.string.understood),
            onPrimaryActionClick = {
                viewModel.dismissMotivationDialog()
                viewModel.showConfirmation()
            },
        )
    }

    // The bottom bar has a 1dp border and white background with only the top corners rounded; its
    // height feeds into paddingValues for the content.
    Scaffold(containerColor = Color.Transparent, bottomBar = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    Color(0xFFCED4DA),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // SpaceBetween pins the back button to the start and the forward button to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Back has two outcomes: step to the previous question inside the survey, or leave
                // the screen.
                TextButton(
                    onClick = {
                        if (hasPreviousQuestion) {
                            viewModel.navigateToPreviousQuestion()
                        } else {
                            // On the first question the screen hands the fixed key "SOMMEIL" to
                            // the caller instead of navigating itself.
                            onGoBack("SOMMEIL")
                        }
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color.Black,
                    )
                ) {
                    // The label is a literal string here, while the other texts on this screen
                    // come from string resources.
                    Text(
                        text = "Retour"
                    )
                }

                // The forward button has no branch of its own. Every tap calls
                // navigateToNextQuestion, and what happens after the last question is decided in
                // the view model.
                TextButton(
                    onClick = {
                        viewModel.navigateToNextQuestion()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color(0xFF0661B7),
                    )
                ) {
                    Text(
                        text = "Suivant"
                    )
                }


            }
        }
    }) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            // Start and end padding are resolved with LayoutDirection.Ltr, so in a right-to-left
            // layout they still use left-to-right values. The bottom padding keeps the content
            // clear of the bottom bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = paddingValues.calculateBottomPadding()
                    )
            ) {
                // This is a coloured header band with only the bottom corners rounded, sitting
                // directly under the Scaffold's top padding.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            backgroundColor,
                            shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
                        )
                        .padding(20.dp)
                ) {
                    Text(
                        stringResource(R.string.secondary_assessment_title),
                        style = MaterialTheme.typography.titleLarge,
                        color = Color.White
                    )
                }

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center

                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The grey track is 12dp tall and the blue fill inside it is 10dp, so the
                        // fill shows as an inset bar.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp)
                                .clip(RoundedCornerShape(50))
                                .background(Color(0xFFE9ECEF))
                        ) {
                            // The fill fraction counts the current question as done. For example,
                            // index 2 of 5 questions gives (2 + 1) / 5 = 0.6, and the last
                            // question gives 1.0. The horizontal padding comes after fillMaxWidth,
                            // so it shrinks the drawn bar inside that fraction.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth((currentQuestionIndex + 1) / questions.size.toFloat())
                                    .height(10.dp)
                                    .align(Alignment.CenterStart)
                                    .padding(vertical = 2.dp)
                                    .padding(horizontal = 4.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(Color(0xFF0D6EFD))
                            )
                        }
                        Spacer(Modifier.height(16.dp))

                        // This section heading is the same for every question; only the text below
                        // it changes.
                        Text(
                            text = stringResource(R.string.sleep_title),
                            modifier = Modifier
                                .align(Alignment.Start),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            text = currentQuestion.title.toString(),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.height(24.dp))
                        // Only the first answer's type chooses the input widget. A question with
                        // no answers shows nothing below its title, and types that are not listed
                        // fall to the empty else branch.
                        currentQuestion.answers.firstOrNull()?.let { answer ->
                            when (answer.type) {
                                AnswerType.HOURS_AND_MINUTES -> {
                                    // The state is seeded once per question from the stored answer,
                                    // or "20:30" when there is none. After that, only onTimeChanged
                                    // replaces it.
                                    var inputValue by remember(currentQuestionIndex) {
                                        // Because remember is keyed on currentQuestionIndex,
                                        // moving to another question runs this initializer again,
                                        // while recompositions on the same question keep the
                                        // edited text.
                                        mutableStateOf(
                                            currentQuestion.answers.firstOrNull()?.inputValue ?: "20:30"
                                        )
                                    }
                                    // The text is expected as "H:MM" or "HH:MM". For example,
                                    // "07:45" splits into ["07", "45"] and gives hour 7 and minute
                                    // 45.
                                    val parts = inputValue.split(":")
                                    // Each part falls back separately. "abc" gives 20 and 30, and
                                    // "9" gives hour 9 with the default minute 30.
                                    val initialHour = parts.getOrNull(0)?.toIntOrNull() ?: 20
                                    val initialMinute = parts.getOrNull(1)?.toIntOrNull() ?: 30
                                    
                                    // Set default values for hour and minute
                                    viewModel.onTimeAnswerEntered(currentQuestion, initialHour, initialMinute)
                                    // The message is read right after the parsed time is passed to
                                    // the view model in the same composition.
                                    val message = viewModel.getTimerMessage(context, currentQuestion)
                                    // The callback stores the formatted text first, so the next
                                    // composition parses the new value. If a part does not parse,
                                    // null is passed for that part to onTimeAnswerEntered, unlike
                                    // the fallbacks used on first display.
                                    TimeInputField(
                                        hours = initialHour,
                                        minutes = initialMinute,
                                        messagetimer = message, // Use the dynamic message
                                        onTimeChange = { formatted ->
                                            inputValue = formatted
                                            val newParts = formatted.split(":")
                                            val hour = newParts.getOrNull(0)?.toIntOrNull()
                                            val minute = newParts.getOrNull(1)?.toIntOrNull()
                                            viewModel.onTimeAnswerEntered(currentQuestion, hour, minute)
                                        }
                                    )

                                }

                                AnswerType.HOURS_ONLY -> {
                                    // The state is seeded once per question from the stored answer,
                                    // or "6" when there is none. It is written back to the view
                                    // model on every composition, not only on change.
                                    var hourValue by remember(currentQuestionIndex) {
                                        // The stored answer's inputValue takes precedence over the
                                        // default, so returning to an answered question shows the
                                        // earlier choice.
                                        mutableStateOf(currentQuestion.answers.firstOrNull()?.inputValue ?: "6")
                                    }
                                    // Set default value
                                    viewModel.onInputValueChanged(currentQuestion, hourValue)
                                    
                                    // A stored value that is not an integer shows as 6 on the
                                    // picker, while the original text is still what gets written
                                    // back to the view model.
                                    HoursTimer(
                                        hours = hourValue.toIntOrNull() ?: 6,
                                        onHoursChange = { selectedHour ->
                                            hourValue = selectedHour.toString()
                                            viewModel.onInputValueChanged(currentQuestion, selectedHour.toString())
                                        }
                                    )
                                }

                                AnswerType.MINUTES_ONLY -> {
                                    // The state is seeded once per question from the stored answer,
                                    // or "30" when there is none. It is written back to the view
                                    // model on every composition.
                                    var durationValue by remember(currentQuestionIndex) {
                                        // Like the hours branch, this is keyed on the question
                                        // index, so each question keeps its own seed.
                                        mutableStateOf(currentQuestion.answers.firstOrNull()?.inputValue ?: "30")
                                    }
                                    // Set default value
                                    viewModel.onInputValueChanged(currentQuestion, durationValue)
                                    
                                    // A stored value that is not numeric shows as 30, but the
                                    // unparsed text is still what is passed to onInputValueChanged
                                    // above.
                                    MinutesTimer(
                                        minutes = durationValue.toIntOrNull() ?: 30,
                                        onMinutesChange = { selectedDuration ->
                                            durationValue = selectedDuration.toString()
                                            viewModel.onInputValueChanged(currentQuestion, selectedDuration.toString())
                                        }
                                    )
                                }

                                // The range input is a slider plus, for one question, a caption;
                                // it keeps no local state and always reads the stored answer.
                                AnswerType.RANGE -> {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // A null inputValue gives 1f. A non-null value must parse
                                        // as a float, because toFloat throws otherwise.
                                        val value = answer.inputValue?.toFloat() ?: 1f
                                        // The maximum is fixed at 10. Only the question with
                                        // order 1 starts at 0; every other question starts at 1.
                                        MHFNumberSlider(
                                            maxValue = 10,
                                            minValue = if (currentQuestion.order == 1) 0 else 1,
                                            value = value,
                                            onNumberSelected = {  value ->
                                                viewModel.onRangeAnswerChanged(currentQuestion, value)
                                            }
                                        )
                                        
                                        // Display motivation scale labels only for question 19
                                        if (currentQuestion.order == 19) {
                                            // Two resource strings are joined by a newline, so the
                                            // start and end labels sit on separate lines under the
                                            // slider.
                                            Text(
                                                text = stringResource(R.string.motivation_scale_start) + "\n" + stringResource(R.string.motivation_scale_end),
                                                style = MHFTheme.typography.body.large.regular.copy(
                                                    color = MHFTheme.color.black
                                                ),
                                                modifier = Modifier
                                                    .padding(horizontal = 34.dp, vertical = 36.dp)
                                            )
                                        }
                                    }
                                }

                                // Only SIMPLE reaches this arm; the trailing comma adds no second
                                // type.
                                AnswerType.SIMPLE,

                                    -> {
                                    // This lazy list is nested in a non-scrolling Column, so it
                                    // gets whatever height is left below the question text.
                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 25.5.dp),
                                    ) {
                                        // A row is drawn for each answer of the question. A tap
                                        // sends both the question and that answer, and the view
                                        // model decides which answers end up selected.
                                        items(currentQuestion.answers) { selectedAnswer ->
                                            SommeilSurveyItem(
                                                selectedAnswer = selectedAnswer,
                                                switchSelection = {
                                                    viewModel.onSimpleAnswerSelected(currentQuestion, selectedAnswer)
                                                }
                                            )

                                        }
                                    }
                                }

                                // Multiple-choice answers are listed for display only.
                                AnswerType.MULTI_CHOICE -> {
                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 2.dp)
                                    ) {
                                        // isPlainQuestion is set and switchSelection is an empty
                                        // lambda, so tapping a row here changes nothing from this
                                        // screen.
                                        items(currentQuestion.answers) { item ->
                                            SommeilSurveyItem(

                                                selectedAnswer = item,
                                                isPlainQuestion = true,
                                                switchSelection = { }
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
}
