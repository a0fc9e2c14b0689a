/*
 * One chart point: a date, a value and a paused flag.
 */
package com.cysaren.tavie.chartlib.entities;

public interface IMedicationChartData {
    long getDate();

    float getValue();

    boolean isPaused();
}
