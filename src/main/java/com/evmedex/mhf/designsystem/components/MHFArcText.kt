/*
 * Shows the TextArc Android view inside Compose so text is drawn along an arc. The factory builds
 * the view once and sets all its properties, including the Lato font; update reapplies the same
 * values, except the font, on each recomposition.
 */
package com.evmedex.mhf.designsystem.components

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.a_lab.textarc.TextArc
import com.evmedex.core.desingsystem.R

@Composable
fun MHFArcText(
    modifier: Modifier = Modifier,
    text: String,
    radius: Float,
    fontSize: Float = 10f,
    textColor: Color = Color.Black,
    angleRange: ClosedFloatingPointRange<Float> = 0f..360f
) {
    AndroidView(
        factory = { context ->
            TextArc(context).apply {
                this.text = text
                this.radius = radius.toInt()
                // Converts sp to whole pixels using the system display metrics, so 10sp at scaled
                // density 2.0 gives 20.
                this.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    fontSize,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // Only the start of angleRange, truncated to Int, becomes the center angle.
                this.centerAngle = angleRange.start.toInt()
                this.textColor = textColor.toArgb()
                this.fontFamily = ResourcesCompat.getFont(context, R.font.lato)
            }
        },
        modifier = modifier,
        update = { view ->
            view.text = text
            view.radius = radius.toInt()
            view.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize,
                Resources.getSystem().displayMetrics
            ).toInt()
            view.centerAngle = angleRange.start.toInt()
            view.textColor = textColor.toArgb()
        }
    )
}
