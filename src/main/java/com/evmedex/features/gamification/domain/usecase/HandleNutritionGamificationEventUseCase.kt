/*
 * Handles nutrition gamification actions. Adding nutrition awards tracking points, then tests five
 * badge rules in turn, each against a tracking-streak query with its own threshold. Reading a
 * capsule awards capsule points only. Badge checks share one helper that unlocks a badge only when
 * its query passes and it is still locked.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.NutritionGamificationRepository

import javax.inject.Inject

class HandleNutritionGamificationEventUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
    private val nutritionGamificationRepository: NutritionGamificationRepository,
) {

    private suspend fun checkAndUnlockBadge(
        badgeRules: BadgeRules,
        condition: suspend () -> Boolean
    ) {
        // The badge state is read before the condition runs. Because condition() comes first in
        // the && expression, the streak query is made even for badges that are already unlocked.
        val isBadgeUnlocked = badgeRepository.getBadgeByRule(badgeRules.ruleId).isUnlocked
        if (condition() && !isBadgeUnlocked) {
            badgeRepository.unlockBadge(badgeRules.ruleId)
        }
    }

    suspend operator fun invoke(action: GamificationAction.NutritionAction) {
        when (action) {
            GamificationAction.NutritionAction.AddNutrition -> {
                // Points are awarded on every AddNutrition, before and regardless of any badge
                // check.
                nutritionGamificationRepository.awardNutritionTrackingPoints()
                // Each check suspends in turn, so a rule's threshold, such as 3 here, is tested
                // only after the previous check finishes.
                checkAndUnlockBadge(BadgeRules.ON_3_NUTRITION_PHOTOS_SAME_DAY) {
                    nutritionGamificationRepository.getNutritionTrackingStreak(3)
                }
                checkAndUnlockBadge(BadgeRules.ON_5_NUTRITION_PHOTOS_UPLOADED) {
                    nutritionGamificationRepository.getNutritionTrackingStreak(5)
                }
                checkAndUnlockBadge(BadgeRules.ON_10_PERSONAL_NOTES_ON_MEALS_ADDED) {
                    nutritionGamificationRepository.getNutritionTrackingStreak(10)
                }
                checkAndUnlockBadge(BadgeRules.ON_15_DAYS_NUTRITION_TRACKED) {
                    nutritionGamificationRepository.getNutritionTrackingStreak(15)
                }
                checkAndUnlockBadge(BadgeRules.ON_30_DAYS_NUTRITION_TRACKED) {
                    nutritionGamificationRepository.getNutritionTrackingStreak(30)
                }
            }

            GamificationAction.NutritionAction.ReadCapsule -> {
                nutritionGamificationRepository.awardNutritionCapsulePoints()
            }
        }
    }
}
