/*
 * Contract for saved activity history: one suspend save and two Flow reads, one of all entries and
 * one of those between two Long date bounds.
 */
package com.evmedex.features.physicalactivity.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity
import kotlinx.coroutines.flow.Flow

interface PhysicalActivityHistoryDataSource {

    suspend fun savePhysicalActivityHistory(physicalActivityHistoryEntity: PhysicalActivityHistoryEntity)

    fun getPhysicalActivityHistory(): Flow<List<PhysicalActivityHistoryEntity>>

    fun getPhysicalActivityHistoryBetween(
        startDate: Long,
        endDate: Long
    ): Flow<List<PhysicalActivityHistoryEntity>>
}
