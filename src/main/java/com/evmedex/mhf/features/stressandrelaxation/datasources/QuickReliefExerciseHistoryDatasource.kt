/*
 * Per-exercise history storage: upsert writes a record, one flow watches a single exercise's
 * record (null when absent), and another watches all records.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseHistoryEntity
import kotlinx.coroutines.flow.Flow

interface QuickReliefExerciseHistoryDatasource {

    fun getQuickReliefExerciseHistory(exerciseId: Int): Flow<QuickReliefExerciseHistoryEntity?>

    suspend fun upsert(quickReliefExerciseHistoryEntity: QuickReliefExerciseHistoryEntity)

    fun getQuickReliefExercisesHistory(): Flow<List<QuickReliefExerciseHistoryEntity>>
}
