/*
 * Music lookup for relief exercises: a live list with translations per exercise, or a one-shot
 * fetch of one entity by id.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicWithTranslations
import kotlinx.coroutines.flow.Flow

interface QuickReliefMusicDatasource {

    fun getMusicByExerciseId(exerciseId: Int): Flow<List<QuickReliefMusicWithTranslations>>

    /**
     * Returns the bare entity without translations, or null when no row matches.
     */
    suspend fun getMusicById(id: Int): QuickReliefMusicEntity?


}
