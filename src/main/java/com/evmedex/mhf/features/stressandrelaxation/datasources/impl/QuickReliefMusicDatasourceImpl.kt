/*
 * Reads relaxation music for exercises from the DAO, turning a null list into an empty one and
 * passing single-track lookups through unchanged.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefMusicDao
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicWithTranslations
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefMusicDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class QuickReliefMusicDatasourceImpl @Inject constructor(
    private val quickReliefMusicDao: QuickReliefMusicDao
) : QuickReliefMusicDatasource {

    /**
     * orEmpty turns a null emission from the DAO into an empty list, so collectors never receive
     * null.
     */
    override fun getMusicByExerciseId(exerciseId: Int): Flow<List<QuickReliefMusicWithTranslations>> =
        quickReliefMusicDao.getMusicByExerciseId(exerciseId).map { it.orEmpty() }

    /**
     * Returns whatever the DAO gives back for this id, null included.
     */
    override suspend fun getMusicById(id: Int): QuickReliefMusicEntity? =
        quickReliefMusicDao.getMusicById(id)
}
