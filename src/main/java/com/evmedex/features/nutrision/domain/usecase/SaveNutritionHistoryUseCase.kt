/*
 * Saves one NutritionHistory entry by passing it to the repository's add call, as an injectable
 * object callers invoke like a function.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.repository.NutritionHistoryRepository
import javax.inject.Inject

class SaveNutritionHistoryUseCase @Inject constructor(
    private val nutritionHistoryRepository: NutritionHistoryRepository
) {
    /**
     * No exception is caught here, so any failure in the add call reaches the caller.
     */
    suspend operator fun invoke(nutritionHistory: NutritionHistory) {
        nutritionHistoryRepository.addNutritionHistory(nutritionHistory)
    }
}
