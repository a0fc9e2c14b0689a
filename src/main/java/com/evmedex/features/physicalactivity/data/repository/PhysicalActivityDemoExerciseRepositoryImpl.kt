/*
 * Serves demo exercise data by delegating to the exercise data source and turning each data-layer
 * item into a domain exercise localized to the current language. Category lists and favorite
 * writes pass straight through, while the three list streams map every emission. The language
 * value is read when each emission is mapped, not once when the flow is built.
 */
package com.evmedex.features.physicalactivity.data.repository

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDemoExerciseDataSource
import com.evmedex.features.physicalactivity.data.mapper.toPhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategory
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PhysicalActivityDemoExerciseRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val physicalActivityDemoExerciseDataSource: PhysicalActivityDemoExerciseDataSource
) : PhysicalActivityDemoExerciseRepository {
    override suspend fun getPhysicalActivityDemoExerciseCategories(): List<PhysicalActivityDemoExerciseCategory> {
        return physicalActivityDemoExerciseDataSource.getExerciseCategories()
    }

    override fun getPhysicalActivityDemoExercisesByCategory(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>
    ): Flow<List<PhysicalActivityDemoExercise>> {
        // The category and filter list go to the data source unchanged. A language switch only
        // shows up in this stream's output when the source flow emits again, because the language
        // is read inside the map.
        return physicalActivityDemoExerciseDataSource.getExerciseByCategory(
            categoryType,
            filter
        ).map { it.map { exercise -> exercise.toPhysicalActivityDemoExercise(languageDatasource.currentLanguage.value) } }
    }

    override fun getPhysicalActivityDemoExercisesByCategoryLimit5(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>
    ): Flow<List<PhysicalActivityDemoExercise>> {
        // Same mapping as the unlimited stream; only the data-source query differs.
        return physicalActivityDemoExerciseDataSource.getExerciseByCategoryLimit5(
            categoryType,
            filter
        ).map { it.map { exercise -> exercise.toPhysicalActivityDemoExercise(languageDatasource.currentLanguage.value) } }
    }

    /**
     * Takes no category or filter arguments, so every favorite the source emits is mapped with the
     * same language rule.
     */
    override fun getFavoritePhysicalActivityDemoExercises(): Flow<List<PhysicalActivityDemoExercise>> {
        return physicalActivityDemoExerciseDataSource.getFavoriteExercise()
            .map { it.map { exercise -> exercise.toPhysicalActivityDemoExercise(languageDatasource.currentLanguage.value) } }
    }

    override suspend fun setFavoritePhysicalActivityDemoExercise(
        id: Int,
        isFavorite: Boolean
    ) {
        // Writes the flag through without mapping or checking whether the id exists.
        physicalActivityDemoExerciseDataSource.setFavoriteExercise(id, isFavorite)
    }
}
