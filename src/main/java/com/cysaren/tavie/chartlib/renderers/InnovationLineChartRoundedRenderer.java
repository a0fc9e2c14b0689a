package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cysaren.tavie.chartlib.innovation.TavieLineChartInnovation;

/**
 * Rounded line renderer of TavieLineChartInnovation. Once the chart has a gradient (setGradient),
 * the line is coloured by height with it, matching the gradient bar of its y axis; until then the
 * data set's colour is used.
 */
public class InnovationLineChartRoundedRenderer extends LineChartRoundedRenderer {

    public InnovationLineChartRoundedRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Shader shader = null;
        if (mChart instanceof TavieLineChartInnovation) {
            int[] colors = ((TavieLineChartInnovation) mChart).getGradientColors();
            float[] positions = ((TavieLineChartInnovation) mChart).getGradientPosition();
            if (colors != null && colors.length > 1) {
                shader = new LinearGradient(0f, 0f, 0f, mViewPortHandler.contentBottom(), colors,
                        positions != null && positions.length == colors.length ? positions : null, Shader.TileMode.CLAMP);
            }
        }
        mRenderPaint.setShader(shader);
        super.drawDataSet(c, dataSet);
        mRenderPaint.setShader(null);
    }
}
