/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only the members this project calls, written from its callers. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out an axis's label values and draws its line, grid and labels. */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.mTrans = trans;
        this.mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStrokeWidth(1f);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /**
     * Ignores inverted and labels min to max as given, unlike the library, which, when the chart
     * is zoomed in, first replaces min and max with the values at the top and bottom of the
     * content area, in an order set by inverted.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
    }

    /**
     * With forced labels, exactly labelCount values from min to max. Otherwise a round step near
     * range / labelCount (never below the granularity), and every multiple of it within the range.
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        double interval = roundToNextSignificant(range / labelCount);
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
            interval = mAxis.getGranularity();
        }
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) entries[i] = (float) (min + i * interval);
        } else {
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(max / interval) * interval);
            int n = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last && n < 1000; f += interval) n++;
            }
            entries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) entries[i] = f == 0.0 ? 0f : (float) f;
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        // Filled on every call in this stub, while the library fills centred entries only when
        // centred axis labels are enabled, and then also starts the labels one step lower.
        mAxis.mCenteredEntries = new float[entries.length];
        for (int i = 0; i < entries.length; i++) {
            mAxis.mCenteredEntries[i] = entries[i] + (float) interval / 2f;
        }
    }

    /** The number rounded to one significant digit, e.g. 1.17 to 1 and 0.045 to 0.05. */
    protected static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0;
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
