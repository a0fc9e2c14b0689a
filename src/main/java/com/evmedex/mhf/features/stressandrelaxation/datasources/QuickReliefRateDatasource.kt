/*
 * Rating storage for relief exercises: insert adds a rating, delete removes one user's rating for
 * an exercise, and flows report ratings and like counts.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity
import kotlinx.coroutines.flow.Flow

interface QuickReliefRateDatasource {

    suspend fun insert(quickReliefRateEntity: QuickReliefRateEntity)

    suspend fun delete(exerciseId: Int, userId: Int)

    /**
     * Takes the exercise id as a String, while delete takes an Int.
     */
    fun getQuickRateByExerciseId(reliefExerciseId: String): Flow<List<QuickReliefRateEntity>>

    fun getLikesCountForExercise(reliefExerciseId: String): Flow<Int>
}
