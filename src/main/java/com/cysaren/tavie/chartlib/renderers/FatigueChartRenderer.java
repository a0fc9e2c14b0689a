package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Rounded line renderer that colours the line and its points by height with the chart's gradient:
 * colour i sits at position i of the span from y 0 to the content bottom, the same span as the
 * gradient bar that CustomYaxisRenderer draws beside the axis, so a point takes the colour of its
 * level on that bar.
 */
public class FatigueChartRenderer extends LineChartRoundedRenderer {

    protected int[] gradientColors;
    protected float[] gradientPositions;

    public FatigueChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                int[] gradientColors, float[] gradientPositions) {
        super(chart, animator, viewPortHandler);
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
    }

    /**
     * Null without colours. The positions are dropped when their count differs from the colours',
     * which spreads the colours evenly.
     */
    protected Shader gradient() {
        if (gradientColors == null || gradientColors.length < 2)
            return null;
        float[] positions = gradientPositions != null && gradientPositions.length == gradientColors.length ? gradientPositions : null;
        return new LinearGradient(0f, 0f, 0f, mViewPortHandler.contentBottom(), gradientColors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setShader(gradient());
        super.drawDataSet(c, dataSet);
        mRenderPaint.setShader(null);
    }

    @Override
    public void drawExtras(Canvas c) {
        mCirclePaint.setShader(gradient());
        super.drawExtras(c);
        mCirclePaint.setShader(null);
    }
}
