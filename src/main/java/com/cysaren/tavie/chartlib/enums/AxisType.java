/*
 * Two axis kinds: hours or plain numbers.
 */
package com.cysaren.tavie.chartlib.enums;

public enum AxisType {
    HOUR_AXIS, NUMBER_AXIS
}
