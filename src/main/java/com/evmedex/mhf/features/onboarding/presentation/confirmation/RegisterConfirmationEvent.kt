/*
 * Single one-off event for a verified code, carrying four completion flags; as a sealed class,
 * receivers can match it exhaustively.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation

sealed class RegisterConfirmationEvent {
    data class OnCodeVerificationSuccess(
        val hasCompletedPrimarySurvey: Boolean,
        val hasCompletedSecondarySurvey: Boolean,
        val hasCompletedInitial: Boolean,
        val hasCompletedSelfAssessment: Boolean
    ) : RegisterConfirmationEvent()
}
