/*
 * Splash screen flags: a load is in progress, or content is already present.
 */
package com.evmedex.mhf.features.onboarding.presentation.spalsh

data class SplashState(
    val isLoading: Boolean = false,
    val isContentLoaded: Boolean = false
)
