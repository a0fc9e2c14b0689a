/*
 * Contract for storing a rating of a quick relief exercise and for deleting the rating that one
 * user gave one exercise.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.repository

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseRate

interface RateQuickReliefExerciseRepository {
    suspend fun insert(rateQuickReliefExercise: QuickReliefExerciseRate)
        suspend fun delete(exerciseId: Int, userId: Int)
}
