/*
 * Loads the nutrition survey's questions with their answers and translations in one suspend call.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations

interface NutritionSurveyDataSource {
    suspend fun getNutritionSurveyQuestions(): List<QuestionWithAnswersAndTranslations>
}
