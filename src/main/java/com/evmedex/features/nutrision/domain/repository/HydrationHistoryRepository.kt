/*
 * Declares suspending storage for hydration records and the hydration goal. Range queries return
 * records grouped under Long keys, and the single-date query returns a Flow of lists.
 */
package com.evmedex.features.nutrision.domain.repository

import com.evmedex.features.nutrision.domain.models.HydrationHistory
import kotlinx.coroutines.flow.Flow

interface HydrationHistoryRepository {

    suspend fun getHydrationHistory(
        start: Long,
        end: Long
    ) : Map<Long, List<HydrationHistory>>

    suspend fun getHydrationHistoryByDate(
        localDate: Long
    ): Flow<List<HydrationHistory>>

    suspend fun upsert(hydrationHistories: List<HydrationHistory>)

    suspend fun getHydrationGoal(): Int

    suspend fun setUpHydrationGoal(goal: Int)

}
