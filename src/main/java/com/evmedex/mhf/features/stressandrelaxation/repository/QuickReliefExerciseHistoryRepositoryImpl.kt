/*
 * Adapts the exercise history datasource to the domain repository, using the mapper extensions to
 * convert between domain models and entities in both directions. Writes go through upsert as a
 * suspend call, while reads return a flow that converts every list it emits.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository

import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseHistoryDatasource
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefExerciseHistoryRepository
import com.evmedex.mhf.features.stressandrelaxation.mapper.toQuickReliefExerciseHistory
import com.evmedex.mhf.features.stressandrelaxation.mapper.toQuickReliefExerciseHistoryEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuickReliefExerciseHistoryRepositoryImpl @Inject constructor(
    private val quickReliefExerciseHistoryDatasource: QuickReliefExerciseHistoryDatasource
) : QuickReliefExerciseHistoryRepository {
    override suspend fun upsert(quickReliefExerciseHistory: QuickReliefExerciseHistory) {
        quickReliefExerciseHistoryDatasource.upsert(quickReliefExerciseHistory.toQuickReliefExerciseHistoryEntity())
    }

    /**
     * Each list the datasource emits is converted item by item, so the order is kept and an empty
     * list stays empty.
     */
    override fun getExercisesHistory(): Flow<List<QuickReliefExerciseHistory>> {
        return quickReliefExerciseHistoryDatasource.getQuickReliefExercisesHistory()
            .map { it.map { exerciseHistoryEntity -> exerciseHistoryEntity.toQuickReliefExerciseHistory() } }
    }
}
