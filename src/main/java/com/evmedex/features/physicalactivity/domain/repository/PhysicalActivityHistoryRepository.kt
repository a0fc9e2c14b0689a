/*
 * Declares storage for activity history: a suspend save, a flow of entries between two Long
 * bounds, and a suspend read and write of an Int duration goal.
 */
package com.evmedex.features.physicalactivity.domain.repository

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import kotlinx.coroutines.flow.Flow

interface PhysicalActivityHistoryRepository {
    suspend fun savePhysicalActivityHistory(physicalActivityHistory: PhysicalActivityHistory)
    fun getPhysicalActivityHistoriesBetween(startDate: Long, endDate: Long): Flow<List<PhysicalActivityHistory>>
    suspend fun getDurationGoal(): Int
    suspend fun setDurationGoal(duration: Int)
}
