/*
 * Closed set of user inputs the confirmation screen reports: code edits, resend, validate and
 * back; only the code edit carries data.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation

sealed interface RegisterConfirmationAction {
    data class OnCodeChanged(val code: String) : RegisterConfirmationAction
    data object OnResendCodeClick : RegisterConfirmationAction
    data object OnValidateClick : RegisterConfirmationAction
    data object OnBackClick : RegisterConfirmationAction
}
