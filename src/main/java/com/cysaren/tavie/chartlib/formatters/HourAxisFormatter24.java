/*
 * Labels an hour axis on a 24-hour clock, shifting values from the second day back by 24.
 */
package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HourAxisFormatter24 implements IAxisValueFormatter {

    int i = 0;

    /**
     * Labels whole hours. 5 gives "5:00", 30 gives "6:00", 40 gives "16:00", 48 gives "24:00".
     * Fractions are truncated.
     */
    private String formatValue(float value) {
        String suffix = ":00";
        float formattedValue  = value;

        // Only (24, 48] is shifted: 24 stays "24:00", 50 gives "50:00", and negative values are
        // left unchanged.
        if(value > 24 && value <= 48){
            formattedValue = value - 24;
        }

        return  (int)formattedValue + suffix;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return formatValue(value);
    }
}
