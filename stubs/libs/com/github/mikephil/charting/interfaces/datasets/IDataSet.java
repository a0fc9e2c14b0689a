/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only the members this project calls, written from its callers. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A list of entries, sorted by x, with how they are drawn. */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is closest to xValue; among several at that x, the one closest to y. */
    T getEntryForXValue(float xValue, float closestToY);

    /** Every entry whose x equals xValue. */
    List<T> getEntriesForXValue(float xValue);

    int getEntryIndex(Entry e);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();

    void setDrawValues(boolean enabled);

    void setValueTextSize(float size);

    boolean isVisible();
}
