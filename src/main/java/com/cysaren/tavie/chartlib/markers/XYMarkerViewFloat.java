/*
 * Builds the marker's look in code on top of its layout, then on each highlight writes the entry's
 * y value into the single text view before the base marker repositions itself.
 */
package com.cysaren.tavie.chartlib.markers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.cysaren.tavie.chartlib.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Marker over a tapped point showing its y value with at most one decimal ("72.5", "80").
 */
public class XYMarkerViewFloat extends MarkerView {

    private final TextView tvContent;

    public XYMarkerViewFloat(Context context) {
        super(context, R.layout.xy_marker_view_float);
        tvContent = findViewById(R.id.tvContent);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 6dp in pixels; the sides get twice that, 12dp, so short values still sit in a wide pill.
        int padding = (int) Utils.convertDpToPixel(6);
        tvContent.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#485465"));
        background.setCornerRadius(Utils.convertDpToPixel(8));
        tvContent.setBackground(background);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text must change before super.refreshContent, which measures and lays out the view
        // at the new text's width. The formatter is named in full because the imported Utils is
        // the charting library's.
        tvContent.setText(com.cysaren.tavie.chartlib.utils.Utils.formatFloat(e.getY()));
        super.refreshContent(e, highlight);
    }
}
