/*
 * A text view that stands in as a chart when the pager adapter has no chart factory; it shows a
 * message and ignores whatever data setData receives.
 */
package com.cysaren.tavie.chartlib.charts;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.cysaren.tavie.chartlib.entities.IChartData;
import com.cysaren.tavie.chartlib.entities.ITavieChart;

import java.util.List;

public class DummyChart extends AppCompatTextView implements ITavieChart {
    public DummyChart(Context context) {
        super(context);
    }

    @Override
    public void setData(List<? extends IChartData> chartData) {

    }
}
