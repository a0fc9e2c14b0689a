package com.evmedex.features.nutrision.presentation.survey

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evmedex.features.nutrision.domain.models.NutritionSurveyAnswer

// Content of one row in the answers list: shows the answer and reports it for the question when clicked.
internal fun AnswersListItemContent(
    answers: List<NutritionSurveyAnswer>,
    selectedAnswers: Map<Int, NutritionSurveyAnswer>,
    questionId: Int,
    onAnswerSelected: (Int, NutritionSurveyAnswer) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val answer = answers[index]
    val isSelected = selectedAnswers[questionId] == answers[index]
    val onClick = remember(index, onAnswerSelected, questionId, answers) {
        { onAnswerSelected(questionId, answers[index]) }
    }
    AnswerButton(answer, isSelected, onClick)
}
