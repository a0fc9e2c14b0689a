/*
 * Declares Room queries, inserts and deletes for the sleep_activity table, with reads returning
 * activities together with their translations. List reads are Flows that update with the table,
 * while the single lookup and all writes are suspend calls.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityWithTranslations

import kotlinx.coroutines.flow.Flow

@Dao
interface SleepActivityDao {
    @Transaction
    @Query("SELECT * FROM sleep_activity")
    fun getAllSleepActivities(): Flow<List<SleepActivityWithTranslations>>

    /**
     * Returns only rows whose source matches exactly, ordered by id ascending.
     */
    @Transaction
    @Query("SELECT * FROM sleep_activity WHERE source = :source ORDER BY id")
    fun getSleepActivitiesBySource(source: String): Flow<List<SleepActivityWithTranslations>>

    /**
     * Returns null when no activity has this id.
     */
    @Transaction
    @Query("SELECT * FROM sleep_activity WHERE id = :id")
    suspend fun getSleepActivityById(id: Int): SleepActivityWithTranslations?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepActivity(sleepActivity: SleepActivityEntity)

    /**
     * REPLACE deletes any row that conflicts and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepActivities(sleepActivities: List<SleepActivityEntity>)

    @Delete
    suspend fun deleteSleepActivity(sleepActivity: SleepActivityEntity)

    @Query("DELETE FROM sleep_activity")
    suspend fun deleteAllSleepActivities()
}
