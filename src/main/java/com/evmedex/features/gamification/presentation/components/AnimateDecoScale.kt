package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

// Animate decoration scale
suspend fun animateDecoScale(decoScale: Animatable<Float, AnimationVector1D>) {
    // Animate decoration scale
    decoScale.animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessMediumLow
        )
    )
}
