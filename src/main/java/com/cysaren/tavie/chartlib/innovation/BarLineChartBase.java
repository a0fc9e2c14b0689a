package com.cysaren.tavie.chartlib.innovation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Base of the library's axis charts. On top of the library chart it lets an x-axis renderer that
 * implements ClickableAxisRenderer draw the labels of the highlighted values in their selected
 * style, over everything else.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends com.github.mikephil.charting.charts.BarLineChartBase<T> {

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null && valuesToHighlight() && getXAxis().isEnabled() && getXAxis().isDrawLabelsEnabled()
                && getRendererXAxis() instanceof ClickableAxisRenderer) {
            ((ClickableAxisRenderer) getRendererXAxis()).drawHighlighted(canvas, getHighlighted());
        }
    }
}
