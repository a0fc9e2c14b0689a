/*
 * Survey screen state: the loaded questions, chosen answers mapped by Int key so that a repeated
 * key replaces the earlier answer, the current page starting at 0, and whether moving on is
 * allowed.
 */
package com.evmedex.features.nutrision.presentation.survey

import com.evmedex.features.nutrision.domain.models.NutritionSurveyAnswer
import com.evmedex.features.nutrision.domain.models.NutritionSurveyQuestion

data class NutritionHistorySurveyState(
    val questionWithAnswers: List<NutritionSurveyQuestion> = emptyList(),
    val surveyAnswer: Map<Int, NutritionSurveyAnswer> = emptyMap(),
    val currentPage: Int = 0,
    val canContinue: Boolean = false,
)
