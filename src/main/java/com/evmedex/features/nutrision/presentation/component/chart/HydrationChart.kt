/*
 * Draws a bar chart view with one bar per key of a per-day map of hydration records, showing each
 * day's total against an optional goal. submitData sums each day's records and builds two data
 * sets: a light background set whose height is the larger of the goal and the total, and a blue
 * set holding the total. It then passes the dates to the custom x-axis renderer, sizes the y-axis
 * and draws the goal line. drawEmptyState instead clears the data, fixes a seven-slot frame and
 * sets a flag so onDraw paints a centered no-data message. Both paths read the stored goal, so
 * setGoal must run before submitData for the background bars to reflect it.
 */
package com.evmedex.features.nutrision.presentation.component.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.cysaren.tavie.chartlib.innovation.BarLineChartBase
import com.cysaren.tavie.chartlib.innovation.CustomXAxisRenderer
import java.util.Date
import kotlin.math.max

class HydrationChart : BarLineChartBase<BarData>, BarDataProvider {

    private val dates = mutableListOf<Date>()
    private var goal: Float = 0f
    private var showNoDataText = false
    private lateinit var customXAxisRenderer: CustomXAxisRenderer

    constructor(context: Context) : super(context) {
        initChart()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initChart()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initChart()
    }

    /**
     * Every constructor calls this. It sets up the axes and installs HydrationChartRenderer, which
     * draws the bars.
     */
    private fun initChart() {
        setScaleEnabled(false)
        setPinchZoom(false)
        setHighlightPerDragEnabled(true)

        // Replaces the default bar renderer, so bars are drawn by HydrationChartRenderer rather
        // than from the chart's bar width.
        mRenderer = HydrationChartRenderer(this, mAnimator, mViewPortHandler)

        description = Description().apply { text = "" }
        renderer = mRenderer

        setDrawBorders(false)
        legend.isEnabled = false

        extraBottomOffset = 50f

        // Left Axis
        axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            axisMinimum = 0f
            setDrawLabels(true)
            valueFormatter = object : com.github.mikephil.charting.formatter.IAxisValueFormatter {
                override fun getFormattedValue(
                    value: Float,
                    axis: com.github.mikephil.charting.components.AxisBase?,
                ): String {
                    // Below 100 the raw value gets a Cl suffix; from 100 up it is divided by 100,
                    // so 50 shows as "50.0 Cl" and 150 as "1.5 L".
                    return if (value < 100){
                        "${value} Cl"
                    }else{
                        val d = value / 100
                        "$d L"
                    }
                }
            }
        }
        axisRight.isEnabled = false

