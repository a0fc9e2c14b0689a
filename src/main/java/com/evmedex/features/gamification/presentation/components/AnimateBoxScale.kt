/*
 * Runs a two-stage spring on the scale animatable; each animateTo suspends until its spring
 * settles, so the stages run in order and the function returns only after the second.
 */
package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

// Animate box scale
// - overshoots to 1.2f, then settles back to 1f
suspend fun animateBoxScale(boxScale: Animatable<Float, AnimationVector1D>) {
    // Animate box scale
    boxScale.animateTo(
        targetValue = 1.2f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        )
    )
    // This stage uses a stiffer, bouncier spring than the first, so the return to 1f is quick and
    // wobbly.
    boxScale.animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioHighBouncy,
            stiffness = 1500f
        )
    )
}
