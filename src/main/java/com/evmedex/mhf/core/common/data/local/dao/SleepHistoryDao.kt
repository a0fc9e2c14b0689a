/*
 * Reads and writes sleep_history rows through Room, ordering newest first by sleepHistoryDate. The
 * full list is a Flow, and the other calls suspend.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SleepHistoryDao {

    @Query("SELECT * FROM sleep_history ORDER BY sleepHistoryDate DESC")
    fun getAllSleepHistory(): Flow<List<SleepHistoryEntity>>

    /**
     * This lookup, like the lookups by date and the latest entry, returns null when nothing
     * matches.
     */
    @Query("SELECT * FROM sleep_history WHERE sleepHistoryId = :id")
    suspend fun getSleepHistoryById(id: Int): SleepHistoryEntity?

    @Query("SELECT * FROM sleep_history WHERE sleepHistoryDate = :date")
    suspend fun getSleepHistoryByDate(date: Long): SleepHistoryEntity?

    @Query("SELECT * FROM sleep_history ORDER BY sleepHistoryDate DESC LIMIT 1")
    suspend fun getLastSleepHistory(): SleepHistoryEntity?

    @Upsert
    suspend fun upsert(sleepHistory: SleepHistoryEntity)

    /**
     * Deletes the row whose primary key matches the given entity.
     */
    @Delete
    suspend fun delete(sleepHistory: SleepHistoryEntity)

    /**
     * Empties the table in one statement.
     */
    @Query("DELETE FROM sleep_history")
    suspend fun deleteAll()
}
