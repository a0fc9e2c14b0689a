/*
 * Forwards each capsule gamification query to the injected data source and returns its answer
 * unchanged, keeping no state of its own.
 */
package com.evmedex.features.gamification.data.repository

import com.evmedex.features.gamification.data.datasource.CapsuleGamificationDataSource
import com.evmedex.features.gamification.domain.repository.CapsuleGamificationRepository
import javax.inject.Inject

class CapsuleGamificationRepositoryImpl @Inject constructor(
    private val dataSource: CapsuleGamificationDataSource
) : CapsuleGamificationRepository {
    override suspend fun getCapsulesReadCount(): Int {
        return dataSource.getCapsulesReadCount()
    }

    override suspend fun getCapsulesReadByAxe(axeId: String): Boolean {
        return dataSource.hasReadAllCapsulesInAxis(axeId)
    }

    /**
     * The streak argument is passed through as is, and the returned Boolean says whether such a
     * read streak exists.
     */
    override suspend fun getCapsulesReadDates(streak: Int): Boolean {
        return dataSource.hasCapsuleReadStreak(streak)
    }
}
