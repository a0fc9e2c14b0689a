/*
 * Draws candle entries as rounded bars. Each non-null entry in the visible range first gets a
 * light rounded column spanning the content height, then a narrower rounded body from close to
 * open, drawn under a clip. Values are multiplied by the animator's Y phase and then turned into
 * pixels by the data set's transformer. drawHighlighted repeats this for each highlighted entry,
 * adds an outline around the column and records the marker point. generateRoundedRectArc builds a
 * rectangle path with its own radius for each corner.
 */
package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class SleepCandleChartRenderer extends CandleStickChartRenderer {

    /**
     * Scratch pair for one column (left x with high, right x with low), overwritten for each entry
     * before it is transformed.
     */
    private float[] mShadowBuffers = new float[4];
    /**
     * Used by drawHighlighted; drawDataSet declares its own local array with this name.
     */
    private float[] mBodyBuffers = new float[4];
    private float[] mRangeBuffers = new float[4];
    private float[] mOpenBuffers = new float[4];
    private float[] mCloseBuffers = new float[4];


    public SleepCandleChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }


    /**
     * The path runs clockwise from the end of the top-left corner, with each corner an arc inside
     * a square twice its radius. For example, a 100 by 40 rectangle at the origin with radius 10
     * gives a top edge from x 10 to 90 and a top-right arc bounded by x 80..100 and y 0..20.
     */
    Path generateRoundedRectArc(RectF drawingRect, int topRightRadius, int bottomRightRadius, int bottomLeftRadius, int topLeftRadius) {

        Path p = new Path();
        RectF topLeftArcBound = new RectF();
        RectF topRightArcBound = new RectF();
        RectF bottomLeftArcBound = new RectF();
        RectF bottomRightArcBound = new RectF();

        topRightArcBound.set(
                drawingRect.right - (topRightRadius * 2),
                drawingRect.top,
                drawingRect.right,
                drawingRect.top + (topRightRadius * 2));

        bottomRightArcBound.set(
                drawingRect.right - (bottomRightRadius * 2),
                drawingRect.bottom - (bottomRightRadius * 2),
                drawingRect.right,
                drawingRect.bottom);

        bottomLeftArcBound.set(
                drawingRect.left,
                drawingRect.bottom - (bottomLeftRadius * 2),
                drawingRect.left + (bottomLeftRadius * 2),
                drawingRect.bottom);

        topLeftArcBound.set(
                drawingRect.left,
                drawingRect.top,
                drawingRect.left + (topLeftRadius * 2),
                drawingRect.top + (topLeftRadius * 2));

        p.reset();
        p.moveTo(drawingRect.left + topLeftRadius, drawingRect.top);
        p.lineTo(drawingRect.right - topRightRadius, drawingRect.top);
        // Android angles grow clockwise from 3 o'clock, so starting at -90 with a 90 sweep turns
        // from the top edge down onto the right edge; arcTo joins its start to the current point
        // with a line.
        p.arcTo(topRightArcBound, -90, 90);
        p.lineTo(drawingRect.right, drawingRect.bottom - bottomRightRadius);
        p.arcTo(bottomRightArcBound, 0, 90);
        p.lineTo(drawingRect.left + bottomLeftRadius, drawingRect.bottom);
        p.arcTo(bottomLeftArcBound, 90, 90);
        p.lineTo(drawingRect.left, drawingRect.top + topLeftRadius);
        p.arcTo(topLeftArcBound, 180, 90);
        p.close();
        return p;

    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        CandleData candleData = mChart.getCandleData();
        float phaseY = mAnimator.getPhaseY();

        for (Highlight high : indices) {

            ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float barSpace = set.getBarSpace();

            if (set == null || !set.isHighlightEnabled())
                continue;

            final CandleEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set))
                continue;

            // Marker point is the middle of the scaled low and high, so low 2 and high 8 at full
            // phase give y 5.
            float low = e.getLow() * mAnimator.getPhaseY();
            float high1 = e.getHigh() * mAnimator.getPhaseY();
            float y = (low + high1) / 2f;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), y);
            // setDraw stores the pixel point the chart uses to place its marker for this
            // highlight.
            high.setDraw((float) pix.x, (float) pix.y);


            if (e != null) {
                final float xPos = e.getX();
                final float open = e.getOpen();
                final float close = e.getClose();
                final float high2 = e.getHigh();
                final float low2 = e.getLow();
                // Column width is 0.4 in x units around the entry, wider than the 0.24 of the body
                // below.
                mShadowBuffers[0] = xPos - 0.2f;
                mShadowBuffers[2] = xPos + 0.2f;
                mShadowBuffers[1] = high2 * phaseY;
                mShadowBuffers[3] = low2 * phaseY;
                trans.pointValuesToPixel(mShadowBuffers);
                // outline around the highlighted column
                float width = mShadowBuffers[2] - mShadowBuffers[0];
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(5);
                mRenderPaint.setColor(Color.parseColor("#FFDFF1FF"));
                // Widens the outline by a quarter of the column width on each side, so a 40 px
                // column gets a 60 px outline; its top and bottom are then reset to the content
                // edges.
                RectF tmpRect = new RectF(mShadowBuffers[0] - width / 4f, (mShadowBuffers[1] - 10), (mShadowBuffers[2] + width / 4f), (mShadowBuffers[3] + 10));


                tmpRect.top = mViewPortHandler.contentTop();
                tmpRect.bottom = mViewPortHandler.contentBottom();
                c.drawRoundRect(tmpRect, 50, 50, mRenderPaint);
                mRenderPaint.setStyle(Paint.Style.FILL);
                // The fill keeps the outline colour and sits 10 px inside the content top and
                // bottom, within the stroke.
                RectF tmpRect1 = new RectF(mShadowBuffers[0], (mShadowBuffers[1]), (mShadowBuffers[2]), (mShadowBuffers[3]));

                tmpRect1.top = mViewPortHandler.contentTop() + 10;
                tmpRect1.bottom = mViewPortHandler.contentBottom() - 10;
                c.drawRoundRect(tmpRect1, 50, 50, mRenderPaint);


                // Saved so the clip below is undone once the body is drawn.
                int clipRestoreCount = c.save();

                // Clip top matches the column top, while the clip bottom is 20 px above the
                // column's lower end, so bodies reaching further down are cut off there.
                RectF clipRect = new RectF(mViewPortHandler.contentLeft(),
                        mViewPortHandler.contentTop() + 10,
                        mViewPortHandler.contentRight(),
                        mViewPortHandler.contentBottom() - 30);


                c.clipRect(clipRect);

                // Body spans x ± 0.12, so an entry at 3 covers 2.88 to 3.12 before transformation.
                mBodyBuffers[0] = xPos - 0.12f;
                mBodyBuffers[1] = close * phaseY;
                mBodyBuffers[2] = xPos + 0.12f;
                mBodyBuffers[3] = open * phaseY;
                trans.pointValuesToPixel(mBodyBuffers);


                mRenderPaint.setColor(Color.parseColor("#FF4911A0"));
                mRenderPaint.setStyle(set.getIncreasingPaintStyle());


                RectF tmpRect11 = new RectF(mBodyBuffers[0], (mBodyBuffers[1]), (mBodyBuffers[2]), mBodyBuffers[3]);

                c.drawRoundRect(tmpRect11, 30, 30, mRenderPaint);
                c.restoreToCount(clipRestoreCount);

            }


        }


    }


    @Override
    protected void drawDataSet(Canvas c, ICandleDataSet dataSet) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        float phaseY = mAnimator.getPhaseY();

        // Sets min and range for the visible entries; the loops below walk from min through min +
        // range inclusive.
        mXBounds.set(mChart, dataSet);

        mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());
        // Sized for absolute indices 0..min + range, so with min 5 and range 3 it holds 36 floats,
        // with slots 20..35 in use; null entries leave their slots at 0.
        float[] mBodyBuffers = new float[((mXBounds.range + mXBounds.min) + 1) * 4];

        // draw the column backgrounds
        for (int j = mXBounds.min; j <= (mXBounds.range + mXBounds.min); j++) {

            int index1 = j * 4;
            final CandleEntry e = dataSet.getEntryForIndex(j);

            if (e == null)
                continue;

            final float xPos = e.getX();
            final float open = e.getOpen();
            final float close = e.getClose();
            final float high = e.getHigh();
            final float low = e.getLow();

            mShadowBuffers[0] = xPos - 0.2f;
            mShadowBuffers[2] = xPos + 0.2f;

            mShadowBuffers[1] = high * phaseY;
            mShadowBuffers[3] = low * phaseY;

            mBodyBuffers[index1] = xPos - 0.12f;
            mBodyBuffers[index1 + 1] = close * phaseY;
            mBodyBuffers[index1 + 2] = xPos + 0.12f;

            mBodyBuffers[index1 + 3] = open * phaseY;

            // Shadow pairs are transformed one entry at a time here, while the bodies are
            // transformed together after the loop.
            trans.pointValuesToPixel(mShadowBuffers);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.parseColor("#FFE7EBEE"));
            RectF tmpRect = new RectF(mShadowBuffers[0], (mShadowBuffers[1]), (mShadowBuffers[2]), (mShadowBuffers[3] + 20));
            // Height comes from the content area, not the entry: each column runs from 10 px below
            // the content top to 10 px above its bottom.
            tmpRect.top = mViewPortHandler.contentTop() + 10;
            tmpRect.bottom = mViewPortHandler.contentBottom() - 10;
            c.drawRoundRect(tmpRect, 50, 50, mRenderPaint);

        }

        // One call turns every body corner into pixels, including unused or zero slots.
        trans.pointValuesToPixel(mBodyBuffers);
        int clipRestoreCount = c.save();

        RectF clipRect = new RectF(mViewPortHandler.contentLeft(),
                mViewPortHandler.contentTop() + 10,
                mViewPortHandler.contentRight(),
                mViewPortHandler.contentBottom() - 30);


        // Same clip as in drawHighlighted, so bodies stop 20 px above the column bottoms.
        c.clipRect(clipRect);
        // draw the bodies
        for (int j = mXBounds.min; j <= (mXBounds.range + mXBounds.min); j++) {
            mRenderPaint.setColor(Color.parseColor("#FF4911A0"));
            // Colour and style are reset on each pass; every body uses the increasing style,
            // whichever way it runs.
            mRenderPaint.setStyle(dataSet.getIncreasingPaintStyle());
            int index = j * 4;

            RectF tmpRect = new RectF(mBodyBuffers[index], (mBodyBuffers[index + 1]), (mBodyBuffers[index + 2]), mBodyBuffers[index + 3]);
            c.drawRoundRect(tmpRect, 30, 30, mRenderPaint);

        }
        c.restoreToCount(clipRestoreCount);
    }

}
