/*
 * Returns the NutritionHistory entries the repository gives for today, wrapped as an injectable
 * object that callers invoke like a function.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.repository.NutritionHistoryRepository
import javax.inject.Inject

class GetTodayNutritionHistoryUseCase @Inject constructor(
    private val nutritionHistoryRepository: NutritionHistoryRepository
) {
    /**
     * Suspends until the repository call finishes and returns its list as is.
     */
    suspend operator fun invoke(): List<NutritionHistory> {
        return nutritionHistoryRepository.getTodayNutritionHistory()
    }
}
