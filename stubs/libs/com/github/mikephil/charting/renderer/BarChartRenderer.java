/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only the members this project calls, written from its callers. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Plain bars from 0 to each value, BarData.getBarWidth() x units wide. */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) drawDataSet(c, set, i);
        }
    }

    protected RectF barRect(IBarDataSet dataSet, BarEntry e) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float half = mChart.getBarData().getBarWidth() / 2f;
        float[] pts = {e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f};
        trans.pointValuesToPixel(pts);
        RectF rect = new RectF(pts[0], pts[1], pts[2], pts[3]);
        rect.sort();
        return rect;
    }

    /**
     * Draws only the bar bodies, unlike the library, which also paints bar shadows when the chart
     * enables them, borders of getBarBorderWidth(), and each stacked entry as separate segments
     * rather than one bar up to its y.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        mXBounds.set(mChart, dataSet);
        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (e == null) continue;
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(barRect(dataSet, e), mRenderPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            RectF rect = barRect(set, e);
            int color = set.getHighLightColor();
            mRenderPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            c.drawRect(rect, mRenderPaint);
            high.setDraw(rect.centerX(), rect.top);
        }
    }
}
