/*
 * One-off survey outcomes: either close the survey or go to the result with an Int.
 */
package com.evmedex.features.nutrision.presentation.survey

sealed interface NutritionHistorySurveyEvent {
    data object CloseSurvey: NutritionHistorySurveyEvent
    data class GoToResult(val result: Int): NutritionHistorySurveyEvent
}
