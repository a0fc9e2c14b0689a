/*
 * Paints the Y axis as a thin rounded gradient bar along the left content edge, over a white strip
 * that fills the space left of the content. The constructor stores the caller's colour stops and
 * stop positions. drawYLabels builds a new LinearGradient from them on every call, so colours
 * changed through setColors show on the next draw. renderAxisLine draws a line only for axes not
 * bound to the left side.
 */
package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomYaxisRenderer extends YAxisRenderer {

    private Paint gradientPaint;
    private int[] colors;
    /**
     * Always replaced by the constructor's argument; LinearGradient needs it to be null or the
     * same length as colors.
     */
    private float[] gradientPositions={0f, 0.31f, 0.58f, 0.72f, 1f};
    /**
     * Corner radius, bar width and strip width, turned from dp into pixels once per renderer.
     */
    float radius = Utils.convertDpToPixel(10.5f);
    float width = Utils.convertDpToPixel(5);
    float spacing =Utils.convertDpToPixel(50);
    public CustomYaxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, int[] colors, float[] gradientPositions) {
        super(viewPortHandler, yAxis, trans);

        this.gradientPositions=gradientPositions;
        this.colors=colors;
        gradientPaint = new Paint();
        gradientPaint.setColor(Color.parseColor("#F4F6F7"));
        gradientPaint.setStrokeWidth(3);
        // This colour replaces the one set above; once drawYLabels installs a shader, only this
        // colour's alpha (fully opaque here) still affects the bar.
        gradientPaint.setColor(0xff00ff00);

        gradientPaint.setAntiAlias(true);

    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }



    @Override
    public void renderAxisLine(Canvas c) {

        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled())
            return;


        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        // the left axis line is intentionally not drawn
        if (mYAxis.getAxisDependency() != YAxis.AxisDependency.LEFT) {
            c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);

        }
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        final int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        final int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : (mYAxis.mEntryCount - 1);

        // The gradient spans canvas y 0 to the content bottom, not from the content top: with a
        // content bottom of 1000 px the 0.31 stop lands at y 310, and CLAMP extends the end
        // colours past that span.
        gradientPaint.setShader(new LinearGradient(0f, 0f,
                0f, mViewPortHandler.contentBottom(), getColors(), gradientPositions, Shader.TileMode.CLAMP));

        mAxisLabelPaint.setColor(Color.WHITE);

        // Drawn before the bar so the bar sits on top of this white strip, which runs from the
        // content top to the canvas bottom.
        c.drawRect(new RectF(mViewPortHandler.contentLeft()-spacing, mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), c.getHeight()), mAxisLabelPaint);



        c.drawRoundRect(new RectF(mViewPortHandler.contentLeft()-width, mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()),radius,radius, gradientPaint);

        mAxisLabelPaint.setColor(Color.parseColor("#FF454545"));
        Paint myPaint = new Paint();
        myPaint.setColor(Color.parseColor("#F4F6F7"));
        myPaint.setStrokeWidth(3);
        myPaint.setColor(0xff00ff00);
        // labels are formatted but not drawn
        for (int i = from + 1; i < to - 1; i++) {
            mYAxis.getFormattedLabel(i);
        }

    }
}