        // X Axis
        // Built with the left-axis transformer so labels line up with the bars; it must exist
        // before setDates is called in submitData.
        customXAxisRenderer = CustomXAxisRenderer(
            mViewPortHandler,
            xAxis,
            getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT),
            resources
        )

        xAxis.apply {
            setDrawGridLines(false)
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)

            // Half a unit of padding on each side, with granularity 1, keeps one label per integer
            // bar index and stops the outer bars from being clipped.
            spaceMin = 0.5f
            spaceMax = 0.5f
            granularity = 1f
            isGranularityEnabled = true
        }
        legend.isEnabled = false

        setXAxisRenderer(customXAxisRenderer)
    }

    fun setGoal(goalValue: Float) {
        goal = goalValue
        updateGoalLine()
    }

    private fun updateGoalLine() {
        // Clearing first means repeated calls never stack several goal lines; a goal of zero or
        // less leaves no line and keeps the axis maximum unchanged.
        axisLeft.removeAllLimitLines()

        if (goal > 0) {
            LimitLine(goal, context.resources.getString(R.string.objective)).apply {
                lineWidth = 1f
                lineColor = Color.parseColor("#1076E6")
                textColor = Color.parseColor("#1076E6")
                enableDashedLine(20f, 10f, 0f)
                textSize = 13f
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                axisLeft.addLimitLine(this)
            }

            // Adds 20% headroom above the goal for the line and its label, and only ever raises
            // the maximum. With a goal of 200 and a maximum of 200 it becomes 240; a maximum of
            // 300 stays 300.
            val maxY = max(goal + goal * 0.2f, axisLeft.axisMaximum)
            axisLeft.axisMaximum = maxY
        }
    }

    fun submitData(data: Map<Long, List<HydrationHistory>>?) {
        // A null or empty map shows the no-data state instead of bars.
        if (data.isNullOrEmpty()) {
            drawEmptyState()
            return
        }

        showNoDataText = false
        xAxis.setDrawLabels(true)
        // Undoes the fixed x bounds and the 0.5 y minimum that drawEmptyState sets.
        xAxis.resetAxisMinimum()
        xAxis.resetAxisMaximum()
        axisLeft.axisMinimum = 0f

        dates.clear()
        // Dates and bar indices come from the same key iteration, so dates[i] labels the bar at x
        // = i.
        data.keys.forEach { dates.add(Date(it)) }

        // Configura las fechas para las barras
        customXAxisRenderer.setDates(dates, "dd MMM")
        customXAxisRenderer.color = 0

        val filledEntries = mutableListOf<BarEntry>()
        val bgEntries = mutableListOf<BarEntry>()
        var yMax = 0f

        data.keys.forEachIndexed { i, date ->
            val total = data[date]?.sumOf { it.beverage?.quantity?.times(it.quantity) ?: 0 } ?: 0
            yMax = max(yMax, max(goal, total.toFloat()))
            filledEntries.add(BarEntry(i.toFloat(), total.toFloat()))
            // The background reaches at least the goal, so a day under the goal shows the
            // remaining gap above its value bar.
            bgEntries.add(BarEntry(i.toFloat(), max(goal, total.toFloat())))
        }

        val dataSetBg = BarDataSet(bgEntries, "Background").apply {
            color = Color.parseColor("#F2F3F7")
            setDrawValues(false)
            barBorderWidth = 0f
        }

        val dataSetValue = BarDataSet(filledEntries, "Value").apply {
            color = Color.parseColor("#5591E6")
            setDrawValues(false)
            barBorderWidth = 0f
        }

        // The background set comes first, so the value set is drawn over it.
        val barData = BarData(dataSetBg, dataSetValue).apply { barWidth = 0.4f }

        this.data = barData
        // Equal minimum and maximum fix the window at seven x-units; dragging is turned off just
        // below, so the view cannot be panned.
        setVisibleXRangeMaximum(7f)
        setVisibleXRangeMinimum(7f)
        setScaleEnabled(false)
        setPinchZoom(false)
        setDragEnabled(false)

        extraBottomOffset = 50f

        // Order matters: adjustYAxisMax snaps the maximum to the data, then updateGoalLine may
        // raise it. Swapping them would let the snap overwrite the goal's headroom.
        adjustYAxisMax()
        updateGoalLine()

        invalidate()
    }

    private fun adjustYAxisMax() {
        // Snaps up to the next step, e.g. 180 gives 200. Anything above 400 gets 500, or the
        // value itself when that is higher.
        val maxValue = if(barData.yMax > goal) barData.yMax else goal
        // Background entries are never below the goal, so with data present barData.yMax already
        // covers it.
        when {
            maxValue <= 150f -> axisLeft.axisMaximum = 150f
            maxValue <= 200f -> axisLeft.axisMaximum = 200f
            maxValue <= 250f -> axisLeft.axisMaximum = 250f
            maxValue <= 300f -> axisLeft.axisMaximum = 300f
            maxValue <= 350f -> axisLeft.axisMaximum = 350f
            maxValue <= 400f -> axisLeft.axisMaximum = 400f
            else -> axisLeft.axisMaximum = max(500f, maxValue)
        }
    }

    private fun drawNoDataText(canvas: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            textSize = 48f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val x = width / 2f
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline until
        // the text is vertically centered.
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(context.resources.getString(R.string.no_data), x, y, paint)
    }

    override fun onDraw(canvas: Canvas) {
        // The message is drawn after super so it lies on top of the empty chart.
        super.onDraw(canvas)
        if (showNoDataText) drawNoDataText(canvas)
    }

    /**
     * Public, and also called by submitData for null or empty input. An x range of -0.5 to 6.5
     * gives the same seven slots as the data state. The y maximum is goal + 1, or 5 without a
     * goal, and the minimum is 0.5.
     */
    fun drawEmptyState() {
        showNoDataText = true
        data = BarData().apply { barWidth = 0.4f }
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = 6.5f
        axisLeft.axisMaximum = if (goal > 0f) goal + 1f else 5f
        axisLeft.axisMinimum = 0.5f
        xAxis.spaceMin = 0.5f
        xAxis.spaceMax = 0.5f
        updateGoalLine()
        xAxis.setDrawLabels(false)
        xAxis.setDrawAxisLine(false)
        invalidate()
    }

    /**
     * The cast holds because both submitData and drawEmptyState assign a BarData.
     */
    override fun getBarData(): BarData = mData as BarData
    override fun isDrawBarShadowEnabled(): Boolean = false
    override fun isDrawValueAboveBarEnabled(): Boolean = false
    override fun isHighlightFullBarEnabled(): Boolean = false
}
