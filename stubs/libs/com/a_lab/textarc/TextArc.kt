/* Stand-in for textarc (io.github.a.lab.develop:textarc), which is not served here: only the members this project calls, written from its callers. */
package com.a_lab.textarc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * A line of text written along a circle of `radius` px, centred on `centerAngle` degrees (0 is
 * the right, angles grow clockwise). The view is as large as the circle plus the text height.
 */
class TextArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var text: String = ""
        set(value) { field = value; requestLayout(); invalidate() }

    /** In px. */
    var radius: Int = 100
        set(value) { field = value; requestLayout(); invalidate() }

    /** In px. */
    var textSize: Int = 30
        set(value) { field = value; requestLayout(); invalidate() }

    var centerAngle: Int = -90
        set(value) { field = value; invalidate() }

    var textColor: Int = Color.BLACK
        set(value) { field = value; invalidate() }

    var fontFamily: Typeface? = null
        set(value) { field = value; invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = 2 * (radius + textSize)
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = textColor
        paint.textSize = textSize.toFloat()
        paint.typeface = fontFamily
        val cx = width / 2f
        val cy = height / 2f
        val r = radius.toFloat()
        // The arc is as long as the text, so its sweep follows from the circumference.
        val sweep = (paint.measureText(text) / (2 * Math.PI * r) * 360).toFloat().coerceAtMost(360f)
        val path = Path().apply {
            addArc(RectF(cx - r, cy - r, cx + r, cy + r), centerAngle - sweep / 2f, sweep)
        }
        canvas.drawTextOnPath(text, path, 0f, 0f, paint)
    }
}
