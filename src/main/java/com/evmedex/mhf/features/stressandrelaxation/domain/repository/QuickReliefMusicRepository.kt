/*
 * Contract for quick relief music: a stream of tracks for one exercise, or one track looked up by
 * id.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.repository

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefMusic
import kotlinx.coroutines.flow.Flow

interface QuickReliefMusicRepository {
    fun getQuickReliefMusic(exerciseId:Int): Flow<List<QuickReliefMusic>>
    suspend fun getMusicById(id:Int): QuickReliefMusic?
}
