/* Stand-in for the sleep time picker (com.appsci.sleep.timepicker), which is not served here: only the members this project calls, written from its callers. */
package com.appsci.sleep.timepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.threeten.bp.LocalTime
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A 24-hour dial (midnight at the top, clockwise) with an arc from bed time to wake time. The
 * layouts named by the sleepLayoutId and wakeLayoutId attributes are the two handles on the ring;
 * dragging one sets its time in 5-minute steps and calls listener with both times.
 */
class SleepTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var listener: ((bedTime: LocalTime, wakeTime: LocalTime) -> Unit)? = null

    private var bedTime: LocalTime = LocalTime.of(23, 0)
    private var wakeTime: LocalTime = LocalTime.of(7, 0)
    private val sleepHandle: View?
    private val wakeHandle: View?
    private var dragged: View? = null

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 28 * density
        color = Color.argb(60, 255, 255, 255)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 28 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#7B61FF")
    }
    private val divisionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * density
        color = Color.argb(140, 255, 255, 255)
    }

    init {
        setWillNotDraw(false)
        // The attributes are read by name: their ids are not fixed in this build.
        fun layoutAttr(name: String): Int {
            if (attrs == null) return 0
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, 0)
            }
            return 0
        }
        val inflater = LayoutInflater.from(context)
        sleepHandle = layoutAttr("sleepLayoutId").takeIf { it != 0 }?.let { inflater.inflate(it, this, false) }
        wakeHandle = layoutAttr("wakeLayoutId").takeIf { it != 0 }?.let { inflater.inflate(it, this, false) }
        sleepHandle?.let { addView(it) }
        wakeHandle?.let { addView(it) }
    }

    /** The dial holds whole minutes, so the times that it reports carry no seconds. */
    fun setTime(bedTime: LocalTime, wakeTime: LocalTime) {
        this.bedTime = bedTime.withSecond(0).withNano(0)
        this.wakeTime = wakeTime.withSecond(0).withNano(0)
        requestLayout()
        invalidate()
    }

    /** The dial takes the space that its place offers, as a square. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = listOf(widthMeasureSpec, heightMeasureSpec)
            .filter { MeasureSpec.getMode(it) != MeasureSpec.UNSPECIFIED }.minOfOrNull { MeasureSpec.getSize(it) }
        val square = side?.let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY) }
        super.onMeasure(square ?: widthMeasureSpec, square ?: heightMeasureSpec)
    }

    private fun handleSize(): Float = maxOf(sleepHandle?.measuredWidth ?: 0, wakeHandle?.measuredWidth ?: 0).toFloat()

    private fun ringRadius(): Float = min(width, height) / 2f - maxOf(handleSize(), trackPaint.strokeWidth) / 2f - 4 * density

    /** Clockwise degrees from the top. */
    private fun angleOf(time: LocalTime): Float = (time.toSecondOfDay() / 86400f) * 360f

    private fun point(time: LocalTime): Pair<Float, Float> {
        val radians = Math.toRadians((angleOf(time) - 90f).toDouble())
        return Pair(width / 2f + ringRadius() * cos(radians).toFloat(), height / 2f + ringRadius() * sin(radians).toFloat())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        listOf(sleepHandle to bedTime, wakeHandle to wakeTime).forEach { (handle, time) ->
            handle ?: return@forEach
            val (x, y) = point(time)
            val w = handle.measuredWidth
            val h = handle.measuredHeight
            handle.layout((x - w / 2f).roundToInt(), (y - h / 2f).roundToInt(), (x + w / 2f).roundToInt(), (y + h / 2f).roundToInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val r = ringRadius()
        canvas.drawCircle(cx, cy, r, trackPaint)
        // One tick per hour inside the ring.
        for (hour in 0 until 24) {
            val radians = Math.toRadians((hour * 15 - 90).toDouble())
            val inner = r - trackPaint.strokeWidth / 2f - (if (hour % 6 == 0) 12 else 6) * density
            val outer = r - trackPaint.strokeWidth / 2f - 2 * density
            canvas.drawLine(
                cx + inner * cos(radians).toFloat(), cy + inner * sin(radians).toFloat(),
                cx + outer * cos(radians).toFloat(), cy + outer * sin(radians).toFloat(), divisionPaint
            )
        }
        val start = angleOf(bedTime)
        var sweep = angleOf(wakeTime) - start
        if (sweep < 0) sweep += 360f
        canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), start - 90f, sweep, false, progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The handle nearest the touch, if the touch is on it.
                dragged = listOfNotNull(sleepHandle, wakeHandle)
                    .minByOrNull { hypot(event.x - (it.left + it.right) / 2f, event.y - (it.top + it.bottom) / 2f) }
                    ?.takeIf { hypot(event.x - (it.left + it.right) / 2f, event.y - (it.top + it.bottom) / 2f) <= maxOf(it.width.toFloat(), 24 * density) }
                if (dragged != null) parent?.requestDisallowInterceptTouchEvent(true)
                return dragged != null
            }
            MotionEvent.ACTION_MOVE -> {
                val handle = dragged ?: return false
                var degrees = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())) + 90
                if (degrees < 0) degrees += 360
                val minutes = ((degrees / 360 * 1440 / 5).roundToInt() * 5) % 1440
                val time = LocalTime.of(minutes / 60, minutes % 60)
                if (handle === sleepHandle) bedTime = time else wakeTime = time
                requestLayout()
                invalidate()
                listener?.invoke(bedTime, wakeTime)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragged = null
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
