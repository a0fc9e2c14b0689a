/*
 * Appends physical activity history entries and streams them back, either all of them or those
 * whose date falls within a range; both Flows re-emit when the table changes.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface PhysicalActivityHistoryDao {

    /**
     * Default ABORT strategy: an entry whose key already exists fails instead of overwriting.
     */
    @Insert()
    suspend fun savePhysicalActivityHistory(physicalActivityHistory: PhysicalActivityHistoryEntity)

    @Query("""
        SELECT * FROM physical_activity_history
    """)
    fun getPhysicalActivityHistory(): Flow<List<PhysicalActivityHistoryEntity>>

    /**
     * Both bounds are inclusive; startDate and endDate must use the same unit as the stored
     * date values.
     */
    @Query("""
        SELECT * FROM physical_activity_history
        WHERE date >= :startDate AND date <= :endDate
    """)
    fun getPhysicalActivityHistoryBetween(startDate : Long, endDate: Long): Flow<List<PhysicalActivityHistoryEntity>>

}
