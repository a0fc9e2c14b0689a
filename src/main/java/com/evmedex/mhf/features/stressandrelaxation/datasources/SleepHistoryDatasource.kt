/*
 * Sleep history storage: a live list of all entries, a one-shot lookup by a Long date that returns
 * null when absent, and insertion.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources

import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import kotlinx.coroutines.flow.Flow

interface SleepHistoryDatasource {

    fun getSleepHistories(): Flow<List<SleepHistoryEntity>>

    suspend fun getSleepHistoryByDate(date: Long): SleepHistoryEntity?

    suspend fun insert(sleepHistoryEntity: SleepHistoryEntity)
}
