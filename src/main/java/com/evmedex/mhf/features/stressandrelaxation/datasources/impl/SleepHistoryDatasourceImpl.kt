/*
 * Saves and reads sleep history records through the DAO, offering a streaming list of all records
 * and a one-shot lookup by date.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.SleepHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepHistoryDatasource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SleepHistoryDatasourceImpl @Inject constructor(
    private val sleepHistoryDao: SleepHistoryDao
) : SleepHistoryDatasource {

    /**
     * Although the method is named insert, it calls the DAO's upsert rather than an insert method.
     */
    override suspend fun insert(sleepHistoryEntity: SleepHistoryEntity) {
        sleepHistoryDao.upsert(sleepHistoryEntity)
    }

    override fun getSleepHistories(): Flow<List<SleepHistoryEntity>> {
        return sleepHistoryDao.getAllSleepHistory()
    }

    /**
     * The Long date is passed through as is; null comes back when the DAO finds no record for it.
     */
    override suspend fun getSleepHistoryByDate(date: Long): SleepHistoryEntity? {
        return sleepHistoryDao.getSleepHistoryByDate(date)
    }
}
