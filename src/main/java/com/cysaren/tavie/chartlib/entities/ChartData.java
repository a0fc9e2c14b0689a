package com.cysaren.tavie.chartlib.entities;

/**
 * A plain chart point: a date in epoch milliseconds, its value, and whether the treatment was
 * paused that day. It serves the line and bar charts (through IChartData, the date as time stamp)
 * and the medication chart.
 */
public class ChartData implements IChartData, IMedicationChartData {

    private long date;
    private float value;
    public boolean paused;

    public ChartData() {
    }

    @Override
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public long geTimeStamp() {
        return date;
    }
}
