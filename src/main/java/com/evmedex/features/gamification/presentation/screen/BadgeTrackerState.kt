/*
 * Immutable screen state whose defaults are no badges, level 1 and no progress.
 */
package com.evmedex.features.gamification.presentation.screen

import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.model.UserProgress

data class BadgeTrackerState(
    val badges: List<Badge> = emptyList(),
    val userLevel: Int = 1,
    val xpPoint: UserProgress? = null
)
