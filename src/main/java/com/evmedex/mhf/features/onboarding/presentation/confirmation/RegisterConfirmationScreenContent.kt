/*
 * Shows the confirmation screen with a hard-coded login-MFA state and a no-op action handler, so
 * user input changes nothing.
 */
package com.evmedex.mhf.features.onboarding.presentation.confirmation

import androidx.compose.runtime.Composable

@Composable
fun RegisterConfirmationScreenContent() {
    val testState = RegisterConfirmationState(
        isCodeValid = null,
        isLoading = false,
        isLoginMfa = true
    )

    RegisterConfirmationScreen(
        state = testState,
        onAction = {}
    )
}
