/*
 * Factory the pager adapter calls to build each page's chart inside parent.
 */
package com.cysaren.tavie.chartlib.callbacks;

import android.view.ViewGroup;

import com.cysaren.tavie.chartlib.entities.ITavieChart;

public interface IonCreateChartHolder<T extends ITavieChart> {
    T onCreateChartHolder(ViewGroup parent);
}
