/*
 * Declares nutrition record storage. A start/end range yields a Flow of records, records are added
 * one at a time by suspension, and today's records come back as a plain list.
 */
package com.evmedex.features.nutrision.domain.repository

import com.evmedex.features.nutrision.domain.models.NutritionHistory
import kotlinx.coroutines.flow.Flow

interface NutritionHistoryRepository {

    suspend fun getPeriodicNutritionHistories(
        startDate: Long,
        endDate: Long
    ) : Flow<List<NutritionHistory>>


    suspend fun addNutritionHistory(nutritionHistory: NutritionHistory)

    suspend fun getTodayNutritionHistory() : List<NutritionHistory>

}
