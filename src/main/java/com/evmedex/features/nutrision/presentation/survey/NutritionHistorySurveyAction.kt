/*
 * User inputs from the survey screen: back, next, back navigation, and an answer choice tied to a
 * question id.
 */
package com.evmedex.features.nutrision.presentation.survey

import com.evmedex.features.nutrision.domain.models.NutritionSurveyAnswer

sealed interface NutritionHistorySurveyAction {
    data object OnBackClick : NutritionHistorySurveyAction
    data object OnNextClick : NutritionHistorySurveyAction
    data class OnAnswerSelected(
        val questionId: Int,
        val answer: NutritionSurveyAnswer
    ) : NutritionHistorySurveyAction
    data object OnBackNavigationClick : NutritionHistorySurveyAction
}
