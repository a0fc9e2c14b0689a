/*
 * Contract for per-night sleep history: a stream of all entries, one entry looked up by a date
 * value, and inserting an entry.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.repository

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import kotlinx.coroutines.flow.Flow

interface SleepHistoryRepository {
    fun getSleepHistories(): Flow<List<SleepHistory>>
    suspend fun getSleepHistoryByDate(date:Long): SleepHistory?
    suspend fun insertSleepHistory(sleepHistory: SleepHistory)
}
