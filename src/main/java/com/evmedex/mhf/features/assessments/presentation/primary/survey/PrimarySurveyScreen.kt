/*
 * Drives a multi-step health survey from a view model that exposes its state as flows and takes
 * user actions through its methods. Each recomposition checks that state in a fixed order:
 * finished survey, loading, category result, final confirmation, then the current question, and
 * the first case that matches returns early. The bottom bar's Next handler decides between moving
 * on, skipping a question after a "NON" jump answer, opening activity details, or showing the
 * confirmation. Answers are drawn according to the type of a question's first answer, and every
 * selection goes back to the view model, which re-emits the updated questions.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.survey

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.designsystem.components.MHFSurveyBottomBarPager
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.primary.components.CategoryCompletionScreen
import com.evmedex.mhf.features.assessments.presentation.primary.components.DynamicActivityDetailsSelector
import com.evmedex.mhf.features.assessments.presentation.primary.components.MHFNumberSlider
import com.evmedex.mhf.features.assessments.presentation.primary.components.PhysicalActivitySelector

/**
 * Takes the view model from Hilt by default, so a caller or preview can pass its own instance;
 * onSurveyCompleted and onGoBack are the only exits to outer navigation.
 */
@Composable
fun PrimarySurveyScreen(
    viewModel: FirstSurveyViewModel = hiltViewModel(),
    onSurveyCompleted: () -> Unit,
    onGoBack: () -> Unit
) {
    // Each delegated read below subscribes this composable to one view-model flow, so a change to
    // any of them re-runs the whole function and re-evaluates the early-return branches from the
    // top.
    val isShowingActivityDetails by viewModel.isShowingActivityDetails.collectAsState()
    val showResults by viewModel.showResults.collectAsState()
    val showCategoryResult by viewModel.showCategoryResult.collectAsState()
    val questions by viewModel.questions.collectAsState()
    val currentIndex by viewModel.currentIndex.collectAsState()
    // hasNext and hasPrevious are read only by the bottom bar; hasNext being false is what marks
    // the current question as the last one.
    val hasNext by viewModel.hasNext.collectAsState()
    val hasPrevious by viewModel.hasPrevious.collectAsState()
    val isCurrentAnswered by viewModel.isCurrentQuestionAnswered.collectAsState()
    val completedCategory by viewModel.completedCategory.collectAsState()
    // showConfirmation is checked after the category result, so a pending category result hides
    // the confirmation until it is dismissed.
    val showConfirmation by viewModel.showConfirmation.collectAsState()
    // Handle navigation ONLY when showResults is true
    if (showResults) {
        // Keyed on Unit, the effect runs once while this branch stays composed, so later
        // recompositions with showResults still true do not call onSurveyCompleted again.
        LaunchedEffect(Unit) { onSurveyCompleted() }
        // Nothing else is drawn once results are requested; the caller is expected to navigate
        // away.
        return
    }

    // --- Loading State Handling ---
    if (questions.isEmpty()) {
        // An empty list is treated as "not loaded yet", and this is the only loading indicator the
        // screen has.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        // Returning here also guards every questions[...] lookup below, which would throw on an
        // empty list.
        return // Skip rendering the rest of the UI until data is ready
    }
    // ------------------------------
    // ---------------- CATEGORY RESULT ----------------
    // Determine the category logo based on the current/completed category
    val categorieslogo = if (currentIndex > 0) {
        // Get the logo based on the category of the completed question (index - 1)
        val completedCategoryTitle = questions[currentIndex - 1].surveyCategory?.title ?: "Nutrition de l’adulte"
        // Matching is on the exact category title text, including accents and the typographic
        // apostrophe, so any other spelling falls back to the nutrition icon. Example: with
        // currentIndex = 3, the title of questions[2] is used; "Sommeil" gives the sleep icon.
        when (completedCategoryTitle) {
            "Nutrition de l’adulte" -> com.evmedex.core.desingsystem.R.drawable.ic_sec_nutrition
            "Nutrition des mineurs" -> com.evmedex.core.desingsystem.R.drawable.ic_sec_nutrition
            "Sommeil" -> com.evmedex.core.desingsystem.R.drawable.ic_sec_sleep
            "Sédentarité / Activité physique" -> com.evmedex.core.desingsystem.R.drawable.ic_sec_physical
            "Stress" -> com.evmedex.core.desingsystem.R.drawable.ic_sec_stress
            else -> com.evmedex.core.desingsystem.R.drawable.ic_sec_nutrition // Fallback
        }
    } else {
        // At index 0 there is no earlier question to take a category from.
        com.evmedex.core.desingsystem.R.drawable.ic_sec_nutrition
    }
    // CATEGORY RESULT VIEW
    if (showCategoryResult && completedCategory != null) {
        // A delegated property cannot be smart-cast, so the null check above does not carry over
        // and the elvis operator is still needed, even though the empty fallback cannot be reached
        // here.
        val category = completedCategory ?: ""

        // Get the category object from the question that was just answered
        val answeredCategory = questions[currentIndex - 1].surveyCategory

        // The category result reads questions[currentIndex - 1], so it relies on currentIndex
        // being above 0 whenever showCategoryResult is set with a completed category.
        val feedback = answeredCategory?.feedback ?: "No feedback available."

        // The color string must be in a form android.graphics.Color.parseColor accepts, such as
        // "#RRGGBB" or "#AARRGGBB"; a string it cannot parse makes it throw during composition.
        val bgColorString = answeredCategory?.color

        // Falls back to white when the category has no color
        val bgColor = Color(
            if (bgColorString != null) android.graphics.Color.parseColor(bgColorString) else android.graphics.Color.WHITE
        )

        // Continue clears both the completed category and the result flag, and either one alone
        // would make the branch condition false on the next recomposition.
        CategoryCompletionScreen(
            title = category,
            iconRes = categorieslogo,
            subtitle = feedback,
            backgroundColor = bgColor,
            buttonText = stringResource(com.evmedex.core.desingsystem.R.string.continue_button),
            onPrimaryButtonClick = {
                viewModel.clearCompletedCategory()
                viewModel.dismissCategoryResult()
            }
        )
        // Stops here so the question screen is not drawn under the category result.
        return
    }

    // ---------------- CONFIRMATION ----------------
    if (showConfirmation) {

        // The confirmation describes the category of the last answered question, the one at
        // currentIndex.
        val answeredCategory = questions[currentIndex].surveyCategory

        // 1. Title is the Category Title
        val categoryTitle = answeredCategory?.title ?: "No feedback available."

        // 2. Subtitle is the Category Feedback
        val categoryFeedback = answeredCategory?.feedback ?: "No feedback available."

        // 3. Background color uses the category color, white otherwise
        val bgColorString = answeredCategory?.color
        // Same color rule as the category result: parsed when present, white when the category has
        // none.
        val bgColor = Color(
            if (bgColorString != null) android.graphics.Color.parseColor(bgColorString) else android.graphics.Color.WHITE
        )

        // "See my report" submits the survey; the view model is expected to raise showResults
        // afterward, which the first branch turns into onSurveyCompleted. "Go back" only hides the
        // confirmation and returns to the last question.
        CategoryCompletionScreen(
            title = categoryTitle,
            iconRes = categorieslogo,
            subtitle = categoryFeedback,
            backgroundColor = bgColor,
            buttonText = stringResource(com.evmedex.core.desingsystem.R.string.see_my_report),
            onPrimaryButtonClick = {
                viewModel.submitSurvey() },
            secondaryButtonText = stringResource(com.evmedex.core.desingsystem.R.string.go_back),
            onSecondaryButtonClick = { viewModel.hideConfirmation() }
        )
        // Keeps the question screen hidden while the confirmation is up.
        return
    }
    // ---------------- QUESTION SCREEN ----------------
    val question = questions[currentIndex]
    // The type is uppercased before matching, so "sommeil" and "SOMMEIL" both resolve to the sleep
    // name. Both nutrition types share one label, and a null or unknown type shows "Bilan". The
    // result goes in the header text, not in the Scaffold top bar.
    val categoryTitleTopBar = when (question.surveyCategory?.type?.uppercase()) {
        "NUTRITION_ADULTE", "NUTRITION_MINEUR" -> stringResource(com.evmedex.core.desingsystem.R.string.nutrition_feature_name)
        "SOMMEIL" -> stringResource(com.evmedex.core.desingsystem.R.string.sleep_feature_name)
        "ACTIVITE_PHYSIQUE" -> stringResource(com.evmedex.core.desingsystem.R.string.physical_activity_feature_name)
        "STRESS" -> stringResource(com.evmedex.core.desingsystem.R.string.stress_feature_name)
        else -> "Bilan"
    }

    // The top bar keeps the same assessment title on every question, and only its background
    // follows the current category color, falling back to white.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(com.evmedex.core.desingsystem.R.string.primary_assessment_title),
                titleColor = Color.White,
                titleAlign = TextAlign.Center,
                backgroundColor = Color(
                    questions[currentIndex].surveyCategory?.color?.let { colorString ->
                        android.graphics.Color.parseColor(colorString)
                    } ?: android.graphics.Color.WHITE
                ),


                )
        },
        bottomBar = {
            MHFSurveyBottomBarPager(
                currentSurvey = currentIndex + 1,
                onBack = {
                    if (isShowingActivityDetails) {
                        // While the minutes/intensity details are showing, Back returns to the
                        // activity selection list instead of leaving the question.
                        viewModel.showActivitySelection()

                    } else if (hasPrevious) {
                        // On any later question, Back moves one question back; onGoBack below runs
                        // only when there is no previous question.
                        viewModel.previous()
                    } else {
                        // Only if this is the very first question, call the external navigation handler
                        onGoBack()
                    }
                },
                onNext = {
                    if (hasNext) {
                        // Check if the first answer is of type JUMP
                        if (question.answers.firstOrNull()?.type == AnswerType.JUMP) {
                            // For a JUMP question, the answers are searched for the first selected
                            // one. If nothing is selected, the survey moves on normally.
                            val selectedAnswer = question.answers.firstOrNull { it.isSelected }
                            if (selectedAnswer != null && selectedAnswer.text.equals("NON", ignoreCase = true)) {
                                // A selected answer whose text is "NON" in any letter case skips
                                // the following question. For example, choosing "Non" calls
                                // skipNextQuestion, while "Oui" calls next.
                                viewModel.skipNextQuestion()
                            } else {
                                viewModel.next()
                            }
                        } else {
                            // Activity questions take two Next presses: the first, with the
                            // selection list showing, opens the minutes/intensity details; the
                            // second, with details showing, advances. On the last question the
                            // same two steps apply, and the second opens the confirmation.
                            if (question.answers.firstOrNull()?.type == AnswerType.ACTIVITE_PHYSIQUE && !isShowingActivityDetails) {
                                // Only switches the activity view to details mode; the question
                                // index does not change.
                                viewModel.showActivityDetails()
                            }
                            else
                            {
                                // Covers every other answer type, and activity questions whose
                                // details are already showing.
                                viewModel.next()
                            }
                        }
                    } else if (question.answers.firstOrNull()?.type == AnswerType.ACTIVITE_PHYSIQUE && !isShowingActivityDetails) {
                        // On the last question, an activity question still needs its details step
                        // before the confirmation can open.
                        viewModel.showActivityDetails()
                    } else {
                        // If this is the final question, show the confirmation screen
                        viewModel.showConfirmation()
                    }
                }
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { padding ->


            Column(modifier = Modifier.fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = padding.calculateTopPadding()-20.dp,
                    end = 0.dp,
                    bottom = padding.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // ---------------- HEADER ----------------
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // White header panel with only its bottom corners rounded, so it joins the top
                    // bar visually.
                    Column(
                        modifier = Modifier

                            .fillMaxWidth()
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(
                                    bottomStart = 20.dp,
                                    bottomEnd = 20.dp
                                )
                            )
                            .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Progress counts the current question as reached. Example: currentIndex 4
                        // of 10 questions gives 5 / 10 = 0.5, and the last question gives 1.0. The
                        // size cannot be zero, because the empty list returned earlier.
                        val progress = (currentIndex + 1).toFloat() / questions.size


                        // Gray track, 12dp tall; the fill drawn inside it is 10dp tall and inset
                        // by padding.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(12.dp)
                                .clip(RoundedCornerShape(50))
                                .background(Color(0xFFE9ECEF)) // Light gray track
                        ) {
                            // fillMaxWidth(progress) takes a fraction of the track width. The
                            // padding is applied after the width is set, so the blue fill sits
                            // inset from the track edges.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(progress) // This dynamically changes the width!
                                    .height(10.dp)
                                    .align(Alignment.CenterStart)
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(Color(0xFF0D6EFD)) // Progress fill

                            )
                        }
                        // Gap between the progress bar and the category label.
                        Spacer(Modifier.height(12.dp))


                        // ---------------- CATEGORY TITLE ----------------

                        Text(
                            text = categoryTitleTopBar,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )

                        // Bottom spacing inside the white header.
                        Spacer(modifier = Modifier.height(8.dp))

                    }


                    // ---------------- QUESTION CARD ----------------
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Space between the header panel and the question text.
                        Spacer(Modifier.height(12.dp))

                        // Question text
                        Text(
                            question.title,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.fillMaxWidth()
                        )

                        // ---------------- ANSWER LOGIC ----------------

                        when (question.answers.firstOrNull()?.type) {
                            // ===== SIMPLE =====
                            AnswerType.SIMPLE -> {
                                // Single choice: each tap goes to selectAnswer, and the view model
                                // decides which answer is marked selected. The selected answer is
                                // drawn filled blue with white text.
                                question.answers.forEach { answer ->
                                    val isSelected = answer.isSelected
                                    // Each answer is a full-width pill button; its colors come
                                    // only from the answer's isSelected flag.
                                    Button(
                                        onClick = { viewModel.selectAnswer(question.id, answer.id) },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 6.dp),
                                        shape = RoundedCornerShape(50),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = if (isSelected) Color(0xFF0057FF) else Color.White,
                                            contentColor = if (isSelected) Color.White else Color.Black
                                        ),
                                        border = BorderStroke(1.dp, Color.LightGray)
                                    ) {
                                        Text(text = answer.text)
                                    }
                                }
                            }

                            // ===== MULTI CHOICE =====
                            AnswerType.MULTI_CHOICE -> {
                                // Multiple choice: each tap toggles one answer in the view model,
                                // so several answers can stay selected at once.
                                question.answers.forEach { answer ->
                                    val isSelected = answer.isSelected
                                    // Selection shows only as a blue outline and blue text; the
                                    // button background stays unfilled.
                                    OutlinedButton(
                                        onClick = {
                                            viewModel.toggleMultiChoiceAnswer(
                                                questionId = question.id,
                                                answerId = answer.id
                                            )
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 6.dp),
                                        shape = RoundedCornerShape(50),
                                        colors = ButtonDefaults.outlinedButtonColors(
                                            contentColor = if (isSelected) Color(0xFF0057FF) else Color.Black
                                        ),
                                        border = BorderStroke(
                                            1.dp,
                                            if (isSelected) Color(0xFF0057FF) else Color.LightGray
                                        )
                                    ) {
                                        Text(text = answer.text)
                                    }
                                }
                            }

                            // ===== RANGE =====
                            AnswerType.RANGE -> {
                                // The range bounds come from the first answer. Missing values
                                // default to 0 and 100, so a question without bounds gets a 0–100
                                // slider.
                                val range = question.answers.firstOrNull()
                                val min = range?.minValue ?: 0
                                val max = range?.maxValue ?: 100


                                // The chosen number is sent to the view model as a string through
                                // updateRangeValue.
                                MHFNumberSlider(
                                    maxValue = max,
                                    minValue = min,
                                    onNumberSelected = {
                                        viewModel.updateRangeValue(question.id, it.toString())
                                    }
                                )
                            }

                            // ===== ACTIVITE_PHYSIQUE (Physical Activities) =====
                            AnswerType.ACTIVITE_PHYSIQUE -> {
                                // Collected inside this branch, so the subscription exists only
                                // while an activity question is on screen.
                                val selectedActivities by viewModel.selectedActivities.collectAsState()

                                // isShowingActivityDetails switches this question between two
                                // views: the activity list, and minutes/intensity inputs for the
                                // activities already selected.
                                if (!isShowingActivityDetails) {
                                    // Show the activity selection UI
                                    PhysicalActivitySelector(
                                        question = question,
                                        onToggleSelection = { answerId ->
                                            // Adds/removes the activity (no minutes/intensity)
                                            viewModel.toggleMultiChoiceAnswer(
                                                questionId = question.id,
                                                answerId = answerId
                                            )
                                        },
                                        onSelectionChange = { activities ->
                                            viewModel.updateSelectedActivities(activities)
                                        }
                                    )
                                } else {
                                    // Show the detail (minutes/intensity) screen if toggled
                                    DynamicActivityDetailsSelector(
                                        selectedActivities = selectedActivities,
                                        onMinutesChange = { activityId, minutes ->
                                            // Update value in ViewModel
                                            viewModel.setActivityMinutes(activityId, minutes.toInt())
                                        },
                                        onIntensityChange = { activityId, intensity ->
                                            // Update value in ViewModel
                                            viewModel.setActivityIntensity(activityId, intensity.toInt())
                                        }
                                    )
                                }
                            }

                            // ===== JUMP =====
                            AnswerType.JUMP -> {
                                // JUMP answers look and select exactly like SIMPLE ones; the
                                // difference is only in how Next acts on the selected text.
                                question.answers.forEach { answer ->
                                    val isSelected = answer.isSelected
                                    // The same pill button as SIMPLE; the selected answer's text
                                    // is read later by the Next handler.
                                    Button(
                                        onClick = { viewModel.selectAnswer(question.id, answer.id) },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 6.dp),
                                        shape = RoundedCornerShape(50),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = if (isSelected) Color(0xFF0057FF) else Color.White,
                                            contentColor = if (isSelected) Color.White else Color.Black
                                        ),
                                        border = BorderStroke(1.dp, Color.LightGray)
                                    ) {
                                        Text(text = answer.text)
                                    }
                                }
                            }
                            else -> {
                                // Reached for any other answer type, and also when a question has
                                // no answers, because firstOrNull then gives null.
                                Text("Type not supported yet.", modifier = Modifier.padding(16.dp))
                            }
                        }
                        // The weighted spacer takes the remaining height of the question column,
                        // keeping the content pinned to the top.
                        Spacer(modifier = Modifier.weight(1f))
                    }

                }
            }
        }
    }
