/*
 * Loads one session's content by id through the repository; a null result reaches the caller
 * unchanged.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject

class GetSessionDetail @Inject constructor(
    private val repo: CoachingRepository
) {
    suspend operator fun invoke(sessionId: Int) = repo.getSessionContent(sessionId)
}
