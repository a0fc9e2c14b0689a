/*
 * Saves how far the user got in a session, passing every argument straight to the repository.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject

class SaveSessionPosition @Inject constructor(
    private val repo: CoachingRepository
) {
    /**
     * Unlike the repository method, markCompleted has no default here, so every caller must state
     * it.
     */
    suspend operator fun invoke(
        sessionId: Int,
        lastSlideId: Int?,
        lastSlideIndex: Int?,
        totalSlides: Int,
        markCompleted: Boolean
    ) = repo.saveLastPosition(sessionId, lastSlideId, lastSlideIndex, totalSlides, markCompleted)
}
