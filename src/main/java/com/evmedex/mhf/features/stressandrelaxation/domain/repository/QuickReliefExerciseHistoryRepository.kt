/*
 * Contract for reading the quick relief exercise history as a stream and for writing single
 * history entries.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.repository

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseHistory
import kotlinx.coroutines.flow.Flow

interface QuickReliefExerciseHistoryRepository {
    fun getExercisesHistory(): Flow<List<QuickReliefExerciseHistory>>
    suspend fun upsert(quickReliefExerciseHistory: QuickReliefExerciseHistory)
}
