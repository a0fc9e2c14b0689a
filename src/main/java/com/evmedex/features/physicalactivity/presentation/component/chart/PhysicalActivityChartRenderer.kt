/*
 * Replaces the standard bar drawing with rounded pill shapes and draws highlights as rounded
 * outlines. For each visible entry it paints a full-height pill 26dp wide behind a 12dp-wide fill
 * that runs from the entry's value down to just above zero. Data sets are drawn in order, so a
 * later set paints over an earlier one at the same x. Sizes come from the system display density,
 * and both methods share mRenderPaint, so each sets style and color before drawing.
 */
package com.evmedex.features.physicalactivity.presentation.component.chart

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

class PhysicalActivityChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Both data sets from the chart pass through here, so each draws its own background pill and
     * its own fill.
     */
    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseY = mAnimator.phaseY

        mXBounds.set(mChart, dataSet)

        // At density 2, 26dp is 52px, and a corner radius of half the width makes the ends fully
        // round.
        val roundedBackgroundWidth = dpToPx(26f) // ancho de background
        val roundedFillWidth = dpToPx(12f)       // ancho de relleno

        // Inclusive loop over the visible index range that mXBounds computed for this set.
        for (j in mXBounds.min..(mXBounds.range + mXBounds.min)) {
            val e = dataSet.getEntryForIndex(j) as? BarEntry ?: continue

            val pixelCenter = trans.getPixelForValues(e.x, 0f)
            val bgLeft = pixelCenter.x - roundedBackgroundWidth / 2
            val bgRight = pixelCenter.x + roundedBackgroundWidth / 2
            val bgTop = mViewPortHandler.contentTop()
            val bgBottom = mViewPortHandler.contentBottom()

            // 🟩 Fondo redondeado
            val backgroundRect = RectF(bgLeft.toFloat(), bgTop, bgRight.toFloat(), bgBottom)
            mRenderPaint.strokeWidth = 4.5f
            mRenderPaint.setColor(Color.parseColor("#F6F7F9"))
            mRenderPaint.style = Paint.Style.FILL
            c.drawRoundRect(backgroundRect, roundedBackgroundWidth / 2f, roundedBackgroundWidth / 2f, mRenderPaint)

            // 🟪 Relleno redondeado
            val fillLeft = pixelCenter.x - roundedFillWidth / 2
            val fillRight = pixelCenter.x + roundedFillWidth / 2
            // phaseY scales the fill height during animation: at 0.5, a value of 60 draws up to
            // 30.
            val fillTop = trans.getPixelForValues(e.x, e.y * phaseY).y.toFloat()
            // The fill bottom stops 15px above the zero line.
            val fillBottom = trans.getPixelForValues(e.x, 0f).y.toFloat() - 15f

            val fillRect = RectF(fillLeft.toFloat(), fillTop.toFloat(), fillRight.toFloat(), fillBottom)
            // sort() swaps top and bottom when the fill is inverted. A value of 0 puts fillTop on
            // the zero line below fillBottom, so a 15px pill is still drawn.
            fillRect.sort()

            // An Int in the entry's data overrides the set color. The chart builds its entries
            // without data, so the set color applies.
            val fillColor = (e.data as? Int) ?: dataSet.getColor(j)
            mRenderPaint.setColor(fillColor)
            mRenderPaint.style = Paint.Style.FILL
            c.drawRoundRect(fillRect, roundedFillWidth / 2f, roundedFillWidth / 2f, mRenderPaint)
        }
    }


    /**
     * Outlines the highlighted slot with a full-height rounded stroke 27dp wide, 1dp wider than
     * the background pill. Sets with highlighting off, and entries outside the visible x bounds,
     * are skipped.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val highlightRoundedBackgroundWidth = dpToPx(26f) // ancho de background
        val roundedHighlightWidth = dpToPx(27f)
        for (highlight in indices) {
            val set: IBarDataSet = mChart.barData.getDataSetByIndex(highlight.dataSetIndex)
                ?: continue

            if (!set.isHighlightEnabled) continue

            val e = set.getEntryForXValue(highlight.x, highlight.y) as? BarEntry ?: continue
            if (!isInBoundsX(e, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)

            val pixelCenter = trans.getPixelForValues(e.x, 0f)
            val bgLeft = pixelCenter.x - roundedHighlightWidth / 2
            val bgRight = pixelCenter.x + roundedHighlightWidth / 2
            val bgTop = mViewPortHandler.contentTop()
            val bgBottom = mViewPortHandler.contentBottom()

            // 🟦 Solo borde azul
            val backgroundRect = RectF(bgLeft.toFloat(), bgTop, bgRight.toFloat(), bgBottom)
            mRenderPaint.style = Paint.Style.STROKE
            mRenderPaint.strokeCap = Paint.Cap.ROUND
            mRenderPaint.strokeWidth = dpToPx(2f)  // 💡 grosor del borde (ajústalo a gusto)
            mRenderPaint.setColor(Color.parseColor("#B3D8FD")) // Azul de borde

            // 💡 Aquí defines el redondeo de esquinas
            c.drawRoundRect(backgroundRect, roundedHighlightWidth / 2f, roundedHighlightWidth / 2f, mRenderPaint)

            // Restaurar a estilo de relleno por defecto
            mRenderPaint.style = Paint.Style.FILL
        }
    }

    /**
     * Uses system resources rather than the view's, so the density is the device default.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
}
