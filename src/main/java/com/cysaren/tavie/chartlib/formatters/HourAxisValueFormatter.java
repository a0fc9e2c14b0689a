/*
 * Formats a minute count as hours and minutes: 125 gives "2h05", 45 gives "00h45" and 600 gives
 * "10h00".
 */
package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HourAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Fractional minutes are truncated before the division.
        int hours = (int) value / 60;
        int minutes = ((int) value % 60);

        String min = minutes < 10 ? "0" + minutes : "" + minutes;
        String hh = hours == 0 ? "00" : "" + hours;

        return hh + "h" + min;
    }
}
