/* Stand-in for charty (com.himanshoe:charty), which is not served here: only the members this project calls, written from its callers. */
package com.himanshoe.charty.pie

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import com.himanshoe.charty.pie.model.PieChartData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A pie in the largest centred circle: slices clockwise from the top, each sweeping its share of
 * the total value, filled with its colour, its label drawn halfway out along its middle.
 */
@Composable
fun PieChart(
    data: () -> List<PieChartData>,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        val slices = data()
        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return@Canvas
        val diameter = min(size.width, size.height)
        val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
        val radius = diameter / 2f
        val center = Offset(topLeft.x + radius, topLeft.y + radius)
        var startAngle = -90f
        slices.forEach { slice ->
            val sweep = slice.value / total * 360f
            drawArc(
                brush = slice.color.brush(topLeft, Offset(topLeft.x + diameter, topLeft.y + diameter)),
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = true,
                topLeft = topLeft,
                size = Size(diameter, diameter),
            )
            if (slice.label.isNotEmpty()) {
                val middle = Math.toRadians((startAngle + sweep / 2f).toDouble())
                val x = center.x + radius * 0.6f * cos(middle).toFloat()
                val y = center.y + radius * 0.6f * sin(middle).toFloat()
                drawIntoCanvas { canvas ->
                    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                        color = slice.labelColor.value.toArgb()
                        textSize = radius / 8f
                        textAlign = android.graphics.Paint.Align.CENTER
                    }
                    canvas.nativeCanvas.drawText(slice.label, x, y - (paint.descent() + paint.ascent()) / 2f, paint)
                }
            }
            startAngle += sweep
        }
    }
}
