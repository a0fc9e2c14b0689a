/*
 * Holds three top-level composable lambdas that callers pass around as ready-made content. Two are
 * extensions on AnimatedVisibilityScope, so they can only be called inside an AnimatedVisibility
 * content block; the third is a plain composable. The confetti lambda fills the screen and emits
 * for 3 seconds at 100 pieces per second, about 300 pieces in all, mixing two sizes and two
 * shapes. The lambdas share no state.
 */
package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.presentation.R
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

/**
 * Confetti burst from the top centre of the screen, shown inside an AnimatedVisibility.
 */
val konfettiLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    KonfettiView(
        modifier = Modifier.fillMaxSize(),
        parties = listOf(
            Party(
                spread = 360,
                colors = listOf(
                    0xFF3FCFA4.toInt(),
                    0xFF43E695.toInt(),
                    0xFF8B76DD.toInt(),
                    0xFF6094EA.toInt(),
                    0xFFF95E90.toInt()
                ),
                emitter = Emitter(duration = 3, TimeUnit.SECONDS).perSecond(100),
                position = Position.Relative(
                    x = 0.5,
                    y = 0.0
                ),
                size = listOf(
                    Size.SMALL,
                    Size.LARGE
                ),
                shapes = listOf(
                    Shape.Square,
                    Shape.Circle
                )
            )
        )
    )
}

/**
 * Shows the deco_awards drawable with a null content description, which Compose treats as
 * decorative, and the 240 dp bottom padding lifts it up within its parent.
 */
val awardsImageLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.deco_awards),
        contentDescription = null,
        modifier = Modifier.padding(bottom = 240.dp)
    )
}

/**
 * Renders DailyChallengeSuccessDialog with fixed arguments, including a Badge built from literals
 * with the ON_3_DAYS_RELAXATION_CAPSULES_VIEWED_STREAK rule, and an empty final lambda, so that
 * callback does nothing.
 */
val dialogLambda: @Composable () -> Unit = {
    DailyChallengeSuccessDialog(
        10,
        true,
        Badge(
            1,
            "test",
            "rest",
            "sqdqd",
            BadgeRules.ON_3_DAYS_RELAXATION_CAPSULES_VIEWED_STREAK,
            true
        ),
        {}
    )
}
