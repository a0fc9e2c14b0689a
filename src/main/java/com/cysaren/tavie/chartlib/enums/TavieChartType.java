/*
 * Two chart kinds a caller can choose between: sleep or fatigue.
 */
package com.cysaren.tavie.chartlib.enums;

public enum TavieChartType {
    SLEEP_CHART, FATIGUE_CHART
}
