/*
 * One-time splash signals: content is ready, or loading failed with displayable text.
 */
package com.evmedex.mhf.features.onboarding.presentation.spalsh

import com.evmedex.mhf.designsystem.utils.UiText

sealed interface SplashEvent {
    data object DataLoaded : SplashEvent
    data class Error(val error: UiText) : SplashEvent
}
