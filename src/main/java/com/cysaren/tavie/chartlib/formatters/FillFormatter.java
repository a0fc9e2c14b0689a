/*
 * Makes filled line data sets fill down to y = 0, whatever the data set or chart, because the fill
 * line position is always 0.
 */
package com.cysaren.tavie.chartlib.formatters;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class FillFormatter implements IFillFormatter {
    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return 0;
    }
}
