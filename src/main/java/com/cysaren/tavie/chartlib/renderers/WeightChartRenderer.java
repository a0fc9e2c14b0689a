package com.cysaren.tavie.chartlib.renderers;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The weight chart's line renderer: the gradient line of FatigueChartRenderer, whose data set also
 * fills the area under the line.
 */
public class WeightChartRenderer extends FatigueChartRenderer {

    public WeightChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                               int[] gradientColors, float[] gradientPositions) {
        super(chart, animator, viewPortHandler, gradientColors, gradientPositions);
    }
}
