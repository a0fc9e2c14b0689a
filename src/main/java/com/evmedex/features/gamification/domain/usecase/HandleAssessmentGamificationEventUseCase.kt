/*
 * Turns an assessment event into gamification effects. For each action it first awards points
 * through the assessment repository, passing a type string. It then looks up the badge tied to a
 * BadgeRules entry and unlocks it when a supplied condition holds. Both steps run in sequence
 * inside the calling coroutine.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.repository.AssessmentGamificationRepository
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import javax.inject.Inject

class HandleAssessmentGamificationEventUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
    private val assessmentGamificationRepository: AssessmentGamificationRepository,
) {

    /**
     * The primary survey passes a condition of true, so its badge is unlocked the first time this
     * runs.
     */
    suspend operator fun invoke(action: GamificationAction.AssessmentAction) {
        when (action) {
            GamificationAction.AssessmentAction.PrimarySurvey -> {
                assessmentGamificationRepository.awardAssessmentPoints("INITIAL")
                checkAndUnlockBadge(BadgeRules.ON_BILAN_INITIAL_COMPLETED) { true }
            }

            is GamificationAction.AssessmentAction.Secondary -> {
                assessmentGamificationRepository.awardAssessmentPoints("SECONDAIRE")
                checkAndUnlockBadge(BadgeRules.ON_ALL_BILANS_IN_CYCLE_COMPLETED) { false }
            }
        }
    }

    /**
     * The badge is fetched before the condition is evaluated. Unlocking happens only when the
     * condition is true and the badge is not yet unlocked, so repeated events never unlock a badge
     * twice.
     */
    private suspend fun checkAndUnlockBadge(
        badgeRules: BadgeRules,
        condition: suspend () -> Boolean,
    ) {
        val badge = badgeRepository.getBadgeByRule(badgeRules.ruleId)
        val isUnlocked = badge.isUnlocked

        if (condition() && !isUnlocked) {
            badgeRepository.unlockBadge(badgeRules.ruleId)
        }
    }
}
