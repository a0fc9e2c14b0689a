/*
 * Immutable screen state where isCodeValid uses null as a third value beside true and false;
 * defaults give an empty, idle, non-MFA screen.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation

data class RegisterConfirmationState(
    val code: String = "",
    val isCodeValid: Boolean? = null,
    val isLoading: Boolean = false,
    val isLoginMfa: Boolean = false,
    val hasCompletedPrimarySurvey: Boolean = false,
    val hasCompletedSecondarySurvey: Boolean = false,
    val canClick: Boolean = false,
)
