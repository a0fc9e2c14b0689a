package com.evmedex.mhf

import com.evmedex.common.domain.models.Capsule
import com.evmedex.features.gamification.domain.model.Badge

/**
 * Represents the state of the main screen, including authentication status and new content availability.
 */
data class MainState(
    val isLoggedIn: Boolean = false,
    val isVerified: Boolean = false,
    val isCheckingAuth: Boolean = false,
    val isSelfAssessmentFinished: Boolean = false,
    val hasCompletedPrimarySurvey: Boolean = false,
    val hasCompletedSecondarySurvey: Boolean = false,
    val hasCompletedInitialWith3Months: Boolean = false,
    val shouldShowSatisfaction: Boolean = false,
    val showNewContentVersionAvailable: Boolean = false,
    val isDownloadingContent: Boolean = false,
    val capsulePopUp: Capsule? = null,
    val newBadgeUnlocked: Badge? = null,
)
