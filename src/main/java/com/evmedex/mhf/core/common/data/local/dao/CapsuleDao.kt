/*
 * Room DAO for the capsules table. It covers bulk insert and clearing, marking a capsule as seen,
 * resetting and counting completion, and counts of read capsules tied to task axes or task
 * categories on a given day. seen_at, published_at and the task dates are divided by 1000 before
 * SQLite's unixepoch conversion, so they hold epoch milliseconds. The day-level checks compare
 * calendar days in the device's local time.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntity
import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntityWithTranslations

import kotlinx.coroutines.flow.Flow

@Dao
interface CapsuleDao {

    @Transaction
    @Query("""
        SELECT COUNT(*) FROM capsules
        WHERE type = :type
        AND seen_at IS NOT NULL
        AND date(seen_at / 1000, 'unixepoch', 'localtime') = date('now','localtime')
    """)
    /**
     * Counts capsules of the type whose seen_at falls on today's local date. As a Flow, it runs
     * again whenever the capsules table changes.
     */
    fun countCapsulesSeenToday(type: String): Flow<Int>

    @Transaction
    @Query("""
        SELECT * FROM capsules
        WHERE type = :type
        ORDER BY published_at DESC
        LIMIT 1
    """)
    /**
     * There is no date filter. This emits the most recently published capsule of the type, or null
     * when the type has none.
     */
    fun getTodayCapsules(type: String): Flow<CapsuleEntityWithTranslations?>

    /**
     * REPLACE overwrites any row with the same key wholesale, so seen_at and completed take
     * whatever the incoming entities carry.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCapsules(capsules: List<CapsuleEntity>)

    @Transaction
    @Query("SELECT * FROM capsules WHERE type = :type ORDER BY published_at DESC")
    suspend fun getCapsulesByType(type: String): List<CapsuleEntityWithTranslations>

    @Transaction
    @Query("SELECT * FROM capsules WHERE type = :type ORDER BY published_at DESC")
    fun getCapsuleByType(type: String): Flow<List<CapsuleEntityWithTranslations>>

    @Transaction
    @Query("DELETE FROM capsules")
    suspend fun clearCapsules()

    @Transaction
    @Query("""
        UPDATE capsules 
        SET seen_at = :seenAt 
        WHERE id = :id
    """)
    /**
     * seenAt should be in epoch milliseconds to match the / 1000 in the date queries. An unknown
     * id updates nothing.
     */
    suspend fun setCapsuleSeenAt(id: Int, seenAt: Long)

    @Transaction
    @Query("""
        SELECT COUNT(*) FROM capsules 
        WHERE seen_at IS NOT NULL
    """)
    /**
     * Counts seen capsules across all types, with no date limit.
     */
    suspend fun getCapsulesReadCount(): Int

    // Reset completed capsules for a type
    @Query("""
        UPDATE capsules 
        SET completed = 0 
        WHERE type = :type AND completed = 1
    """)
    /**
     * Only rows of this type with completed = 1 are touched. Afterwards
     * countCompletedCapsulesByType returns 0 for the type.
     */
    suspend fun resetCompletedCapsulesByType(type: String)
    
    // Count completed capsules for a type
    @Query("""
        SELECT COUNT(*) FROM capsules 
        WHERE type = :type AND completed = 1
    """)
    suspend fun countCompletedCapsulesByType(type: String): Int





    @Transaction
    @Query("""
        SELECT COUNT(*) FROM capsules 
        WHERE seen_at IS NOT NULL 
            AND published_at IS NOT NULL 
            AND date(published_at / 1000, 'unixepoch', 'localtime') <= date(:date)
            AND type IN (
                SELECT relation_capsule 
                FROM task_axes 
                WHERE id = :axeId 
                AND date(start_date / 1000, 'unixepoch', 'localtime') <= date(:date)
                AND date(end_date / 1000, 'unixepoch', 'localtime') >= date(:date)
            )
    """)
    /**
     * date goes through SQLite date(), so an unparsable string gives NULL and the count is 0. A
     * capsule counts when it was seen, was published on or before that day, and its type is the
     * relation_capsule of axis axeId whose local start-to-end range covers the day.
     */
    suspend fun getReadCapsulesInAxisForDateAndAxis(axeId: String, date: String): Int

    @Query("""
        SELECT COUNT(*) 
        FROM capsules
        WHERE type IN (
            SELECT cat.relation_capsule
            FROM specifical_tasks st
            LEFT JOIN task_categories cat ON cat.id = st.category
            WHERE st.category IS NOT NULL
            AND date(:date) >= date(st.start_date / 1000, 'unixepoch', 'localtime')
            AND date(:date) <= date(st.end_date / 1000, 'unixepoch', 'localtime')
            AND st.status = 'TODO'
        )
        AND published_at IS NOT NULL
        AND date(published_at / 1000, 'unixepoch', 'localtime') <= date(:date)
        AND seen_at IS NOT NULL
    """)
    suspend fun getReadCapsulesInAxisForDate(date: String): Int

    
    @Query("""
        SELECT COUNT(*)
        FROM specifical_tasks st
        LEFT JOIN task_categories cat ON cat.id = st.category
        WHERE date(:date) >= date(st.start_date / 1000, 'unixepoch', 'localtime')
        AND date(:date) <= date(st.end_date / 1000, 'unixepoch', 'localtime')
        AND st.category IS NOT NULL
        AND cat.relation_capsule IS NOT NULL
        AND st.status = 'TODO'

    """)
    suspend fun getTotalCapsulesInAxisForDate( axeId: String,date: String): Int
}
