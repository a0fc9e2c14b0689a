/*
 * Fetches one indication with its sessions through the repository, returning the nullable
 * IndicationDetail to the caller unchanged.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject

class GetIndicationWithSessionsUseCase @Inject constructor(
    private val repo: CoachingRepository
) {
    suspend operator fun invoke(indicationId: Int) = repo.getIndicationWithSessions(indicationId)
}
