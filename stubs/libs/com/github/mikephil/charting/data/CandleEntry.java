/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only the members this project calls, written from its callers. */
package com.github.mikephil.charting.data;

/** A candle: shadow from low to high, body from open to close; y is the middle of the shadow. */
public class CandleEntry extends Entry {
    private float mShadowHigh;
    private float mShadowLow;
    private float mOpen;
    private float mClose;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public void setHigh(float high) {
        mShadowHigh = high;
    }

    public float getLow() {
        return mShadowLow;
    }

    public void setLow(float low) {
        mShadowLow = low;
    }

    public float getOpen() {
        return mOpen;
    }

    public void setOpen(float open) {
        mOpen = open;
    }

    public float getClose() {
        return mClose;
    }

    public void setClose(float close) {
        mClose = close;
    }
}
