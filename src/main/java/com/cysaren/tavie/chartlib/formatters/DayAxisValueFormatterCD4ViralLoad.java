/*
 * Turns an x-axis value into a date label by treating it as an index into a list of IChartData
 * entries and formatting that entry's timestamp. The list comes from the three-argument
 * constructor or from setData(List). An empty list gives an empty label for every value.
 */
package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.cysaren.tavie.chartlib.entities.IChartData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayAxisValueFormatterCD4ViralLoad implements IAxisValueFormatter {
    SimpleDateFormat sdf;
    List<Date> dates;

    private BarLineChartBase<?> chart;
    List<? extends IChartData> list = new ArrayList<>();

    public DayAxisValueFormatterCD4ViralLoad(BarLineChartBase<?> chart) {
        this.chart = chart;
        // Two-line label: the day and short month, then 12-hour time with AM/PM, in the device
        // locale.
        sdf = new SimpleDateFormat("dd MMM\nhh:mm a", Locale.getDefault());
    }

    public DayAxisValueFormatterCD4ViralLoad(BarLineChartBase<?> chart, int Days, List<? extends IChartData> list) {
        this.chart = chart;
        this.list = list;
        sdf = new SimpleDateFormat("dd MMM\nhh:mm a", Locale.getDefault());
    }


    public void setData(Date list){
        this.dates = new ArrayList<>();
        this.dates.add(list);
    }

    public void setData(List<? extends IChartData> list){
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (list.size() == 0)
        {
            return "";
        }
        // With a list of size 3, values 0 to 2 label entries, -1 and 3 give "", and 2.7 truncates
        // to index 2.
        if(value<= list.size()){
            if(value ==-1)
                return "";
            if(value == list.size())
                return "";
            Date d = new Date(list.get((int) value).geTimeStamp());
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            if ((int) value == list.size()) {

                 return  "today";
            }
            return sdf.format(c.getTime());

        }

        return "";
    }
}
