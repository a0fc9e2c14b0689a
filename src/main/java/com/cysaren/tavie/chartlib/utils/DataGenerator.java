/*
 * Builds fixed two-point ChartData lists as sample chart input: one pair is anchored to the
 * current time and carries paused flags, the other uses hard-coded timestamps. Each call returns a
 * new mutable list.
 */
package com.cysaren.tavie.chartlib.utils;

import com.cysaren.tavie.chartlib.entities.ChartData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataGenerator {
    public static List<ChartData> getTAvieLineChartData() {
        Calendar c = Calendar.getInstance();
        List<ChartData> chartData = new ArrayList<>();
        ChartData data1 = new ChartData();
        data1.setDate(c.getTimeInMillis());
        data1.setValue(100);
        // The first point is flagged paused and the second is not, so the pair covers both flag
        // states.
        data1.paused = true;

        // Moves the shared Calendar forward, so the second point falls one calendar month after
        // the first.
        c.add(Calendar.MONTH, 1);
        ChartData data2 = new ChartData();
        data2.setDate(c.getTimeInMillis());
        data2.setValue(0);
        data2.paused = false;

        chartData.add(data1);
        chartData.add(data2);

        return chartData;
    }

    public static List<ChartData> getFatigueChartData() {
        List<ChartData> chartData = new ArrayList<>();
        ChartData data1 = new ChartData();
        data1.setDate(1563625522460L);
        data1.setValue(4);

        ChartData data2 = new ChartData();
        data2.setDate(1563873097991L);
        data2.setValue(900);

        // Points are added in ascending date order.
        chartData.add(data1);
        chartData.add(data2);

        return chartData;
    }
}
