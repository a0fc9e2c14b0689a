/*
 * Draws a horizontal bar split into coloured segments whose widths are fractions summing to one,
 * with a draggable circular thumb on each inner boundary. The boundary fractions live in a
 * snapshot state list. The segment row and each thumb's offset both read that list together with
 * the measured bar width, so any write to it redraws both. Drags write clamped fractions into the
 * list and drag end snaps them to a 0.05 grid. A launched effect keyed on a copy of the list
 * reports the segment fractions to the caller.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The composable expects one colour per segment: colors is indexed by segment number, so it needs
 * at least initialPercentages.size entries. onPositionsChange receives segment widths, not thumb
 * positions.
 */
@Composable
fun SegmentedSlider(
    modifier: Modifier = Modifier,
    initialPercentages: List<Float>,
    colors: List<Color>,
    onPositionsChange: (List<Float>) -> Unit
) {
    // The 0.001 tolerance absorbs float rounding, so [0.2, 0.3, 0.5] passes even if its sum is not
    // exactly 1f.
    require(initialPercentages.sum().let { abs(it - 1f) < 0.001 }) {
        "initialPercentages must sum to 1f"
    }

    val density = LocalDensity.current
    val thumbRadiusPx = with(density) { 12.dp.toPx() }

    val initialStops = remember(initialPercentages) {
        // Turns widths into inner boundaries. For [0.2, 0.3, 0.5], runningFold gives [0, 0.2, 0.5,
        // 1.0], and dropping the ends leaves [0.2, 0.5], which means two thumbs for three
        // segments.
        initialPercentages.runningFold(0f) { acc, p -> acc + p }.drop(1).dropLast(1)
    }
    // Seeded with the initial stops on first composition only. Writes to this list drive
    // recomposition of the segments and thumbs.
    val thumbPositions = remember { mutableStateListOf<Float>().apply { addAll(initialStops) } }
    // Starts at 1 so that dividing pixels by the width has a nonzero divisor before the first
    // layout reports the real width.
    val barWidthPx = remember { mutableFloatStateOf(1f) }
    // Adds the fixed 0 and 1 ends so that zipWithNext yields one pair per segment.
    fun currentStops(): List<Float> = listOf(0f) + thumbPositions + listOf(1f)

    // Keyed on a copied list, so the effect reruns whenever any thumb value changes, and once at
    // first composition. For stops [0, 0.2, 0.5, 1], it reports [0.2, 0.3, 0.5].
    LaunchedEffect(thumbPositions.toList()) {
        val stops = currentStops()
        onPositionsChange(stops.zipWithNext { a, b -> (b - a).coerceIn(0f, 1f) })
    }

    Box(
        modifier = modifier
            .height(40.dp)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // ── background track ──────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .background(
                    MHFTheme.color.grey.greySoft.copy(alpha = 0.8f),
                    RoundedCornerShape(10.dp)
                )
                .align(Alignment.CenterStart)
        )

        // ── coloured segments row ─────────────────────────────────────────────
        // Inset by 4dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(6.dp))
                .onGloballyPositioned { barWidthPx.floatValue = it.size.width.toFloat() },
            contentAlignment = Alignment.TopStart
        ) {
            // Reading the state list and the width state here makes this row recompose on each
            // drag step or resize.
            val stops = currentStops()
            var segStartPx = 0f
            // Segments are laid out left to right by a running pixel offset instead of
            // proportional weights.
            stops.zipWithNext().forEachIndexed { index, (a, b) ->
                val segWidthPx = (b - a) * barWidthPx.floatValue
                Box(
                    modifier = Modifier
                        .offset(x = with(density) { segStartPx.toDp() })
                        .width(with(density) { segWidthPx.toDp() })
                        .fillMaxHeight()
                        .background(colors[index])
                )
                // The next segment starts where this one ends, so the segments tile the bar
                // without gaps.
                segStartPx += segWidthPx
            }
        }

        // ── draggable thumb handles ───────────────────────────────────────────
        thumbPositions.forEachIndexed { index, pos ->
            val dragAccumulatorPx = remember(index) {
                // Holds raw pointer travel in pixels, so that small drag deltas add up even while
                // the thumb itself is held in place by the limits.
                mutableFloatStateOf(barWidthPx.floatValue * pos)
            }
            // The thumb's outer box is only the touch and offset target. The visible circle is
            // drawn by the child box.
            Box(
                modifier = Modifier
                    .offset {
                        // Centres the 24dp thumb on its stop by subtracting the radius. The added
                        // 4dp matches the inset of the segments row.
                        IntOffset(
                            x = (thumbPositions[index] * barWidthPx.floatValue - thumbRadiusPx).toInt() + 4.dp.roundToPx(),
                            y = 4
                        )
                    }
                    .size(24.dp)
                    .pointerInput(index) {
                        // During a drag, each step adds the pointer delta to the accumulator and
                        // converts it to a fraction of the bar. The result is clamped to 0.01
                        // inside its neighbours and rejected if it would leave a neighbouring
                        // segment under 0.05. On release, the position rounds to the nearest 0.05:
                        // 0.37 / 0.05 = 7.4, which rounds to 7, giving 0.35. That value is then
                        // clamped to the neighbour limits, and the accumulator is realigned to it.
                        detectDragGestures(
                            onDragStart = {
                                dragAccumulatorPx.floatValue = thumbPositions[index] * barWidthPx.floatValue
                            },
                            onDragEnd = {
                                val minLimit = if (index > 0) thumbPositions[index - 1] + 0.01f else 0f
                                val maxLimit = if (index < thumbPositions.lastIndex) thumbPositions[index + 1] - 0.01f else 1f
                                val snapped = (thumbPositions[index] / 0.05f).roundToInt() * 0.05f
                                val coercedSnapped = snapped.coerceIn(minLimit, maxLimit)
                                thumbPositions[index] = coercedSnapped
                                dragAccumulatorPx.floatValue = barWidthPx.floatValue * coercedSnapped
                            },
                            onDrag = { change, dragAmount ->
                                change.consume()
                                dragAccumulatorPx.floatValue += dragAmount.x
                                dragAccumulatorPx.floatValue = dragAccumulatorPx.floatValue.coerceIn(0f, barWidthPx.floatValue)
                                val newPos = (dragAccumulatorPx.floatValue / barWidthPx.floatValue).coerceIn(0f, 1f)

                                // Only move when neither neighbouring segment would shrink below 0.05.
                                val minLimit = if (index > 0) thumbPositions[index - 1] + 0.01f else 0f
                                val maxLimit = if (index < thumbPositions.lastIndex) thumbPositions[index + 1] - 0.01f else 1f
                                val clampedNewPos = newPos.coerceIn(minLimit, maxLimit)

                                val wouldCreateTinySegment = (index < thumbPositions.lastIndex && (thumbPositions[index + 1] - clampedNewPos) < 0.05f) ||
                                        (index > 0 && (clampedNewPos - thumbPositions[index - 1]) < 0.05f)

                                if (!wouldCreateTinySegment && clampedNewPos != thumbPositions[index]) {
                                    // Skipping unchanged values avoids a state write, so the
                                    // effect that reports changes does not fire.
                                    thumbPositions[index] = clampedNewPos
                                }
                            }
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // The white circle with its blue ring and shadow is the visible thumb. It matches
                // the 24dp size that the offset centres using thumbRadiusPx.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .shadow(8.dp, CircleShape, clip = false)
                        .background(Color.White, CircleShape)
                        .border(4.dp, MHFTheme.color.blue.main, CircleShape)
                )
            }
        }
    }
}
