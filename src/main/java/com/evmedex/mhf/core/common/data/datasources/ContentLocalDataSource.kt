/*
 * Declares local loaders for the nutrition history survey questions and their translations, each
 * returning a nullable list.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.mhf.core.common.data.remote.dto.QuestionWithAnswersDto
import com.evmedex.mhf.core.common.data.remote.dto.TranslationDto

interface ContentLocalDataSource {
    suspend fun getLocalNutritionHistorySurvey(): List<QuestionWithAnswersDto>?
    suspend fun getLocalNutritionHistorySurveyTranslation(): List<TranslationDto>?
}
