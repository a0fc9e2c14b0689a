/*
 * Declares a suspending source for the nutrition survey questions and their answers.
 */
package com.evmedex.features.nutrision.domain.repository

import com.evmedex.features.nutrision.domain.models.NutritionSurveyQuestion

interface NutritionHistorySurveyRepository {

    suspend fun getNutritionHistorySurvey(): List<NutritionSurveyQuestion>
}
