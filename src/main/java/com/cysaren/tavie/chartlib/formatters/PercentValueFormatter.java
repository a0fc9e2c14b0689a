/*
 * Turns an axis value into a percent label without scaling, so callers must pass percentages: 0.75
 * shows "1%", never "75%".
 */
package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class PercentValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Rounded to a whole percent: 75 shows "75%" and 33.4 shows "33%".
        return Math.round(value) + "%";
    }
}
