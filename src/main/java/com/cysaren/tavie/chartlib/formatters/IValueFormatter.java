/*
 * Maps one float value to another float.
 */
package com.cysaren.tavie.chartlib.formatters;

public interface IValueFormatter {
    float getValue(float value);
}
