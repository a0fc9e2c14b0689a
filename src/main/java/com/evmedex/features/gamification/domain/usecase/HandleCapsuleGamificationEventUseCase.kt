/*
 * Reacts to a capsule-read action by checking up to three badge rules in turn. Each check reads
 * the badge's current state, then evaluates a repository-backed condition, and unlocks only badges
 * that are still locked.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction.CapsuleAction
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.CapsuleGamificationRepository
import javax.inject.Inject

class HandleCapsuleGamificationEventUseCase @Inject constructor(
	private val badgeRepository: BadgeRepository,
	private val capsuleGamificationRepository: CapsuleGamificationRepository
) {
	suspend operator fun invoke(action: CapsuleAction) {
		when (action) {
			is CapsuleAction.ReadCapsule -> {
				checkAndUnlockBadge(BadgeRules.ON_10_HEALTH_CAPSULES_READ) {
					capsuleGamificationRepository.getCapsulesReadCount() >= 10
				}
				// The axis badge is checked only when the action carries a type; a null type skips
				// it.
				action.type?.let { type ->
					checkAndUnlockBadge(BadgeRules.ON_ALL_CAPSULES_IN_AXIS_READ) {
						capsuleGamificationRepository.getCapsulesReadByAxe(type)
					}
				}
				checkAndUnlockBadge(BadgeRules.ON_5_DAYS_HEALTH_CAPSULES_READ_STREAK) {
					capsuleGamificationRepository.getCapsulesReadDates(5)
				}
			}
		}
	}

	/**
	 * The condition is evaluated even for an already unlocked badge, but unlockBadge runs only
	 * when it is true and the badge was locked.
	 */
	private suspend fun checkAndUnlockBadge(badgeRules: BadgeRules, condition: suspend () -> Boolean) {
		val badge = badgeRepository.getBadgeByRule(badgeRules.ruleId)
		val isUnlocked = badge.isUnlocked
		val meetsCondition = condition()
		if(meetsCondition && !isUnlocked){
			badgeRepository.unlockBadge(badgeRules.ruleId)
		}
	}
}
