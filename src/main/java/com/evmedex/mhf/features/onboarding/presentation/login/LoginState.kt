/*
 * Login screen state holding two text-field holders plus flags; isEmailValid and isFirstTimeLogin
 * start as null, distinct from false.
 */
package com.evmedex.mhf.features.onboarding.presentation.login

import androidx.compose.foundation.text.input.TextFieldState

data class LoginState(
    var email: TextFieldState = TextFieldState(),
    var password: TextFieldState = TextFieldState(),
    var isEmailValid: Boolean? = null,
    val canLogin: Boolean = false,
    val isLoggingIn: Boolean = false,
    val isFirstTimeLogin: Boolean? = null,
)
