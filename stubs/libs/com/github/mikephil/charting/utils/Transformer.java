/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only the members this project calls, written from its callers. */
package com.github.mikephil.charting.utils;

/**
 * Maps chart values to pixels and back: x from the axis minimum across the content width (times
 * the zoom, plus the scroll), y from the axis minimum up from the content bottom.
 */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXChartMin = 0f;
    private float mDeltaX = 1f;
    private float mYChartMin = 0f;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX == 0f || Float.isInfinite(deltaX) || Float.isNaN(deltaX) ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f || Float.isInfinite(deltaY) || Float.isNaN(deltaY) ? 1f : deltaY;
    }

    private float xToPx(float x) {
        ViewPortHandler h = mViewPortHandler;
        return h.contentLeft() + h.getTransX() + (x - mXChartMin) / mDeltaX * h.contentWidth() * h.getScaleX();
    }

    private float yToPx(float y) {
        ViewPortHandler h = mViewPortHandler;
        return h.contentBottom() - (y - mYChartMin) / mDeltaY * h.contentHeight();
    }

    /** Converts x,y value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPx(pts[i]);
            pts[i + 1] = yToPx(pts[i + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(xToPx(x), yToPx(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        ViewPortHandler h = mViewPortHandler;
        float width = h.contentWidth() * h.getScaleX();
        float height = h.contentHeight();
        double xValue = width == 0f ? mXChartMin : mXChartMin + (x - h.contentLeft() - h.getTransX()) / width * mDeltaX;
        double yValue = height == 0f ? mYChartMin : mYChartMin + (h.contentBottom() - y) / height * mDeltaY;
        return new MPPointD(xValue, yValue);
    }
}
