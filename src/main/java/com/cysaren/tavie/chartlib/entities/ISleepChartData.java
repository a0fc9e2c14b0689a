/*
 * Chart point that also carries creation, bed, wake and date times.
 */
package com.cysaren.tavie.chartlib.entities;

public interface ISleepChartData extends IChartData {
    long getCreated_at();

    long getBed_time();

    long getWake_time();

    long getDate();

}
