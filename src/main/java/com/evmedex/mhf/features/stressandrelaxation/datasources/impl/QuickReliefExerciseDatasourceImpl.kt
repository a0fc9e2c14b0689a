/*
 * Serves quick relief exercises with their translations by passing the DAO's flows straight
 * through to callers, who see each new emission from the DAO.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseDao
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseWithTranslations
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseDatasource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class QuickReliefExerciseDatasourceImpl @Inject constructor(
    private val quickRelaxationExerciseDao: QuickReliefExerciseDao
) : QuickReliefExerciseDatasource {
    override fun getQuickRelaxationExercises(sectionType: String): Flow<List<QuickReliefExerciseWithTranslations>> =
        quickRelaxationExerciseDao.getExercisesBySectionType(sectionType)

    /**
     * The DAO lookup takes a String, so the Int id is converted here, 7 becoming "7"; the flow
     * emits null when nothing matches.
     */
    override fun getQuickReliefExercise(exerciseId: Int): Flow<QuickReliefExerciseWithTranslations?> =
        quickRelaxationExerciseDao.getExerciseById(exerciseId.toString())
}
