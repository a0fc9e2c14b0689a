/*
 * Contract for demo exercises. Categories and favorite writes go through suspend calls. Favorites
 * and per-category exercise lists are streamed as Flows, and the category lists take a category
 * type and a list of filter strings.
 */
package com.evmedex.features.physicalactivity.data.datasource

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategory
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseWithTranslatedMessages
import kotlinx.coroutines.flow.Flow

interface PhysicalActivityDemoExerciseDataSource {
    suspend fun getExerciseCategories(): List<PhysicalActivityDemoExerciseCategory>
    /**
     * Writes the favorite flag for the exercise with this id, and getFavoriteExercise is the Flow
     * that reads that flag back.
     */
    suspend fun setFavoriteExercise(id: Int, isFavorite: Boolean)

    fun getFavoriteExercise(): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>>

    fun getExerciseByCategory(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>
    ): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>>

    fun getExerciseByCategoryLimit5(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>
    ): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>>
}
