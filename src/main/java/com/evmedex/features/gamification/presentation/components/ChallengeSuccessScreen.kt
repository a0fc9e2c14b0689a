/*
 * Builds the reward screen shown after a daily challenge succeeds: a full-screen dialog that
 * reveals a treasure box, then a reward card, over a background image, with a continue area at the
 * bottom. DailyChallengeSuccessDialog holds three visibility flags and flips them in a timed
 * sequence from one LaunchedEffect, and each flag drives an AnimatedVisibility section. The reward
 * card runs its own pop-in and spin animations, which start only once that section enters
 * composition.
 */
package com.evmedex.features.gamification.presentation.components

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.presentation.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pops in with a bouncy spring, then spins the coin or goal icon one full turn. The number of
 * coins is shown only when isBadge is false.
 */
@Composable
fun CoinRewardCard(
    modifier: Modifier = Modifier,
    reward: Int,
    isBadge: Boolean = false,
) {
    // Animation for the card appearance and coin spin
    val scaleAnim = remember { Animatable(0f) }
    // The rotation starts at 0 and ends at 360, so the icon finishes upright after one turn.
    val rotationAnim = remember { Animatable(0f) }

    // Start animations when the composable enters composition
    LaunchedEffect(Unit) {
        // Scale animation
        scaleAnim.animateTo(
            1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow
            )
        )

        // Single icon rotation after the scale animation

        rotationAnim.animateTo(
            360f,
            animationSpec = tween(1000, easing = FastOutSlowInEasing)
        )

    }

    // The whole card, including its background, is scaled by scaleAnim. While the spring runs the
    // card can briefly grow past full size before it settles at 1.
    Box(
        modifier = modifier.scale(scaleAnim.value),
        contentAlignment = Alignment.Center,
    ) {

        Image(
            painter = painterResource(id = R.drawable.tokens_holder),
            contentDescription = "Coin",
            modifier = Modifier.graphicsLayer {
                // The holder image and the row are both tilted by the same 10 degrees, so the icon
                // and count stay lined up with the holder's slant.
                rotationZ = 10f // subtle rotation
            }
        )

        Row(
            modifier = Modifier
                .padding(8.dp)
                .graphicsLayer {
                    rotationZ = 10f // subtle rotation

                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Image(
                painter = painterResource(
                    id = if (isBadge) R.drawable.ic_goal_black else R.drawable.ic_coins_30px_white

                ),
                contentDescription = "Coin",
                modifier = Modifier
                    .size(32.dp)
                    .graphicsLayer {
                        // The spin is added on top of the row's 10 degree tilt, so after a full
                        // turn the icon lines up with the tilted row again.
                        rotationZ = rotationAnim.value
                    },
                colorFilter = ColorFilter.tint(Color.White)

            )

            Spacer(modifier = Modifier.width(4.dp))

            // A badge reward has no quantity to show, so the text and its value are left out and
            // only the icon and spacer remain.
            if (!isBadge)
                Text(
                    text = "x\n$reward",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )

        }
    }
}

/**
 * Plays a staged reveal keyed by three flags and calls onContinue when the dialog is dismissed.
 * From the start of the effect, showBox becomes true after about 200 ms, showContent after 200 +
 * 300 = 500 ms, and showRewards after 500 + 500 = 1000 ms.
 */
