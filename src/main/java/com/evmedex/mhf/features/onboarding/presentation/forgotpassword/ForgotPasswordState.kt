/*
 * Fields and flags of the forgot-password form, whose defaults give an empty, idle form.
 */
package com.evmedex.mhf.features.onboarding.presentation.forgotpassword

/**
 * The validity flags start null, giving a third value besides true and false.
 */
data class ForgotPasswordState(
    val email: String = "",
    var password: String = "",
    val otp: String = "",
    var confirmPassword: String = "",
    val isLoading: Boolean = false,
    val isEmailSend: Boolean = false,
    val isEmailValid: Boolean? = null,
    val isPasswordValid: Boolean? = null,
    val isConfirmPasswordValid: Boolean? = null,
    val canSend: Boolean = false
)
