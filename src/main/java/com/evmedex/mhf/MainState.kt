package com.evmedex.mhf

import com.evmedex.common.domain.models.Capsule
import com.evmedex.features.gamification.domain.model.Badge

/**
 * Represents the state of the main screen, including authentication status and new content availability.
 */
data class MainState(
    val isLoggedAsAdmin: Boolean = false,
    val isVerified: Boolean = false,
    val isCheckingAuth: Boolean = false,
    val isInitialized: Boolean = false,
    val hasCompletedProfile: Boolean = false,
    val hasCompletedPrimarySurvey: Boolean = false,
    val hasCompletedSecondarySurvey: Boolean = false,
    val hasCompletedInitialWith3Months: Boolean = false,
    val showSatisfactionPopup: Boolean = false,
    val showNewContentAvailable: Boolean = false,
    val isNewContentLoading: Boolean = false,
    val newCapsule: Capsule? = null,
    val newlyUnlockedGamificationBadge: Badge? = null,
)
