/*
 * Returns the repository's progress Flow for a session as it is, so null emissions reach
 * collectors and must be handled there.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.models.SessionProgress
import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveSessionProgress @Inject constructor(
    private val repo: CoachingRepository
) {
    operator fun invoke(sessionId: Int): Flow<SessionProgress?> = repo.observeSessionProgress(sessionId)
}
