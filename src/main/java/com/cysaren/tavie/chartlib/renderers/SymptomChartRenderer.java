/*
 * Adds nothing but its own type: the colours and positions given to the constructor go straight to
 * FatigueChartRenderer, which paints the line and points by height with them.
 */
package com.cysaren.tavie.chartlib.renderers;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The symptom chart's line renderer: the gradient line of FatigueChartRenderer.
 */
public class SymptomChartRenderer extends FatigueChartRenderer {

    public SymptomChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                int[] gradientColors, float[] gradientPositions) {
        super(chart, animator, viewPortHandler, gradientColors, gradientPositions);
    }
}
