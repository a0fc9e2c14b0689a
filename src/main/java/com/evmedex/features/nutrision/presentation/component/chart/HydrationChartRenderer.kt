/*
 * Replaces the library's bar drawing with fixed-size rounded shapes. Each visible entry gets a
 * full-height 26dp pill-shaped track with a 12dp pill inside it that rises to the entry's animated
 * value, and highlighted entries get a 27dp outline. Widths come from dpToPx, not from the chart's
 * bar width, and horizontal positions come from each entry's x through the data set's axis
 * transformer. Both draw methods share mRenderPaint, so drawHighlighted resets it to FILL after
 * stroking.
 */
package com.evmedex.features.nutrision.presentation.component.chart

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class HydrationChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseY = mAnimator.phaseY

        // Computes from the current viewport which entry indices are visible; the loop below
        // includes both ends of that range.
        mXBounds.set(mChart, dataSet)

        val rectWidth = dpToPx(26f)
        val barWidth = dpToPx(12f)

        // This runs once per data set. With HydrationChart's two sets, each track is painted twice
        // and the later set's bar ends up on top.
        for (j in mXBounds.min..mXBounds.min + mXBounds.range) {
            val e = dataSet.getEntryForIndex(j) ?: continue

            // --- Barra de fondo ---
            val pos = floatArrayOf(e.x, 0f)
            // Only the x pixel is used; the 0 y value is a placeholder.
            trans.pointValuesToPixel(pos)
            val centerX = pos[0]
            val left = centerX - rectWidth / 2f
            val right = centerX + rectWidth / 2f
            val top = mViewPortHandler.contentTop()
            val bottom = mViewPortHandler.contentBottom()
            val rect = RectF(left, top, right, bottom)

            mRenderPaint.strokeWidth = 4.5f

            // Fondo del track
            mRenderPaint.color = Color.parseColor("#F6F7F9")
            mRenderPaint.style = Paint.Style.FILL
            // A corner radius of half the width fully rounds the ends into a pill.
            c.drawRoundRect(rect, rectWidth / 2f, rectWidth / 2f, mRenderPaint)

            // --- Barra de valor ---
            val barLeft = centerX - barWidth / 2f
            val barRight = centerX + barWidth / 2f

            // phaseY scales the height during animation, from 0 at the start to 1 when finished.
            val barTop = trans.getPixelForValues(e.x, e.y * phaseY).y.toFloat()
            // The bottom is lifted 15 px, not dp, above the zero line.
            val barBottom = trans.getPixelForValues(e.x, 0f).y.toFloat() - 15f

            val barRect = RectF(barLeft, barTop, barRight, barBottom)
            // For y = 0, the top sits on the zero line and the bottom 15 px above it. Sorting
            // swaps them, so a 15 px stub is still drawn.
            barRect.sort()

            // Color de la entrada o, si no tiene, del dataSet
            val color = e.data as? Int ?: dataSet.getColor(j)

            // Barra de valor
            mRenderPaint.color = color
            mRenderPaint.style = Paint.Style.FILL
            c.drawRoundRect(barRect, barWidth / 2f, barWidth / 2f, mRenderPaint)

        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        // One dp wider than the 26dp track, so the outline sits around the track's edge.
        val rectWidth = dpToPx(27f)

        for (high in indices) {
            val dataSet = mChart.barData.getDataSetByIndex(high.dataSetIndex)
            if (dataSet == null || !dataSet.isHighlightEnabled) continue

            // Skips highlights whose x and y match no BarEntry, and entries outside the visible x
            // range.
            val e = dataSet.getEntryForXValue(high.x, high.y) as? BarEntry ?: continue
            if (!isInBoundsX(e, dataSet)) continue

            val trans = mChart.getTransformer(dataSet.axisDependency)
            val pos = floatArrayOf(e.x, 0f)
            trans.pointValuesToPixel(pos)
            val centerX = pos[0]

            val left = centerX - rectWidth / 2f
            val right = centerX + rectWidth / 2f
            val top = mViewPortHandler.contentTop()
            val bottom = mViewPortHandler.contentBottom()
            val rect = RectF(left, top, right, bottom)

            mRenderPaint.apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = dpToPx(2f)
                color = Color.parseColor("#B3D8FD")
                c.drawRoundRect(rect, rectWidth / 2f, rectWidth / 2f, this)
                // The paint is shared with drawDataSet, so the fill style must be restored for the
                // next bars.
                style = Paint.Style.FILL
            }
        }
    }

    /**
     * Uses the system display density, not the density of the view's own context.
     */
    private fun dpToPx(dp: Float): Float =
        dp * Resources.getSystem().displayMetrics.density
}
