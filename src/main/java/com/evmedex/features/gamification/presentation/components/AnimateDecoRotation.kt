package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Animate decoration rotation
suspend fun animateDecoRotation(decoRotation: Animatable<Float, AnimationVector1D>) {
    // Animate decoration rotation
    decoRotation.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 800,
            easing = FastOutSlowInEasing
        )
    )
}
