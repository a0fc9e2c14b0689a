/*
 * Reacts to a stress action by awarding relaxation capsule points and unlocking any stress badge
 * whose condition now holds. invoke branches on the action and, for each candidate badge, passes a
 * rule and a suspending condition to checkAndUnlockBadge. That helper reads the badge state from
 * BadgeRepository, evaluates the condition against StressGamificationRepository and unlocks
 * through BadgeRepository.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.StressGamificationRepository

import javax.inject.Inject

class HandleStressGamificationEventUseCase @Inject constructor(
    private val stressGamificationRepository: StressGamificationRepository,
    private val badgeRepository: BadgeRepository,
) {
    suspend operator fun invoke(action: GamificationAction.StressAction) {
        when (action) {
            GamificationAction.StressAction.CompleteExercise -> {
                checkAndUnlockBadge(BadgeRules.ON_10_BREATHING_EXERCISES_COMPLETED) {
                    // A count of 9 leaves the badge locked, while 10 or more unlocks it.
                    stressGamificationRepository.getQuickReliefExerciseHistoryCount("STRESS") >= 10
                }
            }

            GamificationAction.StressAction.ReadCapsule -> {
                // Points are awarded on every capsule read, whether or not any badge below
                // unlocks.
                stressGamificationRepository.awardRelaxationCapsulePoints()

                // Each check runs on its own, so a single read can unlock several badges.
                checkAndUnlockBadge(BadgeRules.ON_7_DAYS_RELAXATION_CAPSULES_VIEWED_STREAK) {
                    stressGamificationRepository.getRelaxationCapsuleStreak(7)
                }
                checkAndUnlockBadge(BadgeRules.ON_3_DAYS_RELAXATION_CAPSULES_VIEWED_STREAK) {
                    stressGamificationRepository.getRelaxationCapsuleStreak(3)
                }
                checkAndUnlockBadge(BadgeRules.ON_MORNING_AND_EVENING_CAPSULE_VIEWED_SAME_DAY) {
                    stressGamificationRepository.getRelaxationCapsuleStreak(30)
                }
            }

            GamificationAction.StressAction.AddStress -> {
                checkAndUnlockBadge(BadgeRules.ON_STRESS_SCORE_REDUCED_BY_20_PERCENT) {
                    stressGamificationRepository.hasStressMoodReducedBy20PercentLast7Days()
                }
            }
        }
    }

    // The condition is always evaluated; the badge is unlocked only if it is met and the badge is still locked.
    private suspend fun checkAndUnlockBadge(
        badgeRules: BadgeRules,
        condition: suspend () -> Boolean,
    ) {
        // The badge state is read before the condition runs, so the repository query behind the
        // condition happens even for an already unlocked badge.
        val isUnlocked = badgeRepository.getBadgeByRule(badgeRules.ruleId).isUnlocked

        if (!condition() || isUnlocked) return

        badgeRepository.unlockBadge(badgeRules.ruleId)
    }
}
