/*
 * Draws the award box drawable centered in a surrounding Box, with its size and opacity taken from
 * two animatables, such as those animateBoxScale and animateBoxAlpha move.
 */
package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.evmedex.features.gamification.presentation.R

// Award box image, centered in the box and driven by the scale and alpha animatables
@Composable
fun AnimatedVisibilityScope.DailyChallengeBoxImage(
    scope: BoxScope,
    boxScale: Animatable<Float, AnimationVector1D>,
    boxAlpha: Animatable<Float, AnimationVector1D>
) {
    val painter = painterResource(R.drawable.box_awards)
    // The run call gives the BoxScope receiver, which is what makes align available in this chain.
    val modifier = scope.run {
        Modifier
            .scale(scale = boxScale.value)
            .graphicsLayer {
                // Alpha is read inside the layer block, so changes to it update only the layer
                // instead of recomposing.
                alpha = boxAlpha.value
            }
            .align(Alignment.Center)
    }

    // A null description marks the image as decorative for accessibility services.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
    )
}
