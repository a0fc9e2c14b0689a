/*
 * Passes the daily challenge request straight to DailyChallengeRepository and returns its
 * DailyChallengeResult unchanged.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.DailyChallengeResult
import com.evmedex.features.gamification.domain.repository.DailyChallengeRepository
import javax.inject.Inject

/**
 * Processes the daily challenge for a user
 */
class ProcessDailyChallengeUseCase @Inject constructor(
    private val repository: DailyChallengeRepository
) {
    /**
     * Takes no arguments, so the repository alone decides what gets processed; callers write
     * useCase() from a coroutine.
     */
    suspend operator fun invoke(): DailyChallengeResult {
        return repository.processDailyChallenge()
    }
}
