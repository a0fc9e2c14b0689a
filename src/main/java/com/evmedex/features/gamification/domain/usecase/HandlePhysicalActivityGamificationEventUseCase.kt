/*
 * Awards points for a physical-activity action, then checks five badge rules in a fixed order and
 * unlocks each badge whose condition holds while it is still locked. Each rule passes a suspend
 * condition lambda to one shared helper, which reads the badge's lock state from the badge
 * repository before it runs the condition.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.PhysicalActivityGamificationRepository
import javax.inject.Inject

class HandlePhysicalActivityGamificationEventUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
    private val physicalActivityGamificationRepository: PhysicalActivityGamificationRepository,
) {
    /**
     * The steps run one after another, so an exception from any repository call stops the checks
     * that follow it.
     */
    suspend operator fun invoke(action: GamificationAction.PhysicalActivityAction) {
        when (action) {
            GamificationAction.PhysicalActivityAction.AddPhysicalActivity -> {
                physicalActivityGamificationRepository.awardPhysicalActivityPoints()
                // These three rules use the Boolean that the streak query returns for 10, 3 and 5
                // days as the condition itself.
                checkAndUnlockBadge(
                    BadgeRules.ON_10_DAYS_PHYSICAL_ACTIVITY_TRACKED,
                    condition = { physicalActivityGamificationRepository.getPhysicalActivityTrackingStreak(10) }
                )

                checkAndUnlockBadge(
                    BadgeRules.ON_X_CHALLENGES_COMPLETED_IN_3_DAYS,
                    condition = { physicalActivityGamificationRepository.getPhysicalActivityTrackingStreak(3) }
                )

                checkAndUnlockBadge(
                    BadgeRules.ON_5_DAYS_ACTIVITY_RECOMMENDATIONS_FOLLOWED,
                    condition = { physicalActivityGamificationRepository.getPhysicalActivityTrackingStreak(5) }
                )

                // The count rules use >=, so the 20th session and every later one qualify; an
                // already unlocked badge is not unlocked again.
                checkAndUnlockBadge(
                    BadgeRules.ON_20_PHYSICAL_ACTIVITY_SESSIONS_RECORDED,
                    condition = { physicalActivityGamificationRepository.getPhysicalActivitySessionsCount() >= 20 }
                )

                checkAndUnlockBadge(
                    BadgeRules.ON_3_DIFFERENT_PHYSICAL_ACTIVITIES_RECORDED,
                    condition = { physicalActivityGamificationRepository.getDifferentPhysicalActivitiesCount() >= 3 }
                )
            }
        }
    }

    private suspend fun checkAndUnlockBadge(badgeRules: BadgeRules, condition: suspend () -> Boolean) {
        val ruleId = badgeRules.ruleId
        // The lock state is read before the condition runs.
        val badge = badgeRepository.getBadgeByRule(ruleId)
        val isUnlocked = badge.isUnlocked

        // The condition is always evaluated; the badge is unlocked only if it was still locked
        if (condition() && !isUnlocked) {
            badgeRepository.unlockBadge(ruleId)
        }
    }
}
