/*
 * Stores and reads quick relief exercise history through the DAO, with two adjustments: the full
 * list drops null rows, and the single-exercise lookup is limited to the current day.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseHistoryEntity
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseHistoryDatasource
import com.evmedex.mhf.utils.format
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date
import javax.inject.Inject

class QuickReliefExerciseHistoryDataSourceImpl @Inject constructor(
    private val quickReliefExerciseHistoryDao: QuickReliefExerciseHistoryDao
) : QuickReliefExerciseHistoryDatasource {


    override suspend fun upsert(quickReliefExerciseHistoryEntity: QuickReliefExerciseHistoryEntity) {
        quickReliefExerciseHistoryDao.upsert(quickReliefExerciseHistoryEntity)
    }

    override fun getQuickReliefExercisesHistory(): Flow<List<QuickReliefExerciseHistoryEntity>> {
        // The DAO's list may hold null entries; filterNotNull removes them so collectors get a
        // list of non-null entities.
        return quickReliefExerciseHistoryDao.getQuickReliefExercisesHistory().map { it.filterNotNull() }
    }

    /**
     * Today's date is formatted once, when this method is called, so a flow kept open past
     * midnight still queries the earlier day.
     */
    override fun getQuickReliefExerciseHistory(exerciseId: Int): Flow<QuickReliefExerciseHistoryEntity?> {
        return quickReliefExerciseHistoryDao.getQuickReliefExerciseHistory(
            exerciseId,
            Date().format("yyyy-MM-dd")
        )
    }

}
