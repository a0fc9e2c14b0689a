/*
 * Hands callers BadgeRepository's stream of unlocked badges as it is, without filtering or
 * transforming what it emits.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.repository.BadgeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveBadgeUnlockedUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
) {
    operator fun invoke(): Flow<Badge> =
        badgeRepository.observeBadgeUnlocked()
}
