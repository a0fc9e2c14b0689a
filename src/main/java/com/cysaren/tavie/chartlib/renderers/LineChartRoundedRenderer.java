/*
 * Only reshapes the stroke of the paint the base renderer draws lines with; the gradient
 * subclasses change just its shader, so they keep these ends and corners.
 */
package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer whose lines have round caps and round joins.
 */
public class LineChartRoundedRenderer extends LineChartRenderer {

    public LineChartRoundedRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Only valid after super(), which creates mRenderPaint.
        mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
    }
}
