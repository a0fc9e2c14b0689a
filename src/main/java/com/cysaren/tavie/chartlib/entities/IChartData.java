/*
 * Timestamp and value pair that a chart plots as one point.
 */
package com.cysaren.tavie.chartlib.entities;

public interface IChartData {
    long geTimeStamp();

    float getValue();
}
