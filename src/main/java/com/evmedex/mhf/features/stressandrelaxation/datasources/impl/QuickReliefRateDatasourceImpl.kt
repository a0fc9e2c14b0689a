/*
 * Writes, deletes and reads quick relief ratings by forwarding each call to the rate DAO, with
 * reads exposed as flows that follow the DAO's emissions.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefRateDao
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefRateDatasource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class QuickReliefRateDatasourceImpl @Inject constructor(
    private val quickReliefRateDao: QuickReliefRateDao
) : QuickReliefRateDatasource {
    override suspend fun insert(quickReliefRateEntity: QuickReliefRateEntity) {
        quickReliefRateDao.insertRate(quickReliefRateEntity)
    }

    /**
     * A rating is removed by the pair of exercise id and user id, both passed as Int.
     */
    override suspend fun delete(exerciseId: Int, userId: Int) {
        quickReliefRateDao.deleteRate(exerciseId, userId)
    }

    /**
     * Unlike delete, the read methods take the exercise id as a String, so a caller holding an Int
     * must convert it first.
     */
    override fun getQuickRateByExerciseId(reliefExerciseId: String): Flow<List<QuickReliefRateEntity>> =
        quickReliefRateDao.getQuickRateByExerciseId(reliefExerciseId)

    override fun getLikesCountForExercise(reliefExerciseId: String): Flow<Int> =
        quickReliefRateDao.getLikesCountForExercise(reliefExerciseId)
}
