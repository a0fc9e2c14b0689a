/*
 * Backs local hydration history with HydrationHistoryDao: inserts and the per-date Flow pass
 * straight through, while the period read groups the DAO's rows by date.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.features.nutrision.data.datasource.LocalHydrationHistoryDataSource
import com.evmedex.mhf.core.common.data.local.dao.HydrationHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalHydrationHistoryDataSourceImpl @Inject constructor(
    private val hydrationHistoryDao: HydrationHistoryDao
) : LocalHydrationHistoryDataSource {

    override suspend fun addHydrationHistory(histories: List<HydrationHistoryEntity>) {
        hydrationHistoryDao.insert(hydrationHistoryEntities = histories)
    }

    override suspend fun getHydrationHistoryByDate(localDate: Long): Flow<List<HydrationHistoryEntity>> {
        return hydrationHistoryDao.getHydrationHistoryByDate(localDate)
    }

    override suspend fun getHydrationHistoriesByPeriod(start: Long, end: Long): Map<Long, List<HydrationHistoryEntity>> {
        val histories =  hydrationHistoryDao.getAllHydrationHistory(start = start, end = end)
        // groupBy keys by each entity's date and keeps DAO order within each key, so dates 100,
        // 200, 100 give {100: [first, third], 200: [second]}; dates without entries get no key and
        // an empty result gives an empty map.
        return histories.groupBy { it.date }
    }

}
