package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

// Animate decoration offset
suspend fun animateDecoOffset(decoOffset: Animatable<Float, AnimationVector1D>) {
    // Animate decoration offset
    decoOffset.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        )
    )
}
