/*
 * Draws X-axis labels as multi-line, centred text inside boxes under each tick. The labels come
 * from a list that setDates builds, one per date, and each is looked up by the axis entry value
 * used as an index, so setDates must run before labels are drawn. renderAxisLabels picks the label
 * row from the axis position and, for a bottom axis, first paints a light rounded band behind the
 * labels. drawHighlighted then draws the label of each highlighted x again as a selected label, a
 * filled rounded box with white text, on the bottom-axis row. All label drawing goes through
 * drawXAxisLabels, which shares xAxisTextPaint.
 */
package com.cysaren.tavie.chartlib.renderers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cysaren.tavie.chartlib.innovation.ClickableAxisRenderer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FatigueXAxisRenderer extends XAxisRenderer implements ClickableAxisRenderer {

    public int color = Color.parseColor("#485465");
    private int numberColor = Color.parseColor("#9F9FB0");
    private int backgroundColor = Color.parseColor("#F7F8FA");

    Paint backgroundPainter;
    float textSize;
    float offset;

    /**
     * Size of "Jan" at the label text size; each label box is 2.5 of these widths wide and 4.5 of
     * these heights tall.
     */
    private final int text_height;
    private final int text_width;

    float radius = Utils.convertDpToPixel(7);

    private List<String> xAxisLabels =new ArrayList<>();
    private float selectedXValue = -1;

    TextPaint xAxisTextPaint = new TextPaint();
    private List<Date> dates;

    public FatigueXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Resources resources) {
        super(viewPortHandler, xAxis, trans);
        xAxisTextPaint.setColor(Color.parseColor("#FF485465"));
        // 10 sp in pixels, so the label size follows the device's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, resources.getDisplayMetrics());
        xAxisTextPaint.setTextSize(textSize);

        xAxisTextPaint.setAntiAlias(true);

        Rect bounds = new Rect();
        String text = "Jan";
        xAxisTextPaint.getTextBounds(text, 0, text.length(), bounds);
        text_height = bounds.height();
        // Height of the bottom band, measured up from the canvas bottom: with a text height of 10
        // px, 20 + 10 / 1.3 gives about 27.7 px.
        offset = text_height * 2 + (text_height / 1.3f);

        text_width = bounds.width();

        backgroundPainter = new Paint();
        backgroundPainter.setColor(Color.parseColor("#F7F8FA"));
        backgroundPainter.setAntiAlias(true);

    }

    protected void drawHighlightedLabel(Canvas c, String label, float x, float y,
                                        MPPointF anchor, float angleDegrees) {
        mAxisLabelPaint.setColor(Color.GREEN);
        Utils.drawXAxisValue(c, label, x, y, mAxisLabelPaint, anchor, angleDegrees);
        // The paint is left blue afterwards, not returned to its earlier colour.
        mAxisLabelPaint.setColor( Color.BLUE);
    }

    public void setDates(List<Date> dates, String pattern, Locale locale) {
        this.dates = dates;

        DateFormat df = new SimpleDateFormat(pattern, locale);

        this.dates = dates;
        // Label i is built from date i, so the list order must match the x values; periods are
        // removed and letters upper-cased, turning "janv." into "JANV".
        xAxisLabels.clear();
        for (int i = 0; i < dates.size(); i++) {
            xAxisLabels.add(df.format(dates.get(i)).replace(".","").toUpperCase());
        }
    }

    public void setSelectedXValue(float selectedXValue) {
        this.selectedXValue = selectedXValue;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Interleaved x, y pairs, as pointValuesToPixel expects; only the x slots are filled, and
        // the y slots stay 0.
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
                // The uncentred entry value is cast to int and used as a label index, so entries
                // must be whole numbers counting up from 0: an entry of 3.0 shows label 3.
                float val = mXAxis.mEntries[i / 2];

                // Any exception, such as an index past the end of the label list or a label
                // without two newlines, skips just this label.
                try {
                    // The box's left side is moved two text sizes left of the tick.
                    drawXAxisLabels(c, xAxisLabels.get((int) val), x - (textSize * 2), pos, color, false);
                } catch (Exception e) {

                }

            }
        }
    }

    protected void drawHighlightedLabels(Canvas c, float pos) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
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
                // Unlike drawLabels, the label index comes from the array position rather than the
                // entry value, and nothing catches an index past the end of the list.
                drawXAxisLabels(c, xAxisLabels.get(i / 2), x - (textSize * 2), pos, Color.GREEN, true);
            }
        }
    }


    private void drawXAxisLabels(Canvas c, String valueText, float x, float y, int color, boolean isSelected) {
        // Set first because the selected box is filled with this same paint; the text colour is
        // set after it.
        xAxisTextPaint.setColor(Color.parseColor("#FF167BEB"));

        // With a sample width of 18 px and a height of 7 px, the box is 45 by 31.5 px, with its
        // top at y.
        RectF rectF = new RectF(x, y, x + text_width * 2.5f, y + 4.5f * (text_height));

        if (isSelected) {
            c.drawRoundRect(rectF, text_width * 0.79f, text_width * 0.79f, xAxisTextPaint);
            color = Color.WHITE;
        }

        xAxisTextPaint.setColor(color);
        // A label needs at least two newlines: the text between the first two is bold, and
        // everything from the second on uses numberColor. With fewer, setSpan gets an end of -1
        // and throws.
        int startPosition = valueText.indexOf("\n");
        int endPosition = valueText.indexOf("\n", startPosition + 1);
        int secondPosition = valueText.length();
        Spannable WordtoSpan = new SpannableString(valueText);

        WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), startPosition + 1, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new ForegroundColorSpan(numberColor), endPosition, secondPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The layout wraps the text to the box width and centres each line within it.
        StaticLayout mTextLayout = new StaticLayout(WordtoSpan, xAxisTextPaint, (int) rectF.width(), Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f, false);

        c.save();
        // Text starts 10 px below the box top; save and restore keep the translation from
        // affecting later drawing.
        c.translate(rectF.left, rectF.top + 10);
        mTextLayout.draw(c);
        c.restore();
    }


    @Override
    public void renderAxisLabels(Canvas c) {

        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;

        float yoffset = mXAxis.getYOffset();

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(color);

        // Pooled point, handed back by recycleInstance at the end of the method.
        MPPointF pointF = MPPointF.getInstance(0, 0);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {

            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yoffset, pointF);

        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {

            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() + yoffset + mXAxis.mLabelRotatedHeight, pointF);

        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {

            pointF.x = 0.5f;
            pointF.y = 0f;

            // The band spans the content width and ends one text height above the canvas bottom;
            // it is drawn before the labels so they appear on top of it.
            RectF rectF = new RectF(mViewPortHandler.contentLeft(), c.getHeight() - offset, mViewPortHandler.contentRight(), c.getHeight() - text_height);
            c.drawRoundRect(rectF, radius, radius, backgroundPainter);


            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, pointF);

        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {

            pointF.x = 0.5f;
            pointF.y = 0f;

            drawLabels(c, mViewPortHandler.contentBottom() - yoffset - mXAxis.mLabelRotatedHeight, pointF);

        } else { // BOTH SIDED
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yoffset, pointF);

            pointF.x = 0.5f;
            pointF.y = 0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, pointF);
        }

        MPPointF.recycleInstance(pointF);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        float yoffset = mXAxis.getYOffset();
        for (Highlight highlight : indices) {
            MPPointD pix = mTrans.getPixelForValues(highlight.getX(), 0f);
            float x = (float) pix.x;
            // The cast binds to getX before the multiply, so x 4.7 gives 8 and then label index 4.
            int position = (int) highlight.getX() * 2;
            if (mViewPortHandler.isInBoundsX(x)) {

                // Same row as the bottom-axis labels, so the selected label covers the normal one.
                drawXAxisLabels(c, xAxisLabels.get(position / 2), x - (textSize * 2),
                        this.mViewPortHandler.contentBottom() + yoffset, Color.GREEN, true);
            }
        }
    }
}
