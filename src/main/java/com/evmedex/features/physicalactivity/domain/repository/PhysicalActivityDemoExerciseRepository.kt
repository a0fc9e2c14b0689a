/*
 * Declares the contract for demo exercise data. Categories come back as a one-shot suspend list,
 * while exercises per category and the favorites set come back as flows. The only write in the
 * contract is the suspend favorite setter keyed by an Int id.
 */
package com.evmedex.features.physicalactivity.domain.repository

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategory
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import kotlinx.coroutines.flow.Flow

interface PhysicalActivityDemoExerciseRepository {
    suspend fun getPhysicalActivityDemoExerciseCategories(): List<PhysicalActivityDemoExerciseCategory>
    fun getPhysicalActivityDemoExercisesByCategory(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>
    ): Flow<List<PhysicalActivityDemoExercise>>
    /**
     * Takes the same category and filter as the method above and returns the same type; only its
     * name sets it apart.
     */
    fun getPhysicalActivityDemoExercisesByCategoryLimit5(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>
    ): Flow<List<PhysicalActivityDemoExercise>>

    fun getFavoritePhysicalActivityDemoExercises(): Flow<List<PhysicalActivityDemoExercise>>
    suspend fun setFavoritePhysicalActivityDemoExercise(id: Int, isFavorite: Boolean)

}
