/*
 * Chart that accepts a list of any IChartData subtype to display.
 */
package com.cysaren.tavie.chartlib.entities;

import java.util.List;

public interface ITavieChart {
    void setData(List<? extends IChartData> DataSet);
}
