/*
 * Fetches the indications to show with one repository call per invocation, adding no filtering.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject

class GetIndications @Inject constructor(
    private val repo: CoachingRepository
) {
    suspend operator fun invoke() = repo.getIndicationsToShow()
}
