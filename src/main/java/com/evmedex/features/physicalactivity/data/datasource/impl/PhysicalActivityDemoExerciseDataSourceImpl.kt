/*
 * Serves demo exercises by wrapping a DAO: categories come from a fixed in-memory list, while
 * exercise queries start from a DAO flow built by ExerciseQueryBuilder from the filter strings and
 * are then refined in memory. Each query flow drops repeated equal emissions, may remove exercises
 * by their piscine field, and keeps only the requested category. Favorite reads and writes pass
 * straight through to the DAO.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDemoExerciseDataSource
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategory
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDemoExerciseDao
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseWithTranslatedMessages

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest


/**
 * The injected DAO is the only state, and each exercise call asks it for a new flow.
 */
@Suppress("MagicNumber")
class PhysicalActivityDemoExerciseDataSourceImpl @Inject constructor(
    private val physicalActivityDemoExerciseDao: PhysicalActivityDemoExerciseDao
): PhysicalActivityDemoExerciseDataSource {
    /**
     * Built fresh on each call without touching the DAO, and callers receive the categories in
     * this order.
     */
    override suspend fun getExerciseCategories(): List<PhysicalActivityDemoExerciseCategory> = listOf(
        PhysicalActivityDemoExerciseCategory(
            type = PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT,
            name = "Reinforcement",
        ),
        PhysicalActivityDemoExerciseCategory(
            type = PhysicalActivityDemoExerciseCategoryType.BALANCE,
            name = "Body Muscles",
        ),
        PhysicalActivityDemoExerciseCategory(
            type = PhysicalActivityDemoExerciseCategoryType.STRETCHING,
            name = "Stretching",
        ),
    )

    /**
     * No size limit applies here, and the category predicates are independent, so an exercise
     * flagged for several categories appears in each of them.
     */
    override fun getExerciseByCategory(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>,
    ): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>> =
        physicalActivityDemoExerciseDao.getAllExercises(ExerciseQueryBuilder.buildQuery(filter))
            .distinctUntilChanged()
            .map { exercises ->
                val filteredList = exercises.toMutableList()
                // The piscine check runs after the DAO query on a mutable copy, so the DAO's
                // emitted list is left unchanged; without PISCINE_N in the filter, nothing is
                // removed.
                if ("PISCINE_N" in filter) {
                    filteredList.removeAll { it.demoExercise.piscine == "O" }
                }

                when(categoryType){
                    PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT ->
                        filteredList.filter { it.demoExercise.isReinforcement() }
                    PhysicalActivityDemoExerciseCategoryType.STRETCHING -> filteredList.filter { it.demoExercise.isStretching() }
                    PhysicalActivityDemoExerciseCategoryType.BALANCE -> filteredList.filter { it.demoExercise.isBalance() }
                }
            }

    override fun getExerciseByCategoryLimit5(
        categoryType: PhysicalActivityDemoExerciseCategoryType,
        filter: List<String>,
    ): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>> =
        physicalActivityDemoExerciseDao.getAllExercises(ExerciseQueryBuilder.buildQuery(filter))
            .distinctUntilChanged()
            .map { exercises ->
                val filteredList = exercises.toMutableList()
                if ("PISCINE_N" in filter) {
                    filteredList.removeAll { it.demoExercise.piscine == "O" }
                }

                // Unlike getExerciseByCategory, this narrows the overlaps: stretching excludes
                // reinforcement exercises, and balance is the else branch.
                when(categoryType){
                    PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT ->
                        filteredList.filter { it.demoExercise.isReinforcement() }
                    PhysicalActivityDemoExerciseCategoryType.STRETCHING -> {
                        filteredList.filter { it.demoExercise.isStretching() && !it.demoExercise.isReinforcement()  }
                    }
                    else -> filteredList.filter {
                        // Keeps balance exercises, except those flagged as both reinforcement and stretching.
                        it.demoExercise.isBalance() &&
                            !(it.demoExercise.isReinforcement() && it.demoExercise.isStretching())
                    }
                }
            }.mapLatest {
                // Keeps the first five in DAO order, so eight matches emit five, three emit three
                // and none emits an empty list.
                it.take(5)
            }

    /**
     * Returns the DAO flow as is, without the category or piscine filtering used above.
     */
    override fun getFavoriteExercise(): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>> {
        return physicalActivityDemoExerciseDao.getFavoriteExercise()
    }

    override suspend fun setFavoriteExercise(id: Int, isFavorite: Boolean) {
        physicalActivityDemoExerciseDao.setFavoriteExercise(id, isFavorite)
    }

}
