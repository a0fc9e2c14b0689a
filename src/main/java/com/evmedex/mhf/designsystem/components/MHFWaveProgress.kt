/*
 * Draws an animated circular liquid gauge whose fill height follows a progress value, with an
 * optional outlined title text drawn on top. An infinite transition drives a phase value, and on
 * each frame the Canvas draws an optional border ring, a background disc and two phase-shifted
 * sine-wave layers clipped to a disc. The title is then drawn through drawCenteredText, which
 * renders the text with the platform Android canvas.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.mhf.designsystem.theme.MHFTheme
import kotlin.math.sin

/**
 * A progress of 0 puts the water line at the bottom edge and a progress of 1 puts it at the top
 * edge, because the level is h * (1 - progress).
 */
@Composable
fun MHFWaveLoading(
    modifier: Modifier = Modifier,
    progress: Float = 0.5f,
    amplitudeRatio: Float = 0.05f,
    waveColor: Color = MHFTheme.color.blue.accent,
    waveBgColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 0.dp,
    animDuration: Int = 1000,
    topTitle      : String?  = null,     // null -> không vẽ (dòng chữ ở 2/7 height)
    titleStrokeColor : Color = Color.White,
    topTitleSize  : TextUnit = 34.sp,
    topTitleStrokeWidth    : Dp = 1.dp
) {
    val infiniteTransition = rememberInfiniteTransition(label = "waveShift")
    // waveShift runs linearly from 0 to 1 every animDuration ms and then restarts; with phase =
    // waveShift * 2π, each cycle moves the wave exactly one wavelength, so the restart jump is
    // invisible.
    val waveShift by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(animDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "waveShift"
    )
    val density = LocalDensity.current
    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                val w = size.width
                val h = size.height
                val bw = with(density) { borderWidth.toPx() }
                val radius = (minOf(w, h) - bw) / 2f
                val waterLevel = h * (1 - progress)
                // Border

                if (bw > 0f) {
                    // The stroke is centred on radius, so (min - bw) / 2 keeps the ring's outer
                    // edge at min / 2: on a 200x200 canvas with bw 10, radius is 95, the ring
                    // spans 90..100, and the background disc of radius 90 meets its inner edge.
                    drawCircle(
                        color = borderColor,
                        radius = radius,
                        style = Stroke(width = bw)
                    )
                }
                // Nền
                drawCircle(color = waveBgColor, radius = radius - bw / 2)

                // Vẽ đường sóng
                val amp = h * amplitudeRatio
                val wavelength = w
                val angularFreq = (2.0 * Math.PI / wavelength).toFloat()
                val path1 = Path()
                val path2 = Path()
                val steps = w.toInt()
                path1.moveTo(0f, h)
                path2.moveTo(0f, h)
                val phase = waveShift * 2 * Math.PI
                for (x in 0..steps) {
                    // With h 200, progress 0.5 and amplitudeRatio 0.05, waterLevel is 100 and amp
                    // is 10, so y1 stays within 90..110; the wavelength equals w, so exactly one
                    // period spans the width, sampled once per pixel column.
                    val y1 =
                        (waterLevel + amp * sin(angularFreq * x + phase)).toFloat()
                    // The second wave is a quarter period (π/2) ahead of the first, so the crests
                    // of the two layers never line up.
                    val y2 = (waterLevel + amp * sin(
                        angularFreq * x + Math.PI / 2 + phase
                    )).toFloat()
                    path1.lineTo(x.toFloat(), y1)
                    path2.lineTo(x.toFloat(), y2)
                }
                path1.lineTo(w, h)
                path1.close()
                path2.lineTo(w, h)
                path2.close()
                // Màu wave: 2 lớp (opacity 0.3, 1.0)
                val color1 = waveColor.copy(alpha = 0.3f)
                val color2 = waveColor
                // Clip hai sóng vào vòng tròn
                val clipPath = Path().apply {
                    // The oval is inset by bw on each side, so on a 200 canvas with bw 10 it spans
                    // 10..190, matching the background disc; both wave paths start at (0,h) and
                    // close through (w,h), so each fills everything under its wave line.
                    addOval(
                        androidx.compose.ui.geometry.Rect(
                            Offset(bw, bw),
                            Size(w - 2 * bw, h - 2 * bw)
                        )
                    )
                }
                clipPath(clipPath, ClipOp.Intersect) {
                    // The translucent layer is drawn first, so it shows only where its crest rises
                    // above the opaque layer.
                    drawPath(path1, color1)
                    drawPath(path2, color2)
                }
                // Optional: Vẽ chữ top-title (stroke, fill màu wave)
                if (!topTitle.isNullOrEmpty()) {
                    // The title is drawn after the clip block, so it is not clipped to the disc; y
                    // is the text baseline at 2/7 of the height.
                    drawCenteredText(
                        text = topTitle,
                        y = h * 2f / 7f,
                        color = waveColor,
                        fontSize = with(density) { topTitleSize.toPx() },
                        strokeColor = titleStrokeColor,
                        strokeWidth = with(density) { topTitleStrokeWidth.toPx() }
                    )
                }
            }
        )
    }
}

/** Helper cho text center, có stroke, vẽ trên native canvas */
fun DrawScope.drawCenteredText(
    text: String,
    y: Float,
    color: Color,
    fontSize: Float,
    strokeColor: Color,
    strokeWidth: Float
) {
    val paint = android.graphics.Paint().apply {
        this.color = color.toArgb()
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = fontSize
        isAntiAlias = true
        style = android.graphics.Paint.Style.FILL
    }
    // Paint.Align.CENTER makes x = width / 2 the horizontal centre of the text.
    val nativeCanvas = drawContext.canvas.nativeCanvas
    // Vẽ stroke (bỏ qua nếu strokeWidth <= 0)
    if (strokeWidth > 0) {
        // The copy keeps the size, alignment and anti-aliasing and changes only the style, width
        // and colour; the stroke is drawn before the fill, so the fill covers the inner half of
        // the outline.
        val strokePaint = android.graphics.Paint(paint).apply {
            style = android.graphics.Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.color = strokeColor.toArgb()
        }
        nativeCanvas.drawText(text, size.width / 2, y, strokePaint)
    }
    nativeCanvas.drawText(text, size.width / 2, y, paint)
}
