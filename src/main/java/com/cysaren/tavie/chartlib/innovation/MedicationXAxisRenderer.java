/*
 * Draws a date label in a rounded box under each x-axis entry of an MPAndroidChart chart, with a
 * pause bitmap or a plain circle beneath it. setDates turns dates into labels and setActiveList
 * gives one flag per position; both need to be set before drawing. renderAxisLabels picks a
 * baseline from the axis position and calls drawLabels, which maps axis entries to pixels and
 * passes each visible one to drawXAxisLabels. drawHighlighted, from ClickableAxisRenderer, redraws
 * chosen labels as selected, with a blue box and white text.
 */
package com.cysaren.tavie.chartlib.innovation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cysaren.tavie.chartlib.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MedicationXAxisRenderer extends XAxisRenderer implements ClickableAxisRenderer {

    /**
     * Applied to the library's mAxisLabelPaint in renderAxisLabels; the boxed labels are painted
     * with xAxisTextPaint instead.
     */
    public int color = Color.BLUE;
    private List<String> xAxisLabels = new ArrayList<>();
    private List<Boolean> activeList = new ArrayList<>();
    private List<Date> dates;

    private float selectedXValue = -1;

    float textTopOffset;
    float boxTopOffset;
    float offset10;
    float offset5;
    float markerBottomOffset;
    float markerTopOffset;
    float circleOffset;

    float textSize;
    /**
     * One paint is shared by the box, the text and the circle, so drawXAxisLabels resets its
     * colour at the start of every call.
     */
    TextPaint xAxisTextPaint;

    /**
     * Measured once from the sample "Jan" at 10 sp; every box's width and height derive from these
     * two values.
     */
    private final int text_height;
    private final int text_width;

    Paint bitmapPaint;
    Bitmap pauseBmp;


    public MedicationXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis,
                                   Transformer trans, Resources resources) {
        super(viewPortHandler, xAxis, trans);

        // Pixel offsets are fixed here from dp values so that drawing scales with screen density.
        boxTopOffset = Utils.convertDpToPixel(4.25f);
        textTopOffset = Utils.convertDpToPixel(2.25f);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setColor(Color.GREEN);

        xAxisTextPaint = new TextPaint();
        xAxisTextPaint.setColor(Color.parseColor("#FF485465"));
        // 10 sp is converted to pixels through the display metrics, so the label text follows the
        // user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, resources.getDisplayMetrics());
        xAxisTextPaint.setTextSize(textSize);
        xAxisTextPaint.setAntiAlias(true);

        Rect bounds = new Rect();
        String text = "Jan";
        xAxisTextPaint.getTextBounds(text, 0, text.length(), bounds);
        text_height = bounds.height();
        text_width = bounds.width();

        offset10 = Utils.convertDpToPixel(11.5f);

        offset5 = Utils.convertDpToPixel(5f);

        markerBottomOffset = Utils.convertDpToPixel(21f);

        markerTopOffset = Utils.convertDpToPixel(1.5f);

        circleOffset = Utils.convertDpToPixel(11.0f);

        // The pause bitmap's width also sets the marker width and the circle radius in
        // drawXAxisLabels.
        pauseBmp = BitmapFactory.decodeResource(resources, R.drawable.ic_round_pause_button);
    }

    public List<Boolean> getActiveList() {
        return activeList;
    }

    public void setActiveList(List<Boolean> activeList) {
        this.activeList = activeList;
    }

    protected void drawHighlightedLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        mAxisLabelPaint.setColor(Color.GREEN);
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
        mAxisLabelPaint.setColor(Color.BLUE);
    }

    /**
     * Builds one label per date, in list order, so label i belongs to dates i. Clearing first
     * makes a second call replace the old labels. Dots are removed and the text is uppercased, so
     * a formatted "mar." becomes "MAR".
     */
    public void setDates(List<Date> dates, String pattern, Locale locale) {
        this.dates = dates;

        DateFormat df = new SimpleDateFormat(pattern, locale);
        this.dates = dates;

        xAxisLabels.clear();
        for (int i = 0; i < dates.size(); i++) {
            xAxisLabels.add(df.format(dates.get(i)).replace(".", "").toUpperCase());
        }
    }

    public void setSelectedXValue(float selectedXValue) {
        this.selectedXValue = selectedXValue;
    }

    // Follows the library's label drawing, but draws each label with its own background and pause marker.
    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // The library expects interleaved x,y pairs; only the x slots are used here and y stays 0.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        // Converts each pair in place from chart values to screen pixels.
        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {

                // The label is chosen by the entry's value, truncated, so an entry at 3.0 uses
                // label 3. Failures in the lookup or the drawing are caught, so an entry with no
                // label is left blank.
                int xEntry = (int) mXAxis.mEntries[i / 2];
                try {
                    // The box starts twice the text size to the left of the entry's pixel x.
                    drawXAxisLabels(c, xAxisLabels.get(xEntry), x - textSize * 2, pos, Color.BLACK, false, i / 2);
                } catch (Exception ignore) {

                }
            }
        }
    }


    /**
     * Draws every visible label as selected, and looks labels up by entry index (i / 2) rather
     * than by entry value.
     */
    protected void drawHighlightedLabels(Canvas c, float pos) {

        mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                drawXAxisLabels(c, xAxisLabels.get(i / 2), x - textSize * 2, pos, Color.GREEN, true, i / 2);
            }
        }
    }

    /**
     * The box spans from y + boxTopOffset down to y + 4.3 × the sample height and is 2.5 × the
     * sample width wide. When selected, the box is filled with the blue paint and the text turns
     * white; otherwise the text uses the given color.
     */
    private void drawXAxisLabels(Canvas c, String valueText, float x, float y, int color, boolean isSelected, int position) {

        xAxisTextPaint.setColor(Color.parseColor("#FF167BEB"));
        RectF rectF = new RectF(x, y + boxTopOffset, x + text_width * 2.5f, y + text_height * 4.3f);
        // Corner radius of 7.5 dp, used for both x and y of the rounded corners.
        float d = Utils.convertDpToPixel(7.5f);

        if (isSelected) {
            c.drawRoundRect(rectF, d, d, xAxisTextPaint);
            color = Color.WHITE;
        }

        xAxisTextPaint.setColor(color);

        // StaticLayout wraps and centres the text within the box width, with a line spacing
        // multiplier of 1.0 and -1 px of extra spacing.
        StaticLayout mTextLayout = new StaticLayout(valueText, xAxisTextPaint,
                (int) rectF.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, -1.0f, false);

        // save and restore confine the translate, so later drawing keeps the original origin.
        c.save();
        c.translate(rectF.left, rectF.top + textTopOffset);
        mTextLayout.draw(c);
        c.restore();

        try {
            // A true flag draws the pause bitmap. Its left and right edges sit width/2.5 either
            // side of the box centre, so a 50 px bitmap is drawn 40 px wide, between 1.5 dp and 21
            // dp below the box.
            if (activeList.get(position)) {
                RectF rectF1 = new RectF();
                rectF1.left = ((rectF.left + rectF.right) / 2f) - ((float) (pauseBmp.getWidth()) / 2.5f);
                rectF1.right = ((rectF.left + rectF.right) / 2f) + ((float) (pauseBmp.getWidth()) / 2.5f);
                rectF1.bottom = rectF.bottom + markerBottomOffset;
                rectF1.top = rectF.bottom + markerTopOffset;
                c.drawBitmap(pauseBmp, null, rectF1, bitmapPaint);
            } else {
                // A light circle with the same radius (20 px for a 50 px bitmap), centred 11 dp
                // below the box.
                xAxisTextPaint.setColor(Color.parseColor("#F4F6F7"));
                c.drawCircle(((rectF.left + rectF.right) / 2f), rectF.bottom + circleOffset, (float) (pauseBmp.getWidth()) / 2.5f, xAxisTextPaint);
            }

        } catch (Exception e) {
            // When the flag can't be read, for example when activeList is shorter than the labels,
            // a 30 px circle is drawn centred on the box's bottom edge.
            xAxisTextPaint.setColor(Color.parseColor("#F4F6F7"));
            c.drawCircle(((rectF.left + rectF.right) / 2f), rectF.bottom, 30, xAxisTextPaint);
        }
    }


    @Override
    public void renderAxisLabels(Canvas c) {

        // Mirrors the library's method but sends labels through this class's drawLabels; nothing
        // is drawn when the axis or its labels are disabled.
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;

        float yoffset = mXAxis.getYOffset();

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(color);

        // A pooled point, handed back with recycleInstance at the end.
        MPPointF pointF = MPPointF.getInstance(0, 0);

        // The baseline depends on the axis position. TOP draws above contentTop by yoffset and
        // BOTTOM below contentBottom. The INSIDE variants move inward by the offset plus the
        // rotated label height, and the both-sides case draws twice.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yoffset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() + yoffset + mXAxis.mLabelRotatedHeight,
                    pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            Paint myPaint = new Paint();
            myPaint.setColor(Color.parseColor("#F7F8FA"));
            myPaint.setStrokeWidth(3f);

            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() - yoffset - mXAxis.mLabelRotatedHeight,
                    pointF);
        } else { // BOTH SIDED
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yoffset, pointF);
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, pointF);
        }

        MPPointF.recycleInstance(pointF);

    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        // Each highlight's x value becomes a pixel x (with y 0), and its truncated x picks the
        // label, so x 4.0 uses label 4, as in drawLabels. Labels are always placed below
        // contentBottom, whatever the axis position. Later canvas draws paint over earlier ones,
        // so calling this after renderAxisLabels covers the plain label.
        float yoffset = mXAxis.getYOffset();

        for (Highlight highlight : indices) {
            MPPointD pix = mTrans.getPixelForValues(highlight.getX(), 0f);
            float x = (float) pix.x;
            int position = (int) highlight.getX() * 2;
            if (mViewPortHandler.isInBoundsX(x)) {
                drawXAxisLabels(c, xAxisLabels.get(position / 2), x - textSize * 2,
                        mViewPortHandler.contentBottom() + yoffset, Color.GREEN, true, position / 2);
            }
        }
    }
}
