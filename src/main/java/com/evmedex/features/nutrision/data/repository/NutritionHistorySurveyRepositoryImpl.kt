/*
 * Loads nutrition survey questions from the data source and maps each to a domain question,
 * passing the mapper the language currently held by the language data source.
 */
package com.evmedex.features.nutrision.data.repository

import com.evmedex.features.nutrision.data.datasource.NutritionSurveyDataSource
import com.evmedex.features.nutrision.data.mapper.toDomain
import com.evmedex.features.nutrision.domain.models.NutritionSurveyQuestion
import com.evmedex.features.nutrision.domain.repository.NutritionHistorySurveyRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject

class NutritionHistorySurveyRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val dataSource: NutritionSurveyDataSource
) : NutritionHistorySurveyRepository {
    override suspend fun getNutritionHistorySurvey(): List<NutritionSurveyQuestion> {
        // The language value is read inside the lambda, once per question at call time, so each
        // call uses whatever language is set then.
        return dataSource.getNutritionSurveyQuestions().map { question ->
            question.toDomain(languageDatasource.currentLanguage.value)
        }
    }
}
