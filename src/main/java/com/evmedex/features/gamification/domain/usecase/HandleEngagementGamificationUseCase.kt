/*
 * Turns engagement actions into badge unlocks. A login action loads the stored login dates once,
 * sorts them, checks three badge rules against today's date, and then awards engagement tracking
 * points. A section-access action records the section and then checks whether every section has
 * been visited. Each rule goes through checkAndUnlockBadge, which loads the badge by rule id and
 * unlocks it only when its condition holds and the badge is still locked.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.UserEngagementRepository
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class HandleEngagementGamificationUseCase @Inject constructor(
    private val badgeRepository: BadgeRepository,
    val userEngagementRepository: UserEngagementRepository,
) {
    suspend operator fun invoke(action: GamificationAction.EngagementAction) {
        when (action) {
            is GamificationAction.EngagementAction.Connexion -> {
                // The dates are sorted ascending because the windows and last() below rely on that
                // order.
                val loginDates = userEngagementRepository.getLoginDates().sorted()
                val today = LocalDate.now()

                // Any run of 5 consecutive login days that ends today
                checkAndUnlockBadge(BadgeRules.ON_7_DAILY_LOGIN_STREAK) {
                    // Windows of 5 slide by one, so dates 1 to 6 give windows 1..5 and 2..6. Fewer
                    // than 5 dates give no window, which makes the result false.
                    loginDates.windowed(size = 5, step = 1).any { window ->
                        window.zipWithNext().all { (a, b) -> a.plusDays(1) == b } && window.last() == today
                    }
                }

                checkAndUnlockBadge(BadgeRules.ON_30_DAYS_APP_USED_IN_MONTH) {
                    val currentMonth = today.monthValue
                    val currentYear = today.year
                    val daysThisMonth = loginDates
                        .filter { it.monthValue == currentMonth && it.year == currentYear }
                        .map { it.dayOfMonth }
                        .toSet()
                    daysThisMonth.size >= 30
                }

                checkAndUnlockBadge(BadgeRules.ON_RETURN_AFTER_10_DAYS_ABSENCE) {
                    val last = userEngagementRepository.getLastLoginDate()
                    val current = loginDates.last()
                    // Counts whole days between the stored last login and the latest date. For
                    // example, the 1st and the 11th give 10, which qualifies only if the latest
                    // date is today.
                    ChronoUnit.DAYS.between(last, current) >= 10 && current == today
                }
                userEngagementRepository.awardEngagementTrackingPoints()
            }
            is GamificationAction.EngagementAction.AllAccess -> {
                val sectionName = action.section
                // The section is recorded before the check so that it counts toward the
                // all-sections result.
                userEngagementRepository.markSectionVisited(sectionName)
                checkAndUnlockBadge(BadgeRules.ON_ALL_APP_SECTIONS_ACCESSED) {
                    userEngagementRepository.hasVisitedAllSections()
                }
            }

        }
    }

    private suspend fun checkAndUnlockBadge(
        badgeRules: BadgeRules,
        condition: suspend () -> Boolean
    ) {
        val badge = badgeRepository.getBadgeByRule(badgeRules.ruleId)
        if (condition() && !badge.isUnlocked) {
            badgeRepository.unlockBadge(badgeRules.ruleId)
        }
    }


}
