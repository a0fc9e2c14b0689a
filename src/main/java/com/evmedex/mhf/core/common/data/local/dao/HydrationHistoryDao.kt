/*
 * Declares Room access to hydration history: a batch insert that replaces conflicting rows, a
 * one-shot range read, and an observed read for one exact date.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface HydrationHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(hydrationHistoryEntities: List<HydrationHistoryEntity>)

    /**
     * BETWEEN includes both bounds, so rows dated exactly start or end are returned.
     */
    @Query("SELECT * FROM hydration_history WHERE date BETWEEN :start AND :end")
    suspend fun getAllHydrationHistory(start: Long, end: Long): List<HydrationHistoryEntity>

    @Query("SELECT * FROM hydration_history WHERE date = :date")
    fun getHydrationHistoryByDate(date: Long): Flow<List<HydrationHistoryEntity>>
}
