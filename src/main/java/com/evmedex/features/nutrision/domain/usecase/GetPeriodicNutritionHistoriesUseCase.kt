/*
 * Returns a Flow of nutrition records for a start/end range, passing both Long bounds to the
 * repository unchanged. Unlike the hydration range query, it yields flat lists rather than a
 * grouped map.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.repository.NutritionHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPeriodicNutritionHistoriesUseCase @Inject constructor(
    private val nutritionHistoryRepository: NutritionHistoryRepository
) {

    suspend operator fun invoke(
        startDate: Long,
        endDate: Long
    ): Flow<List<NutritionHistory>> {
        return nutritionHistoryRepository.getPeriodicNutritionHistories(startDate, endDate)
    }
}
