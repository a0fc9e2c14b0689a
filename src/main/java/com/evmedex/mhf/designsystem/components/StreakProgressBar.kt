/*
 * Draws a five-segment streak strip, then a row of day labels, then a short fixed-width bar, all
 * emitted straight into the caller's layout. Each segment's look comes from parallel lists indexed
 * 0 to 4, so those lists must keep five entries to match the loops. Segment 0 is highlighted,
 * segment 4 shows only an icon, and the middle segments show an icon plus a multiplier. IconRes
 * draws any painter as a single-color square.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R

@Composable
fun StreakProgressBar(
    modifier: Modifier = Modifier,
    day: Int = 1
) {
    // Labels, text colors and bold flags are read by the same index in the label loop, so an entry
    // here lines up with the entry at the same position in each list.
    val days = listOf("AUJOURD'HUI", "Jour 2", "Jour 3", "Jour 4", "Jour 5")
    // One gradient color pair per segment; the first repeats its color because a horizontal
    // gradient expects at least two colors.
    val whereabouts = listOf(
        listOf(Color(0xFF1566A8), Color(0xFF1566A8)),
        listOf(Color(0xFFEDEDED), Color(0xFFD6D6D6)),
        listOf(Color(0xFFEDEDED), Color(0xFFD6D6D6)),
        listOf(Color(0xFFEDEDED), Color(0xFFD6D6D6)),
        listOf(Color(0xFFFFD45F), Color(0xFFFFB300))
    )
    val textColors = listOf(
        Color.White,
        Color(0xFF505050),
        Color(0xFF505050),
        Color(0xFF505050),
        Color(0xFF505050)
    )
    val bold = listOf(true, false, false, false, false)
    Row(
        modifier = modifier
            .height(54.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is fixed at five, and a list shorter than that throws when it is indexed.
        for (i in 0 until 5) {
            val isFirst = i == 0
            val isLast = i == 4
            // Only the outer ends are rounded, so the segments read as one pill; 24dp corners on
            // the 54dp-tall row give nearly round ends.
            val shape = when {
                isFirst -> Modifier.clip(RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp))
                isLast -> Modifier.clip(RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp))
                else -> Modifier
            }
            // weight(1f) shares the width left after the gaps equally, for example (300dp - 4 ×
            // 2dp) / 5 = 58.4dp per segment.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .then(shape)
                    .background(
                        brush = androidx.compose.ui.graphics.Brush.horizontalGradient(
                            whereabouts[i]
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(horizontal = 0.dp)
                ) {
                    // The last segment shows an icon but no multiplier text.
                    if (isLast) {
                        IconRes(
                            painter = painterResource(R.drawable.ic_add_circle_outline_grey),
                            contentDescription = "Trophy",
                            tint = Color(0xFF232B38),
                            size = 28.dp
                        )
                    } else {
                        IconRes(
                            painter = painterResource(R.drawable.ic_add_circle_outline_grey),
                            contentDescription = "Elearning",
                            tint = if (isFirst) Color.White else Color(0xFF505050),
                            size = 28.dp
                        )
                        Spacer(Modifier.width(4.dp))
                        // The multiplier grows by five per segment, so indexes 0 to 3 show x5,
                        // x10, x15 and x20.
                        Text(
                            text = "x${if (isFirst) "5" else if (i == 1) "10" else if (i == 2) "15" else if (i == 3) "20" else "25"}",
                            color = if (isFirst) Color.White else Color(0xFF505050),
                            fontWeight = if (isFirst) FontWeight.Bold else FontWeight.Normal,
                            fontSize = 16.sp
                        )
                    }
                }
            }
            // Gaps go only between segments, which gives four gaps for five segments.
            if (!isLast) {
                Spacer(Modifier.width(2.dp))
            }
        }
    }
    // Labels below
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With SpaceBetween, the first label sits at the start, the last sits at the end, and the
        // others are spread evenly between them.
        Text(
            text = days[0],
            modifier = Modifier,
            color = textColors[0],
            fontSize = 16.sp,
            fontWeight = if (bold[0]) FontWeight.Bold else FontWeight.Normal
        )
        for (i in 1 until 5) {
            Text(
                text = days[i],
                color = textColors[i],
                fontSize = 16.sp,
                fontWeight = if (bold[i]) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
    // Progress bar
    Canvas(
        modifier = Modifier
            .padding(start = 4.dp)
            .width(96.dp)
            .height(4.dp)
    ) {
        // With no size given, the rectangle fills the whole 96dp by 4dp canvas; the corner radius
        // is in pixels, not dp.
        drawRoundRect(
            color = Color(0xFFFFB300),
            cornerRadius = CornerRadius(4f, 4f)
        )
    }
}

/**
 * Draws a painter at a square size with all its colors replaced by a single tint.
 */
@Composable
fun IconRes(painter: Painter, contentDescription: String, tint: Color, size: Dp) {
    // ColorFilter.tint uses SrcIn blending by default, so the drawable's shape is kept and only
    // its colors are replaced.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.size(size),
        colorFilter = ColorFilter.tint(tint)
    )
}

@Preview(showBackground = true)
@Composable
fun StreakProgressBarPreview() {

}
