/*
 * Wraps a horizontal pager so that the page matching the pager's current page shows at full size
 * and opacity, while every other page shrinks and fades. Each page reads the caller-owned
 * PagerState to decide whether it is current. It then animates its scale and alpha toward that
 * state's targets and hands the same flag to the caller's content.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@Composable
public fun MHFAnimatedHorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    pageSpacing: Dp = 0.dp,
    content: @Composable (page: Int, isCurrentPage: Boolean) -> Unit,
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // key = { it } keys each page by its own index, so remembered page state follows the
        // index.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = pageSpacing,
            key = { it },
        ) { page ->
            val isCurrentPage = state.currentPage == page

            // The spring has no fixed duration, so a page becoming current grows from 0.92 to 1 at
            // a pace set by spring physics.
            val scale by animateFloatAsState(
                targetValue = if (isCurrentPage) 1f else 0.92f,
                animationSpec = spring()
            )

            // The alpha uses a fixed 350 ms tween, so the fade and the scale can finish at
            // different times.
            val alpha by animateFloatAsState(
                targetValue = if (isCurrentPage) 1f else 0.5f,
                animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
            )

            // zIndex 1 draws the current page above its neighbours wherever they overlap.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .scale(scale)
                    .zIndex(if (isCurrentPage) 1f else 0f)
                    .background(Color.Transparent)
                    .graphicsLayer { this.alpha = alpha },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The content gets the same flag that drives the animations, so it can style
                // itself to match.
                content(page, isCurrentPage)
            }
        }
    }
}
