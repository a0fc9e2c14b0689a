/*
 * Contract for quick relaxation exercises: a stream of one user's exercises in one section, and a
 * stream of one exercise by id.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.repository

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import kotlinx.coroutines.flow.Flow

interface QuickReliefRepository {
    fun getQuickRelaxationExercises(userId: Int, sectionType: String): Flow<List<QuickRelaxationExercise>>
    fun getQuickRelaxationExercise(exerciseId: Int): Flow<QuickRelaxationExercise>
}
