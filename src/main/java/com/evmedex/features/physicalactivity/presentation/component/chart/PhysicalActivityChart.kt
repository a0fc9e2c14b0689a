/*
 * Draws a seven-day bar chart of activity totals with an optional dashed goal line, on top of a
 * bar/line chart base. Callers can call setGoal and then submitWeekData or drawEmptyState. Raw
 * history is filtered to the week and summed per local calendar day. It then becomes two bar data
 * sets: a background set at max(goal, total) and a value set at the total, which
 * PhysicalActivityChartRenderer paints. submitWeekData and drawEmptyState set the shared goal,
 * dates and showNoDataText state, updateGoalLine and adjustYAxisMax size the left axis from it,
 * and onDraw overlays the no-data text while the flag is on.
 */
package com.evmedex.features.physicalactivity.presentation.component.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.cysaren.tavie.chartlib.innovation.BarLineChartBase
import com.cysaren.tavie.chartlib.innovation.CustomXAxisRenderer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

class PhysicalActivityChart : BarLineChartBase<BarData>, BarDataProvider {

    /**
     * Start-of-day Date for each of the seven slots, rebuilt by submitWeekData and handed to the
     * x-axis renderer.
     */
    private val dates = mutableListOf<Date>()

    /**
     * Assigned in initChart, which every constructor runs, so it is set by the time submitWeekData
     * asserts it non-null.
     */
    private var customXAxisRenderer: CustomXAxisRenderer? = null

    /**
     * Goal in the same units as the bar values; zero or less means no goal line and no goal-based
     * headroom on the axis.
     */
    private var goal = 0f

    /**
     * Set by drawEmptyState, cleared by submitWeekData, and read by onDraw to decide whether to
     * paint the no-data message.
     */
    private var showNoDataText = false

    constructor(context: Context?) : super(context) {
        initChart()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initChart()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initChart()
    }

