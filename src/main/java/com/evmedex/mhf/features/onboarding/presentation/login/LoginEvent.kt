/*
 * One-off login results: success with a verification flag, or an error with displayable text.
 */
package com.evmedex.mhf.features.onboarding.presentation.login

import com.evmedex.mhf.designsystem.utils.UiText

sealed interface LoginEvent {
    data class LoginSuccess(val isVerified: Boolean) : LoginEvent
    data class Error(val error: UiText) : LoginEvent
}
