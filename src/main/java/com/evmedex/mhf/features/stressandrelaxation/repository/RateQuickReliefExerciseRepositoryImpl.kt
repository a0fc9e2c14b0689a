/*
 * Adapts domain rating operations to the local rate datasource: insert converts a
 * QuickReliefExerciseRate into its local entity before storing it, and delete forwards the
 * exercise and user ids unchanged.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository

import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefRateDatasource
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseRate
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.RateQuickReliefExerciseRepository
import com.evmedex.mhf.features.stressandrelaxation.mapper.toLocalEntity

import javax.inject.Inject

class RateQuickReliefExerciseRepositoryImpl @Inject constructor(
    private val quickReliefRateDatasource: QuickReliefRateDatasource
) : RateQuickReliefExerciseRepository {

    override suspend fun insert(rateQuickReliefExercise: QuickReliefExerciseRate) {
        quickReliefRateDatasource.insert(rateQuickReliefExercise.toLocalEntity())
    }

    /**
     * A rating is removed by the exercise and user id pair alone, so the caller needs no rating
     * object to delete one.
     */
    override suspend fun delete(exerciseId: Int, userId: Int) {
        quickReliefRateDatasource.delete(
            exerciseId = exerciseId,
            userId = userId,
        )
    }

}
