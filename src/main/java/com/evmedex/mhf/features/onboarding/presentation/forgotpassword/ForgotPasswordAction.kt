/*
 * User inputs from the forgot-password screen, as one sealed type so a `when` over them must cover
 * every case.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword

sealed interface ForgotPasswordAction {
    data object OnBackClick: ForgotPasswordAction
    data object OnSendLinkClick: ForgotPasswordAction
    /**
     * The data objects carry nothing, and each data class carries one field's text.
     */
    data class OnEmailChanged(val email: String): ForgotPasswordAction
    data class OnOTPChange(val otp: String): ForgotPasswordAction
    data class OnPassword(val password: String): ForgotPasswordAction
    data class OnPasswordConfirmation(val password: String): ForgotPasswordAction
    data object OnResetPasswordClick: ForgotPasswordAction
}
