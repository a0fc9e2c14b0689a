/*
 * Draws one bilan question as a centred title above an input chosen by the question type, and
 * holds no state of its own. Physical-activity questions switch between a toggle list and a detail
 * editor, depending on the bilan state. Star, timer and BMI questions read their current values
 * from the answers. Any other type shows a range slider followed by the remaining answers as
 * choices. The caller must store what the callbacks report, or the input shows the old value on
 * the next recomposition.
 */
package com.evmedex.features.bilan.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.presentation.components.BilanStarRating
import com.evmedex.features.bilan.presentation.components.ChoiceQuestion
import com.evmedex.features.bilan.presentation.components.DynamicActivityDetailsSelector
import com.evmedex.features.bilan.presentation.components.MHFNumberSlider
import com.evmedex.features.bilan.presentation.components.PhysicalActivitySelector
import com.evmedex.features.bilan.presentation.components.SliderQuestion
import com.evmedex.features.bilan.presentation.components.TimeInputField
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * One bilan question: its text, then the input its type asks for. Every change goes out through
 * the callbacks; the shown values come back from the answers' stored responses.
 */
@Composable
fun QuestionCard(
    state: BilanState,
    question: BilanQuestion,
    onSelectAnswer: (questionId: Long, answerId: Long) -> Unit,
    onUpdateSlider: (questionId: Long, answerId: Long, value: Float) -> Unit,
    onUpdateActivityDetails: (BilanResponse) -> Unit,
    onUpdateTimer: (questionId: Long, answerId: Long, value: String) -> Unit,
    onSelectWeightOrHeight: (questionId: Long, answerId: Long, value: Float, isWeight: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = question.messageKey,
            style = MHFTheme.typography.heading.h3,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        // Only the first answer of type RANGE or RANGE_PA_GOAL becomes the slider; any further
        // range answer is treated as an ordinary choice below.
        val rangeAnswer = question.answers.firstOrNull {
            it.type == BilanAnswerType.RANGE || it.type == BilanAnswerType.RANGE_PA_GOAL
        }
        when (question.type) {
            BilanQuestionType.PHYSICAL_ACTIVITY ->
                if (state.isShowingActivityDetailsFor(question)) {
                    // Answers with a non-null response count as the chosen activities; minutes and
                    // intensity edits both report a whole response through the same callback.
                    DynamicActivityDetailsSelector(
                        selectedActivities = question.answers.filter { it.response != null },
                        onMinutesChanged = onUpdateActivityDetails,
                        onIntensityChanged = onUpdateActivityDetails,
                    )
                } else {
                    // Toggling an activity reports the question and answer ids through
                    // onSelectAnswer.
                    PhysicalActivitySelector(answers = question.answers, onToggle = onSelectAnswer)
                }

            // Only the first answer carries the rating; a null value from the rating component is
            // dropped rather than forwarded.
            BilanQuestionType.STAR_RATING -> question.answers.firstOrNull()?.let { answer ->
                BilanStarRating(answer) { qId, aId, v -> if (v != null) onUpdateSlider(qId, aId, v) }
            }

            BilanQuestionType.TIMER -> question.answers.forEach { answer ->
                // A stored "HH:MM" text gives the starting hours and minutes.
                val parts = answer.response?.textValue?.split(":").orEmpty()
                // Missing or non-numeric parts fall back to 0, e.g. a null response gives 0:00 and
                // "7:x" gives 7 hours 0 minutes.
                TimeInputField(
                    hours = parts.getOrNull(0)?.toIntOrNull() ?: 0,
                    minutes = parts.getOrNull(1)?.toIntOrNull() ?: 0,
                    messagetimer = answer.messageKey,
                    onTimeChange = { onUpdateTimer(question.id, answer.id, it) },
                )
            }

            // Any answer whose type is not WEIGHT is treated as a height.
            BilanQuestionType.BMI -> question.answers.forEach { answer ->
                val isWeight = answer.type == BilanAnswerType.WEIGHT
                Text(text = answer.messageKey)
                // Unset bounds default to 30–200 for weight and 100–220 for height. The shown
                // value is the stored response, else the answer's minimum, else that default
                // minimum, so a weight answer with nothing set starts at 30.
                MHFNumberSlider(
                    maxValue = answer.maxValue?.toInt() ?: if (isWeight) 200 else 220,
                    minValue = answer.minValue?.toInt() ?: if (isWeight) 30 else 100,
                    value = answer.response?.numericValue ?: answer.minValue ?: if (isWeight) 30f else 100f,
                    step = answer.step ?: 1f,
                    onNumberSelected = { onSelectWeightOrHeight(question.id, answer.id, it, isWeight) },
                )
            }

            else -> {
                // Slider questions may carry choice answers beside their range (e.g. a degradation
                // answer), so both parts are shown.
                if (rangeAnswer != null) {
                    // A null slider value is dropped, so only real values reach onUpdateSlider.
                    SliderQuestion(rangeAnswer) { qId, aId, v -> if (v != null) onUpdateSlider(qId, aId, v) }
                }
                // Choices keep their order; with no range answer, every answer becomes a choice.
                val choices = question.answers.filter { it != rangeAnswer }
                if (choices.isNotEmpty()) ChoiceQuestion(choices, onSelectAnswer)
            }
        }
    }
}
