/*
 * Passes the badge repository's Flow straight through to callers, adding no filtering, mapping or
 * caching. Every collector receives whatever list stream BadgeRepository.getBadges produces.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBadgeUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
) {
    operator fun invoke(): Flow<List<Badge>> = badgeRepository.getBadges()
}
