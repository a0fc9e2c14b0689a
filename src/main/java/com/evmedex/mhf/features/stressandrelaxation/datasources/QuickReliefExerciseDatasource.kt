/*
 * Read-only streams of relief exercises with their translations: one exercise by id, emitting null
 * when absent, or all exercises in a section.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseWithTranslations
import kotlinx.coroutines.flow.Flow

interface QuickReliefExerciseDatasource {

    fun getQuickReliefExercise(exerciseId: Int): Flow<QuickReliefExerciseWithTranslations?>
    fun getQuickRelaxationExercises(sectionType: String): Flow<List<QuickReliefExerciseWithTranslations>>

}
