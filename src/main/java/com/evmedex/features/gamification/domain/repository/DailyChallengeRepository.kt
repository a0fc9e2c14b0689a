/*
 * Contract for running the daily challenge and returning its DailyChallengeResult.
 */
package com.evmedex.features.gamification.domain.repository

import com.evmedex.features.gamification.domain.model.DailyChallengeResult

interface DailyChallengeRepository {

    suspend fun processDailyChallenge(): DailyChallengeResult
}
