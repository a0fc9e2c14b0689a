/*
 * Serves capsules from the DAO: a daily pick per type that recomputes whenever either today's seen
 * count or that type's capsule list emits, plus seen marks stamped with the current time.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import com.evmedex.mhf.core.common.data.datasources.CapsuleDataSource
import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao
import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntityWithTranslations
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class CapsuleDataSourceImpl @Inject constructor(
    private val capsuleDao: CapsuleDao
) : CapsuleDataSource {

    override fun getDailyCapsuleByType(type: String): Flow<CapsuleEntityWithTranslations?> {
        // The completed count is queried afresh on each emission rather than observed as a flow.
        return combine(
            capsuleDao.countCapsulesSeenToday(type),
            capsuleDao.getCapsuleByType(type)
        ) { countSameDay, capsules ->
            val countCompleteCapsule = capsuleDao.countCompletedCapsulesByType(type)
            // At exactly 30 completed capsules the marks are reset and a random capsule starts a
            // new cycle.
            if (countCompleteCapsule == 30) {
                //remove seen capsules
                capsuleDao.resetCompletedCapsulesByType(type)
                return@combine capsules.randomOrNull()
            }
            // With one capsule already seen today, that capsule is emitted again instead of a new
            // random pick.
            if (countSameDay == 1) {
                return@combine capsuleDao.getTodayCapsules(type).first()
            }
            // randomOrNull() yields null on an empty list.
            return@combine capsules.randomOrNull()
        }
    }

    override suspend fun markCapsuleAsSeenToday(capsuleId: Int) {
        val now = System.currentTimeMillis()
        capsuleDao.setCapsuleSeenAt(capsuleId, now)
    }

    override suspend fun getCapsuleCountSeenByType(type: String): Int {
        return capsuleDao.countCompletedCapsulesByType(type)
    }

    override suspend fun getCapsulesByType(type: String): List<CapsuleEntityWithTranslations> {
        return capsuleDao.getCapsulesByType(type)
    }
}
