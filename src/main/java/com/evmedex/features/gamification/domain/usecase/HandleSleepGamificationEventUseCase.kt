/*
 * Handles sleep-related gamification actions. Adding a sleep entry awards tracking points and then
 * checks three badge conditions in turn, while reading a motivation capsule checks only the
 * capsule-count badge. Every check goes through checkAndUnlockBadge, which loads the badge by rule
 * id and unlocks it only when its condition holds and it is still locked.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.SleepGamificationRepository
import javax.inject.Inject

class HandleSleepGamificationEventUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
    private val sleepGamificationRepository: SleepGamificationRepository,
) {

    suspend operator fun invoke(action: GamificationAction.SleepAction) {
        when (action) {
            GamificationAction.SleepAction.AddSleep -> {

                // Points are awarded on every added entry, before any badge checks run.
                sleepGamificationRepository.awardSleepTrackingPoints()

                checkAndUnlockBadge(BadgeRules.ON_5_DAYS_SLEEP_MANUAL_ENTRY_STREAK) {
                    sleepGamificationRepository.getSleepManualEntryStreak(5)
                }
                checkAndUnlockBadge(BadgeRules.ON_7_DAYS_SLEEP_QUALITY_ABOVE_80_PERCENT) {
                    sleepGamificationRepository.hasSleepQualityAbove80PercentLast7Days()
                }
                checkAndUnlockBadge(BadgeRules.ON_7_DAYS_SLEEP_MORE_THAN_7H) {
                    sleepGamificationRepository.hasSleepMoreThan7hLast7Days()
                }
            }

            GamificationAction.SleepAction.ReadMotivationCapsule -> {
                checkAndUnlockBadge(BadgeRules.ON_3_SLEEP_CAPSULES_READ) {
                    // For example, a count of 3 or more unlocks the badge, while a count of 2
                    // leaves it locked.
                    sleepGamificationRepository.getSleepCapsulesReadCount() >= 3
                }
            }
        }
    }

    private suspend fun checkAndUnlockBadge(
        badgeRules: BadgeRules,
        condition: suspend () -> Boolean,
    ) {
        val badge = badgeRepository.getBadgeByRule(badgeRules.ruleId)
        val isUnlocked = badge.isUnlocked
        // condition() is evaluated before the unlocked test, so its repository query still runs
        // for a badge that is already unlocked. An unlocked badge is never unlocked again.
        if (condition() && !isUnlocked) {
            badgeRepository.unlockBadge(badgeRules.ruleId)
        }
    }
}
