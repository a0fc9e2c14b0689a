/*
 * Sealed set of login-screen user inputs: three button clicks and two text-field changes, each
 * change carrying the field's TextFieldState.
 */
package com.evmedex.mhf.features.onboarding.presentation.login

import androidx.compose.foundation.text.input.TextFieldState

sealed interface LoginAction {
    data object OnRegisterClick : LoginAction
    data object OnLoginClick : LoginAction
    data object OnForgetPasswordClick : LoginAction
    data class OnEmailChanged(val value: TextFieldState) : LoginAction
    data class OnPasswordChanged(val value: TextFieldState) : LoginAction
}
