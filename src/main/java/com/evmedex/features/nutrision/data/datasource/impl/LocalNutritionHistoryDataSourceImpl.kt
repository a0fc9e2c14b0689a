/*
 * Backs local nutrition history with NutritionHistoryDao, forwarding every call without mapping:
 * one write that stores a history with its ingredient ids, a one-shot read for today and a Flow
 * over a date range.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.features.nutrision.data.datasource.LocalNutritionHistoryDataSource
import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntityWithIngredients
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalNutritionHistoryDataSourceImpl @Inject constructor(
    private val nutritionHistoryDao: NutritionHistoryDao
) : LocalNutritionHistoryDataSource {
    override suspend fun addNutritionHistory(
        nutritionHistory: NutritionHistoryEntity,
        ingredients: List<Int>
    ) {
        // Both the record and its ingredient ids go to one DAO method, so this layer makes no
        // separate inserts for the ingredient links.
        nutritionHistoryDao.insertNutritionHistoryWithIngredients(
            history = nutritionHistory,
            ingredientIds = ingredients
        )
    }

    override suspend fun getTodayNutritionHistory(): List<NutritionHistoryEntityWithIngredients> {
        // Which day counts as today is decided by the DAO; no date is passed from here.
        return nutritionHistoryDao.getTodayNutritionHistory()
    }

    /**
     * startDate and endDate are passed to the DAO under the same names.
     */
    override suspend fun getPeriodicNutritionHistories(
        startDate: Long,
        endDate: Long
    ): Flow<List<NutritionHistoryEntityWithIngredients>> {
        return nutritionHistoryDao.getAllNutritionHistoriesWithIngredients(
            startDate = startDate,
            endDate = endDate
        )
    }
}
