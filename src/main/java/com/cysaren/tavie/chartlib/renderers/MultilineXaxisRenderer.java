/*
 * Replaces the base drawLabels loop: for each axis entry whose x lies within the content, it
 * formats the entry itself and draws the lines downward from pos, each with the axis's rotation.
 */
package com.cysaren.tavie.chartlib.renderers;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer that draws each formatted label split at its line breaks, one line under the
 * other, so a formatter can return "dd MMM\nhh:mm a".
 */
public class MultilineXaxisRenderer extends XAxisRenderer {

    public MultilineXaxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = labelPositions();
        // Each further line moves down by the height of "Q", so "12 Mar\n10:00 AM" puts its second
        // line at pos + lineHeight.
        float lineHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");

        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (!mViewPortHandler.isInBoundsX(x))
                continue;

            // Positions come in coordinate pairs, so entry i / 2 belongs to the x at i.
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);
            if (label == null)
                continue;
            // A label without breaks yields one line, drawn at pos.
            String[] lines = label.split("\n");
            for (int line = 0; line < lines.length; line++) {
                Utils.drawXAxisValue(c, lines[line], x, pos + line * lineHeight, mAxisLabelPaint, anchor,
                        mXAxis.getLabelRotationAngle());
            }
        }
    }
}
