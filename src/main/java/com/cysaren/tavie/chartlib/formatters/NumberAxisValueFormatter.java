/*
 * Labels an axis value as its integer part, truncated toward zero: 3.9 gives "3" and -1.5 gives
 * "-1".
 */
package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class NumberAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "" + (int) value;
    }
}
