/*
 * Loads the nutrition survey questions with their answers from the repository unchanged. Any
 * sorting by each question's order field is left to callers.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.NutritionSurveyQuestion
import com.evmedex.features.nutrision.domain.repository.NutritionHistorySurveyRepository
import javax.inject.Inject

class GetNutritionHistorySurveyUseCase @Inject constructor(
    private val nutritionHistorySurveyRepository: NutritionHistorySurveyRepository
) {

    suspend operator fun invoke(): List<NutritionSurveyQuestion> {
        return nutritionHistorySurveyRepository.getNutritionHistorySurvey()
    }
}
