package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.round

/**
 * A customizable rating bar that allows users to select a rating by dragging or tapping.
 * Each star can be painted differently in its "unrated" and "rated" states.
 *
 * @param rating The current rating value to display (e.g., 3.5f).
 * @param onRatingChanged Callback invoked when the user changes the rating.
 * @param modifier The [Modifier] to be applied to the entire Row container.
 * @param ratingStep The minimum increment of rating (e.g., 0.5f for half-star steps, 1f for full-star only).
 * @param starsCount The total number of stars in the rating bar.
 * @param starSize The size of each star composable (width and height).
 * @param starSpacing The horizontal spacing between stars.
 * @param unratedContent A composable lambda that draws the "unrated" (empty) state of a star.
 * It receives the star's index (1..starsCount).
 * @param ratedContent A composable lambda that draws the "rated" (filled) state of a star.
 * It receives the star's index (1..starsCount).
 * @param enableDragging If true, enables drag interaction to select rating.
 * @param enableTapping If true, enables tap interaction to select rating.
 */
@Composable
fun RatingBarSlidable(
    rating: Float,
    onRatingChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    ratingStep: Float = 0.5f,
    starsCount: Int = 5,
    starSize: Dp = 32.dp,
    starSpacing: Dp = 0.dp,
    unratedContent: @Composable BoxScope.(index: Int) -> Unit = {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            tint = Color.LightGray
        )
    },
    ratedContent: @Composable BoxScope.(index: Int) -> Unit = {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            tint = Color.Yellow
        )
    },
    enableDragging: Boolean = true,
    enableTapping: Boolean = true
) {
    // Map used to store the bounds (Rect) of each star for hit-detection.
    // Key: star index (1..starsCount), Value: Rect relative to parent.
    val starBounds = remember { mutableMapOf<Int, Rect>() }

    Row(
        modifier = modifier.then(
            if (enableDragging) {
                // The handler is remembered so the same instance is reused across recompositions
                // while these keys stay the same.
                val onDragLambda = remember(starBounds, ratingStep, onRatingChanged) {
                    PointerInputEventHandler {
                        // Only the x position picks the star. A drag over the spacing between
                        // stars, or past either end, matches no bounds and leaves the rating
                        // unchanged.
                        detectHorizontalDragGestures { change, _ ->
                            val dragPosition = change.position

                            // Identify which star is under the finger based on its bounds.
                            val hoveredStarEntry = starBounds.entries.firstOrNull { (_, bounds) ->
                                bounds.contains(Offset(dragPosition.x, 0f))
                            }

                            hoveredStarEntry?.let { (starIndex, bounds) ->
                                val fullStarsBefore = (starIndex - 1).toFloat()

                                val localX = dragPosition.x - bounds.left
                                // Example: bounds from 64 to 96 px and x = 80 give localX 16 and a
                                // fraction of 0.5. The clamp keeps the fraction within 0..1.
                                val fractionInStar = (localX / (bounds.right - bounds.left)).coerceIn(0f, 1f)

                                // Round the fraction based on step size before converting to rating.
                                val steppedFractionInStar = when {
                                    // With a step of 1 the fraction is rounded to 0 or 1. Kotlin's
                                    // round sends ties to the even number, so a drag exactly at a
                                    // star's midpoint gives 0, not 1.
                                    ratingStep == 1f -> round(fractionInStar)
                                    // A step of 0 means a continuous rating. It also keeps
                                    // roundToStep from dividing by zero.
                                    ratingStep == 0f -> fractionInStar
                                    else -> roundToStep(fractionInStar, ratingStep)
                                }

                                // The result stays between starIndex - 1 and starIndex. For
                                // example, star 3 with a stepped fraction of 0.5 gives 2.5.
                                val newRating = fullStarsBefore + steppedFractionInStar
                                onRatingChanged(newRating)
                            }
                        }
                    }
                }
                Modifier.pointerInput(Unit, onDragLambda)
            } else {
                Modifier
            }
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(starSpacing)
    ) {
        for (i in 1..starsCount) {
            Box(
                modifier = Modifier
                    .size(starSize)
                    .onGloballyPositioned { coordinates ->
                        // Store the bounds of this star for hit-detection.
                        starBounds[i] = coordinates.boundsInParent()
                    }
                    .then(
                        if (enableTapping) {
                            // Keying on i makes each star's handler report its own index.
                            val onTapLambda = remember(onRatingChanged, i) {
                                PointerInputEventHandler {
                                    detectTapGestures {
                                        // A tap always sets a whole-star rating equal to this
                                        // star's index and ignores ratingStep.
                                        onRatingChanged(i.toFloat())
                                    }
                                }
                            }
                            Modifier.pointerInput(Unit, onTapLambda)
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Unrated (empty) state of the star.
                unratedContent(i)

                // Calculate how much of this star is filled based on the current rating.
                val fillFraction = when {
                    // A rating equal to i is caught here, so the next branch only handles ratings
                    // strictly between i - 1 and i.
                    rating >= i -> 1f
                    // Example: a rating of 2.5 gives star 3 a fill of 0.5, star 2 a full fill, and
                    // star 4 no fill.
                    rating > i - 1 && rating <= i -> rating - (i - 1)
                    else -> 0f
                }

                // Use ClippingRectShape to fill the star partially or completely.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(ClippingRectShape(fillFraction)),
                    contentAlignment = Alignment.Center
                ) {
                    // This is drawn above the unrated content, so only the clipped part shows the
                    // rated state.
                    ratedContent(i)
                }
            }
        }
    }
}

/**
 * Example: a value of 0.74 with a step of 0.5 gives round(1.48) = 1, so the result is 0.5.
 */
private fun roundToStep(value: Float, step: Float): Float {
    return round(value / step) * step
}
