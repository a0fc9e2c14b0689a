/*
 * Axis renderer that can redraw labels for a chart's current highlights.
 */
package com.cysaren.tavie.chartlib.innovation;

import android.graphics.Canvas;

import com.github.mikephil.charting.highlight.Highlight;

public interface ClickableAxisRenderer {

    void drawHighlighted(Canvas c, Highlight[] indices);
}
