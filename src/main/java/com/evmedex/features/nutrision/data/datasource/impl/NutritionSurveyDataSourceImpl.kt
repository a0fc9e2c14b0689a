/*
 * Reads the nutrition survey from QuestionDao by a fixed type key, returning questions with
 * answers and translations.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.features.nutrision.data.datasource.NutritionSurveyDataSource
import com.evmedex.mhf.core.common.data.local.dao.QuestionDao
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations
import javax.inject.Inject

class NutritionSurveyDataSourceImpl @Inject constructor(
    private val questionDao: QuestionDao
) : NutritionSurveyDataSource {
    override suspend fun getNutritionSurveyQuestions(): List<QuestionWithAnswersAndTranslations> {
        // Only this fixed type is requested; changing the string changes which questions the
        // survey receives.
        return questionDao.getQuestionsWithAnswersAndTranslationsByType("NUTRITION_HISTORY")
    }
}
