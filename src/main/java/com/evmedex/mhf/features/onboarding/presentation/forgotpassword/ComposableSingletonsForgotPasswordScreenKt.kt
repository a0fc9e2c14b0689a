package com.evmedex.mhf.features.onboarding.presentation.forgotpassword

import androidx.compose.runtime.Composable

// Screen with its default state and a no-op action handler.
internal val `lambda-2070219379` = androidx.compose.runtime.internal.composableLambdaInstance(
	key = -2070219379,
	tracked = false,
	block = @Composable { ForgotPasswordScreen(
        state = ForgotPasswordState(),
        onAction = {}
    )
        }
)
