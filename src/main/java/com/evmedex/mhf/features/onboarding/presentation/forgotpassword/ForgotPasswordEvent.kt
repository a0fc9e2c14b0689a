/*
 * One-off results: the email was sent, or the reset succeeded.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword

sealed class ForgotPasswordEvent {
    data object EmailSend: ForgotPasswordEvent()
    data object ResetPasswordSuccess: ForgotPasswordEvent()
}
