/*
 * Replaces the library's bar and highlight drawing with rounded rectangles. drawDataSet builds the
 * paint's shader from the chart's current colours, draws each visible entry of the set and clears
 * the shader again. drawHighlighted then reuses the same paint, without a shader, to lay a
 * translucent rounded copy over each highlighted bar and anchor its marker.
 */
package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cysaren.tavie.chartlib.innovation.TavieBarChartInnovation;

/**
 * Bar renderer with fully rounded ends (corner radius half the bar width). On a
 * TavieBarChartInnovation with colours set (setColors, setGradientPositions), bars are filled with
 * that gradient from the zero line (position 0) up to the content top (position 1); otherwise with
 * the data set's colour.
 */
public class InnovationBarChartRenderer extends BarChartRenderer {

    public InnovationBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Rebuilt on every drawDataSet call, so new chart colours show on the next draw; fewer than
     * two colours, or another chart type, gives null and a plain fill.
     */
    private Shader gradient(IBarDataSet dataSet) {
        if (!(mChart instanceof TavieBarChartInnovation))
            return null;
        int[] colors = ((TavieBarChartInnovation) mChart).getColors();
        float[] positions = ((TavieBarChartInnovation) mChart).getGradientPositions();
        if (colors == null || colors.length < 2)
            return null;
        // Pixel row of value 0 on the set's own axis; with CLAMP, the part of a bar below it takes
        // the first colour throughout.
        float zeroY = (float) mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(0f, 0f).y;
        return new LinearGradient(0f, zeroY, 0f, mViewPortHandler.contentTop(), colors,
                positions != null && positions.length == colors.length ? positions : null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // Index window of the entries visible at the current zoom and animation; the loop's
        // inclusive bound covers its last index.
        mXBounds.set(mChart, dataSet);
        mRenderPaint.setShader(gradient(dataSet));

        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (e == null)
                continue;
            RectF rect = barRect(dataSet, e);
            float radius = rect.width() / 2f;
            // With a shader set, this colour only lends its alpha; it shows in full only when
            // gradient returned null.
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRoundRect(rect, radius, radius, mRenderPaint);
        }
        // Cleared so drawHighlighted, which uses this same paint, fills with the highlight colour
        // instead of the gradient.
        mRenderPaint.setShader(null);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight high : indices) {
            IBarDataSet set = mChart.getBarData().getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            // Skips a missing entry and one the x animation has not reached yet.
            if (!isInBoundsX(e, set))
                continue;

            RectF rect = barRect(set, e);
            float radius = rect.width() / 2f;
            int color = set.getHighLightColor();
            mRenderPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            c.drawRoundRect(rect, radius, radius, mRenderPaint);
            // The marker is drawn above the top of the bar.
            high.setDraw(rect.centerX(), rect.top);
        }
    }
}
