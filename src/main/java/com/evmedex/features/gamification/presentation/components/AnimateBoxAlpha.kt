package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Animate box alpha
suspend fun animateBoxAlpha(boxAlpha: Animatable<Float, AnimationVector1D>) {
    // Animate box alpha
    boxAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 800,
            easing = FastOutSlowInEasing
        )
    )
}
