package com.cysaren.tavie.chartlib.renderers;

import android.content.res.Resources;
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
import com.cysaren.tavie.chartlib.innovation.ClickableAxisRenderer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * X axis renderer that labels entry x = i with date i from setDates, each label centred in a box
 * under its entry (line breaks in the pattern give several lines). The label at the selected x
 * value, and those of highlighted entries, are drawn as a filled pill with white text. For the
 * BOTTOM position a rounded strip in `color` is drawn behind the labels.
 */
public class CustomXAxisRenderer extends XAxisRenderer implements ClickableAxisRenderer {

    /** Colour of the strip behind the labels; 0 (transparent) draws no strip. */
    public int color = Color.parseColor("#F7F8FA");

    protected List<String> xAxisLabels = new ArrayList<>();
    private float selectedXValue = -1;

    TextPaint xAxisTextPaint = new TextPaint();
    Paint backgroundPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
    float textSize;
    private final int text_height;
    private final int text_width;
    float radius = Utils.convertDpToPixel(7);
    float padding = Utils.convertDpToPixel(4);

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Resources resources) {
        super(viewPortHandler, xAxis, trans);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, resources.getDisplayMetrics());
        xAxisTextPaint.setTextSize(textSize);
        xAxisTextPaint.setAntiAlias(true);

        // The label box is sized from a sample three-letter label.
        Rect bounds = new Rect();
        String text = "Jan";
        xAxisTextPaint.getTextBounds(text, 0, text.length(), bounds);
        text_height = bounds.height();
        text_width = bounds.width();
    }

    /**
     * One label per date, with dots removed and upper-cased ("janv." gives "JANV"). Label i is the
     * one shown for x value i.
     */
    public void setDates(List<Date> dates, String pattern, Locale locale) {
        DateFormat df = new SimpleDateFormat(pattern, locale);
        xAxisLabels.clear();
        for (int i = 0; i < dates.size(); i++) {
            xAxisLabels.add(df.format(dates.get(i)).replace(".", "").toUpperCase(locale));
        }
    }

    public void setDates(List<Date> dates, String pattern) {
        setDates(dates, pattern, Locale.getDefault());
    }

    /** -1 selects nothing. */
    public void setSelectedXValue(float selectedXValue) {
        this.selectedXValue = selectedXValue;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;

        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM && Color.alpha(color) != 0) {
            // The strip spans the content width, from the label row down to the view's bottom.
            float top = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
            RectF strip = new RectF(mViewPortHandler.contentLeft(), top, mViewPortHandler.contentRight(), c.getHeight() - padding);
            backgroundPainter.setColor(color);
            c.drawRoundRect(strip, radius, radius, backgroundPainter);
        }
        super.renderAxisLabels(c);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = labelPositions();

        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (!mViewPortHandler.isInBoundsX(x))
                continue;

            // The label index is the entry value cut to an int; values without a date get none.
            int xEntry = (int) mXAxis.mEntries[i / 2];
            if (mXAxis.mEntries[i / 2] != xEntry || xEntry < 0 || xEntry >= xAxisLabels.size())
                continue;
            boolean selected = selectedXValue >= 0 && (int) selectedXValue == xEntry;
            drawXAxisLabel(c, xAxisLabels.get(xEntry), x, pos, selected);
        }
    }

    /** Draws the label centred on x, its box starting at y. */
    protected void drawXAxisLabel(Canvas c, String valueText, float x, float y, boolean isSelected) {
        float boxWidth = text_width * 2.5f;
        StaticLayout layout = new StaticLayout(valueText, xAxisTextPaint, (int) boxWidth,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        RectF rectF = new RectF(x - boxWidth / 2f, y, x + boxWidth / 2f, y + layout.getHeight() + padding * 2);

        int textColor = mXAxis.getTextColor();
        if (isSelected) {
            xAxisTextPaint.setColor(Color.parseColor("#FF167BEB"));
            c.drawRoundRect(rectF, radius, radius, xAxisTextPaint);
            textColor = Color.WHITE;
        }
        xAxisTextPaint.setColor(textColor);

        c.save();
        c.translate(rectF.left, rectF.top + padding);
        layout.draw(c);
        c.restore();
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        float y = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
        for (Highlight highlight : indices) {
            int position = (int) highlight.getX();
            if (position < 0 || position >= xAxisLabels.size())
                continue;
            MPPointD pix = mTrans.getPixelForValues(highlight.getX(), 0f);
            if (mViewPortHandler.isInBoundsX((float) pix.x)) {
                drawXAxisLabel(c, xAxisLabels.get(position), (float) pix.x, y, true);
            }
        }
    }
}