@Composable
fun DailyChallengeSuccessDialog(
    rewards: Int = 0,
    isBadge: Boolean = false,
    badge: Badge? = null,
    onContinue: () -> Unit,
) {
    // Animation states
    var showContent by remember { mutableStateOf(false) }
    // Once set, each flag stays true, so each section animates in only once per dialog.
    var showRewards by remember { mutableStateOf(false) }
    var showBox by remember { mutableStateOf(false) }

    // Animation for treasure chest opening
    val boxScale = remember { Animatable(0.6f) }
    // The alpha starts at 0, so the box image stays invisible until animateBoxAlpha moves it, even
    // after showBox is true.
    val boxAlpha = remember { Animatable(0f) }
    val decoScale = remember { Animatable(0.4f) }
    val decoRotation = remember { Animatable(-15f) }
    val decoOffset = remember { Animatable(-50f) }

    // Start animations when dialog opens
    LaunchedEffect(Unit) {
        // Decorative elements
        launch { animateDecoScale(decoScale) }
        // These launches run alongside each other and alongside the delays below, so the delays
        // are not held up by the decoration animations.
        launch { animateDecoRotation(decoRotation) }
        launch { animateDecoOffset(decoOffset) }

        // Treasure chest reveal
        delay(200)
        showBox = true
        // The scale and alpha animations start together with showBox, so they overlap the 500 ms
        // fade-in of the box section.
        launch { animateBoxScale(boxScale) }
        launch { animateBoxAlpha(boxAlpha) }

        delay(300)
        showContent = true

        // Show rewards after chest opens
        delay(500)
        showRewards = true

        delay(300)
    }

    // dismissOnClickOutside is false, so tapping outside the content does nothing, and any other
    // dismiss request goes to onContinue. usePlatformDefaultWidth is false so the content can fill
    // the whole screen.
    Dialog(
        onDismissRequest = { onContinue() },
        properties = DialogProperties(
            dismissOnClickOutside = false, usePlatformDefaultWidth = false, decorFitsSystemWindows = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // ContentScale.Crop fills the screen by cropping the background instead of letting it
            // show side bars.
            Image(
                painter = painterResource(id = R.drawable.bg_rewards),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // The awards image and the box image share this centered Box and the same showBox
            // flag, so they fade in together. The second one is drawn on top.
            Box(
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {
                AnimatedVisibility(
                    visible = showBox, enter = fadeIn(
                        animationSpec = tween(
                            500,
                            easing = androidx.compose.animation.core.FastOutSlowInEasing
                        )
                    ),
                    content = awardsImageLambda
                )
                // Main treasure box image with animation
                AnimatedVisibility(
                    visible = showBox, enter = fadeIn(
                        animationSpec = tween(
                            500,
                            easing = androidx.compose.animation.core.FastOutSlowInEasing
                        )
                    )
                ) {
                   // The inner Box's scope is passed in so the image can be aligned against that
                   // Box. Reading the Animatable values here makes the image follow the running
                   // scale and alpha animations.
                   RewardBoxContent(
                       scope = this@Box,
                       boxScale = boxScale,
                       boxAlpha = boxAlpha,
                   )
                }
            }

            // Rewards container (coins and badge)
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = showRewards, enter = fadeIn(
                    animationSpec = tween(
                        700
                    )
                ) + scaleIn(
                    animationSpec = tween(
                        700
                    )
                )
            ) {
               // CoinRewardCard's own spring and spin start here, about 1000 ms in, and run on top
               // of this 700 ms fade and scale.
               RewardsContent(rewards = rewards, isBadge = isBadge)
            }

            // Continue button at bottom
            AnimatedVisibility(
                visible = true, modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter), enter = fadeIn(
                    animationSpec = tween(
                        1000
                    )
                ) + slideInVerticallyAsState()
            ) {
              // Creates the continue content from the callback, the badge flag and the badge, then
              // draws it through its Content function. It is aligned to the bottom edge of the
              // full-screen Box.
              with(DailyChallengeSuccessContent(onContinue, isBadge, badge)) { Content() }
            }


            // This section comes last in the Box, so the confetti layer is drawn above the
            // background, the box, the rewards and the continue area.
            AnimatedVisibility(
                visible = showContent, enter = fadeIn(
                    animationSpec = tween(
                        300
                    )
                ),
                content = konfettiLambda
            )
        }
    }
}

/**
 * Draws the treasure box image. Its scale and transparency are read from Animatables owned and
 * driven by the dialog.
 */
@Composable
private fun RewardBoxContent(
    scope: BoxScope,
    boxScale: Animatable<Float, AnimationVector1D>,
    boxAlpha: Animatable<Float, AnimationVector1D>,
) = with(scope) {
    Image(
        painter = painterResource(id = R.drawable.box_awards),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Center)
            .scale(boxScale.value)
            .alpha(boxAlpha.value)
    )
}

@Composable
private fun RewardsContent(rewards: Int, isBadge: Boolean) {
    // Fills the dialog so the reward card is centered on the whole screen and not only in the box
    // area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CoinRewardCard(reward = rewards, isBadge = isBadge)
    }
}

/**
 * A positive initial offset of half the height means the content starts below its final spot. For
 * example, content 200 px tall slides up from 100 px lower. The offset lambda is remembered so the
 * same function instance is reused across recompositions.
 */
@Composable
private fun slideInVerticallyAsState(): EnterTransition {
    return slideInVertically(
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        initialOffsetY = remember { { fullHeight: Int -> fullHeight / 2 } }
    )
}

@SuppressLint("ViewModelConstructorInComposable")
@Preview(showBackground = true)
@Composable
fun CoinRewardCardPreview() {
    // With isBadge true, this preview shows the goal icon and leaves out the count, so the reward
    // of 50 is not displayed.
    CoinRewardCard(
        reward = 50,
        isBadge = true,
    )
}

@Preview("OpenChestScreen", device = Devices.PIXEL_4)
@Composable
fun OpenChestScreenPreview() {
    // MHFTheme supplies the MaterialTheme typography that the reward text reads.
    MHFTheme {
        // This preview uses a sample badge with the badge flag set, so the reward card shows the
        // goal icon and no coin count.
        DailyChallengeSuccessDialog(
            onContinue = {},
            rewards = 50,
            isBadge = true,
            badge = Badge(
                id = 1,
                name = "GET\nSTARTED",
                imageName = "img_badge_day",
                description = "Starter",
                rules = BadgeRules.ON_BILAN_INITIAL_COMPLETED
            )
        )
    }
}