    /**
     * Installs the custom bar renderer and x-axis renderer and turns zoom off. It gives one bar
     * slot per x unit, with granularity 1 and half a unit of padding on each side, a zero-based
     * left axis and no right axis.
     */
    private fun initChart() {
        setScaleEnabled(false)
        setPinchZoom(false)
        setHighlightPerDragEnabled(true)
        mRenderer = PhysicalActivityChartRenderer(this, mAnimator, mViewPortHandler)
        val description = Description()
        description.text = ""
        this.setDescription(description)
        this.renderer = mRenderer
        this.setDrawBorders(false)
        this.legend.isEnabled = false
        // Extra bottom room for the x labels; the date pattern set later contains a line break.
        this.setExtraBottomOffset(50f)
        val leftAxis = this.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLabels(true)
        // Reads axis values as minutes: 135 becomes 2h15m, 60 becomes 1h0m, 45 becomes 45m.
        leftAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val minutes = value.toInt()
            val hours = minutes / 60
            val mins = minutes % 60
            if (hours > 0) String.format(Locale.getDefault(), "%dh%dm", hours, mins)
            else String.format(Locale.getDefault(), "%dm", mins)
        }
        this.axisRight.isEnabled = false
        val xAxis = this.xAxis
        customXAxisRenderer = CustomXAxisRenderer(
            this.viewPortHandler,
            xAxis,
            this.getTransformer(YAxis.AxisDependency.LEFT),
            this.resources
        )
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.spaceMin = 0.5f
        xAxis.spaceMax = 0.5f
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        this.legend.isEnabled = false
        this.setXAxisRenderer(customXAxisRenderer)
    }

    fun setGoal(goalValue: Float) {
        goal = goalValue
        updateGoalLine()
    }

    /**
     * Removes every limit line first, so repeated calls never stack lines, and a goal of zero or
     * less leaves none.
     */
    private fun updateGoalLine() {
        val leftAxis = this.axisLeft
        leftAxis.removeAllLimitLines()
        if (goal > 0) {
            val limitLine = LimitLine(goal, context.resources.getString(R.string.objective))
            limitLine.lineWidth = 1f
            limitLine.lineColor = Color.parseColor("#1076E6")
            limitLine.textColor = Color.parseColor("#1076E6")
            limitLine.enableDashedLine(20f, 10f, 0f)
            limitLine.textSize = 13f
            limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            leftAxis.addLimitLine(limitLine)
            // Keeps at least 20% headroom above the goal but never lowers the axis. Goal 100 with
            // a current max of 60 gives 120; with 240 it stays 240.
            val axisMax = max(goal + (goal * 0.2f), leftAxis.axisMaximum)
            leftAxis.axisMaximum = axisMax
        }
    }

    /**
     * Keeps entries whose epoch-millisecond date lies in the inclusive range weekStart..weekEnd
     * and sums duration per local date in zone. It then returns exactly seven consecutive days
     * from weekStart's date, with 0 for days that have no entries; in-range days after the seventh
     * are dropped.
     */
    private fun groupWeekByDay(
        raw: List<PhysicalActivityHistory>,
        weekStart: Calendar,
        weekEnd: Calendar,
        zone: ZoneId = ZoneId.systemDefault()
    ): List<Pair<LocalDate, Int>> {
        val startMs = weekStart.timeInMillis
        val endMs = weekEnd.timeInMillis
        val filtered = raw.filter { it.date in startMs..endMs }
        val grouped = filtered.groupBy { item ->
            Instant.ofEpochMilli(item.date).atZone(zone).toLocalDate()
        }.mapValues { (_, list) -> list.sumOf { it.duration } }

        val startLd = Instant.ofEpochMilli(startMs).atZone(zone).toLocalDate()
        return (0..6).map { offset ->
            val d = startLd.plusDays(offset.toLong())
            d to (grouped[d] ?: 0)
        }
    }

    private fun localDateToDate(ld: LocalDate, zone: ZoneId = ZoneId.systemDefault()): Date {
        return Date.from(ld.atStartOfDay(zone).toInstant())
    }

    /**
     * Construye el barData con:
     *  - barra de fondo (gris) que llega hasta la meta o hasta el valor, lo que sea mayor
     *  - barra de valor encima con el valor real
     */
    fun submitWeekData(raw: List<PhysicalActivityHistory>?, weekStart: Calendar, weekEnd: Calendar) {
        // Null or empty input switches to the empty state. A non-empty list whose entries all fall
        // outside the week still draws seven zero bars.
        if (raw.isNullOrEmpty()) {
            drawEmptyState()
            return
        }
        showNoDataText = false

        val zone = ZoneId.systemDefault()
        val daily = groupWeekByDay(raw, weekStart, weekEnd, zone)
        dates.clear()
        dates.addAll(daily.map { localDateToDate(it.first, zone) })
        this.xAxis.setDrawLabels(true)
        customXAxisRenderer!!.setDates(dates, "EEE\ndd MMM")
        customXAxisRenderer!!.color = Color.TRANSPARENT
        // Construir entradas: la de valor con el total del día
        // y la de fondo con el mayor entre la meta y ese total.
        val filledEntries = ArrayList<BarEntry>()
        val bgEntries = ArrayList<BarEntry>()

        var barMax = 0f
        daily.forEachIndexed { i, (_, totalDuration) ->
            val v = totalDuration.toFloat()
            barMax = max(barMax, max(goal, v))

            val fillEntry =
                BarEntry(i.toFloat(), v)
            filledEntries.add(fillEntry)

            // Background height is max(goal, total): goal 30 with total 20 gives 30, and total 45
            // gives 45.
            val bgEntry = BarEntry(i.toFloat(),max(goal, v))
            bgEntries.add(bgEntry)
        }

        // Crear dos BarDataSet separados: fondo y relleno
        val bgSet = BarDataSet(bgEntries, "Background").apply {
            color = Color.parseColor("#F2F3F7") // fondo gris claro
            setDrawValues(false)
            barBorderWidth = 0f
        }

        val valueSet = BarDataSet(filledEntries, "Value").apply {
            color = Color.parseColor("#C70E5C")
            setDrawValues(false)
            barBorderWidth = 0f
        }

        // Orden: dibuja primero el fondo (atrás) y encima la barra con valor
        val barData = BarData(bgSet, valueSet)
        // Importante: ancho de barra de ambos sets es compartido; dejar un ancho con separación
        barData.barWidth = 0.4f

        // Data must be set before the axis steps below, because adjustYAxisMax reads barData.
        this.data = barData

        // Forzar ventana visible para 7 días y desactivar scroll para la semana
        this.setVisibleXRangeMaximum(7f)
        this.setVisibleXRangeMinimum(7f)
        this.moveViewToX(0f)
        this.setScaleEnabled(false)
        this.setPinchZoom(false)
        this.setDragEnabled(false)

        this.setExtraBottomOffset(50f)
        // adjustYAxisMax picks a stepped maximum, and updateGoalLine may then raise it. A goal of
        // 220 gives 240 from the steps, then 264 from the goal headroom.
        adjustYAxisMax()
        updateGoalLine()
        this.invalidate()
    }

    private fun adjustYAxisMax() {
        // Background entries are never below goal, so with data present yMax already covers the
        // goal.
        val max = if (barData.yMax > goal) barData.yMax else goal

        // Rounds up to the next of 60, 120, 240, 480, 960 or 1440, and above 1440 adds 30: 150
        // gives 240, 2000 gives 2030.
        if (max <= 60) {
            axisLeft.axisMaximum = 60f
        } else if (max <= 120) {
            axisLeft.axisMaximum = 120f
        }else if (max <= 240) {
            axisLeft.axisMaximum = 240f
        }else if (max <= 480) {
            axisLeft.axisMaximum = 480f
        }else if (max <= 960) {
            axisLeft.axisMaximum = 960f
        }else if (max <= 1440) {
            axisLeft.axisMaximum = 1440f
        }else {
            axisLeft.axisMaximum = 30 + max
        }
    }

    private fun drawNoDataText(canvas: android.graphics.Canvas) {
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            textSize = 48f
            textAlign = android.graphics.Paint.Align.CENTER
            typeface = android.graphics.Typeface.create(
                android.graphics.Typeface.DEFAULT,
                android.graphics.Typeface.BOLD
            )
        }
        val x = width / 2f
        // Subtracting half of descent plus ascent, where ascent is negative, centres the glyphs
        // vertically on the view's middle.
        val y = (height / 2f) - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(context.resources.getString(R.string.no_data), x, y, paint)
    }

    /**
     * Clears the bars but keeps a seven-slot x range from -0.5 to 6.5. The y range is goal+30, or
     * 150 with no goal, so the goal line can still show under the no-data text.
     */
    fun drawEmptyState() {
        showNoDataText = true
        val emptyData = BarData()
        emptyData.barWidth = 0.4f
        this.data = emptyData
        this.xAxis.axisMinimum = -0.5f
        this.xAxis.axisMaximum = 6.5f
        this.axisLeft.axisMaximum = if (goal > 0) goal + 30f else 150f
        this.axisLeft.axisMinimum = 0f
        this.xAxis.spaceMin = 0.5f
        this.xAxis.spaceMax = 0.5f
        updateGoalLine()
        this.xAxis.setDrawLabels(false)
        this.xAxis.setDrawAxisLine(false)
        this.invalidate()
    }

    /**
     * The renderer and adjustYAxisMax read data through this cast, so mData must hold BarData.
     */
    override fun getBarData(): BarData {
        return mData as BarData
    }

    override fun isDrawBarShadowEnabled() = false

    override fun isDrawValueAboveBarEnabled() = false

    /**
     * Highlights target the touched data set rather than a full bar.
     */
    override fun isHighlightFullBarEnabled() = false

    /**
     * The message is painted after the chart so it sits on top.
     */
    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        if (showNoDataText) {
            drawNoDataText(canvas)
        }
    }
}
