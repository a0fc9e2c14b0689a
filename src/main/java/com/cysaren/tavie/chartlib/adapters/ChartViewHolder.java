/*
 * Holds one pager page: the item view is the adapter's wrapper layout, and chart is the chart
 * inside it that onBindViewHolder feeds and getActiveChart returns.
 */
package com.cysaren.tavie.chartlib.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaren.tavie.chartlib.entities.ITavieChart;

public class ChartViewHolder extends RecyclerView.ViewHolder {
    public ITavieChart chart;

    public ChartViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setChart(ITavieChart chart) {
        this.chart = chart;
    }
}
