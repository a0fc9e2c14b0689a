package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HourAxisFormatter12 implements IAxisValueFormatter {
    String suffix = "am";
    int i = 0;

    /**
     * Turns an hour value into a 12-hour label. 0 gives "12 am", 13 gives "1 pm", 30 gives "6 am",
     * 40 gives "4 pm". Past 24 the clock starts again: 24 and 48 give "12 am", 36 gives "12 pm".
     * Fractions are truncated, so 13.5 gives "1 pm".
     */
    private String formatValue(float value) {
        String suffix;
        float formattedValue;
        value = (int) value % 24;
        if (value >= 12) {
            suffix = "pm";
            formattedValue = value > 12 ? value - 12 : value;
        }else{
            value = value == 0 ? 12 : value;
            suffix = "am";
            formattedValue = value;
        }

        return  (int)formattedValue +" "+ suffix;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return formatValue(value);
    }
}
