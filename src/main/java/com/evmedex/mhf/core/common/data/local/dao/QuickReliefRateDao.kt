/*
 * Declares the Room DAO for per-user exercise ratings in quick_relief_rate, which Room implements
 * at build time. Inserts replace rows on key conflict, and deletes target one exercise and user
 * pair. Both Flow reads re-emit whenever the table changes, so the rating list and the like count
 * stay current.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface QuickReliefRateDao {

    /**
     * Re-emits the full list for the exercise after any write to quick_relief_rate.
     */
    @Query("SELECT * FROM quick_relief_rate WHERE exerciseId = :exerciseId")
    fun getQuickRateByExerciseId(exerciseId: String): Flow<List<QuickReliefRateEntity>>

    /**
     * REPLACE overwrites a rate that has the same primary key instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRate(rate: QuickReliefRateEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRates(rates: List<QuickReliefRateEntity>)

    @Query("DELETE FROM quick_relief_rate WHERE exerciseId = :exerciseId AND userId = :userId")
    suspend fun deleteRateByExerciseAndUser(exerciseId: String, userId: String)

    /**
     * Counts every stored rate row for the exercise as one like, and emits 0 when none exist.
     */
    @Query("SELECT COUNT(*) FROM quick_relief_rate WHERE exerciseId = :exerciseId")
    fun getLikesCountForExercise(exerciseId: String): Flow<Int>

    /**
     * Removes the rows matching both ids, and does nothing when none match.
     */
    @Query("DELETE FROM quick_relief_rate WHERE exerciseId = :exerciseId AND userId = :userId")
    suspend fun deleteRate(exerciseId: Int, userId: Int)
}
