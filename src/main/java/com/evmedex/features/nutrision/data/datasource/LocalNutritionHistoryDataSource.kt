/*
 * Stores a nutrition history record together with the ids of its ingredients, and reads records
 * with their ingredients either live for a start–end date range or once for today.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntityWithIngredients
import kotlinx.coroutines.flow.Flow

interface LocalNutritionHistoryDataSource {
    suspend fun addNutritionHistory(
        nutritionHistory: NutritionHistoryEntity,
        ingredients: List<Int>
    )

    suspend fun getPeriodicNutritionHistories(
        startDate: Long,
        endDate: Long
    ): Flow<List<NutritionHistoryEntityWithIngredients>>

    suspend fun getTodayNutritionHistory(): List<NutritionHistoryEntityWithIngredients>
}
