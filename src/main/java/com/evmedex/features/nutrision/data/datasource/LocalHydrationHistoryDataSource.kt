/*
 * Stores hydration history entries locally and reads them back, either as a Flow for one date or
 * as a map keyed by date over a start–end range.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity
import kotlinx.coroutines.flow.Flow

interface LocalHydrationHistoryDataSource {
    suspend fun addHydrationHistory(histories: List<HydrationHistoryEntity>)
    suspend fun getHydrationHistoryByDate(localDate: Long): Flow<List<HydrationHistoryEntity>>
    suspend fun getHydrationHistoriesByPeriod(start: Long, end: Long): Map<Long, List<HydrationHistoryEntity>>
}
