/*
 * Plots a list of IChartData readings as one line on an MPAndroidChart LineChart, with a dashed
 * goal line on the left axis that also limits how tall the axis can be. init sets up the
 * renderers, axes and marker. setData or drawEmptyChart then build the line from chartColor, so
 * call setColor before them for its colour to show. The max field links the calls: the data
 * methods reset it to the larger of the data's highest value and the goal, setGoal only raises it,
 * and each writes it as the left axis maximum.
 */
package com.cysaren.tavie.chartlib.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cysaren.tavie.chartlib.entities.IChartData;
import com.cysaren.tavie.chartlib.formatters.DayAxisValueFormatterCD4ViralLoad;
import com.cysaren.tavie.chartlib.markers.XYMarkerViewFloat;
import com.cysaren.tavie.chartlib.renderers.LineChartRoundedRenderer;
import com.cysaren.tavie.chartlib.renderers.MultilineXaxisRenderer;

import java.util.ArrayList;
import java.util.List;

public class TavieBloodPressureChart extends LineChart {
    /**
     * Colour for the line and circles, read only when a data set is built; it stays 0 until
     * setColor is called, and changing it later leaves a line already set unchanged.
     */
    private int chartColor;
    private DayAxisValueFormatterCD4ViralLoad xAxisFormatter;
    private String themeSecondaryColor = "#007AFF";
    /**
     * Left axis maximum as last applied. For example, data peaking at 135 with goal 500 gives 500,
     * while goal 100 gives 135.
     */
    float max = 0;
    private float goal = 500;
    private List<ChartData> dataList = new ArrayList<>();

    public TavieBloodPressureChart(Context context) {
        super(context);
    }

    public TavieBloodPressureChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TavieBloodPressureChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getGoal() {
        return goal;
    }

    /**
     * Adds a dashed limit line next to any existing ones, drawn in the given colour; unlike
     * setGoal it leaves the stored goal and the axis maximum unchanged.
     */
    public void addGoal(float goal, int color, String label) {
        LimitLine ll = new LimitLine(goal, label);
        ll.setLineColor(color);
        ll.setLineWidth(1f);
        ll.setTextColor(color);
        ll.enableDashedLine(24f, 18f, 1f);
        ll.setTextSize(12f);
        getAxisLeft().addLimitLine(ll);
    }

    /**
     * Replaces every limit line, including ones added through addGoal, with a single one labelled
     * Goal. The axis maximum only grows here: with max at 500, setGoal(140) leaves the axis at 500
     * until the next setData or drawEmptyChart recomputes it.
     */
    public void setGoal(float goal) {
        this.goal = goal;
        getAxisLeft().removeAllLimitLines();
        LimitLine ll = new LimitLine(goal, "Goal");
        ll.setLineColor(Color.parseColor(themeSecondaryColor));
        ll.setLineWidth(1f);
        ll.setTextColor(Color.parseColor(themeSecondaryColor));
        ll.enableDashedLine(24f, 18f, 1f);
        ll.setTextSize(12f);
        getAxisLeft().addLimitLine(ll);
        if (goal > max) {
            max = goal;
        }
        getAxisLeft().setAxisMaximum(max);

    }


    public void setColor(String color) {
        this.chartColor = Color.parseColor(color);
    }

    public void setColor(int color) {
        this.chartColor = color;
    }

    @Override
    protected void init() {
        // Runs while LineChart is being constructed, so the defaults are assigned here as well as
        // in the field initialisers.
        super.init();
        //init the default value of the goal
        goal = 500;
        themeSecondaryColor = "#007AFF";

        setRenderer(new LineChartRoundedRenderer(this, mAnimator, mViewPortHandler));

        getDescription().setEnabled(false);
        setPinchZoom(true);
        setDoubleTapToZoomEnabled(true);
        setScaleXEnabled(true);
        setScaleYEnabled(true);
        setDrawGridBackground(true);
        getAxisLeft().setDrawGridLines(true);
        //make the x axis diplay multiline with MultilineXaxisRenderer
        setXAxisRenderer(new MultilineXaxisRenderer(mViewPortHandler, getXAxis(), getTransformer(YAxis.AxisDependency.LEFT)));

        // Kept in a field because setData hands it each new list before the entries are built.
        xAxisFormatter = new DayAxisValueFormatterCD4ViralLoad(this);
        XAxis xAxis = getXAxis();
        getAxisRight().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#485465"));
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = getAxisLeft();
        setExtraRightOffset(30);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        setGridBackgroundColor(Color.parseColor("#ffffff"));
        leftAxis.setGridColor(Color.parseColor("#e7ebee"));
        leftAxis.setTextColor(Color.parseColor("#485465"));
        leftAxis.setTextSize(10f);
        leftAxis.setGridLineWidth(1f);
        // Forces five evenly spaced labels from 0 up to whatever maximum max sets.
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);

        //set extra bottom offset
        setExtraBottomOffset(20f);

        // set xaxis offset
        getXAxis().setAxisMinimum(-1f);

        //use a custom marker view
        XYMarkerViewFloat mv = new XYMarkerViewFloat(getContext());
        // The marker needs the chart reference to place itself; it appears on highlighted entries,
        // such as the last one setData highlights.
        mv.setChartView(this);
        setMarker(mv);
        getLegend().setEnabled(false);
    }

    /**
     * Shows a flat placeholder: one point at (0, 0) with circles hidden. Its peak is 0, so the
     * axis maximum comes from the goal (500 by default), unless the goal is below zero, in which
     * case it stays at 0.
     */
    public void drawEmptyChart() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(0, 0));
        LineDataSet set1;
        set1 = new LineDataSet(yVals1, "The year 2017");
        set1.setHighLightColor(0);
        set1.setDrawIcons(false);
        set1.setDrawCircles(false);
        set1.setCircleColor(chartColor);
        set1.setLineWidth(3f);
        set1.setCircleRadius(10f);
        set1.setColor(chartColor);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        setData(data);

        max = 0;
        if (getLineData() != null && getLineData().getYMax() > goal)
            max = getLineData().getYMax();
        else
            max = goal;
        getAxisLeft().setAxisMaximum(max);
        // Equal minimum and maximum pin the visible window to six x units, so a longer series has
        // to be scrolled rather than shrunk.
        setVisibleXRangeMaximum(6);
        setVisibleXRangeMinimum(6);
    }

    /**
     * Entry i gets x = i, y = the item's value and its timestamp as attached data, so x positions
     * are list positions, not times.
     */
    public void setData(List<? extends IChartData> data) {
        this.xAxisFormatter.setData(data);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < data.size(); i++) {
            yVals1.add(new Entry(i, data.get(i).getValue(), data.get(i).geTimeStamp()));
        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(yVals1, "The year 2017");
        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setDrawIcons(false);
        set1.setCircleColor(chartColor);
        set1.setLineWidth(3f);
        set1.setCircleRadius(10f);
        set1.setDrawCircleHole(false);
        set1.setColor(chartColor);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets
        LineData newData = new LineData(dataSets);
        newData.setValueTextSize(10f);
        newData.setDrawValues(false);
        setData(newData);
        // Highlights the entry at the last index so the marker sits on the newest reading; the
        // transparent highlight colour set above hides the highlight lines. With an empty list the
        // index passed is -1.
        this.highlightValue(getData().getDataSetByIndex(0).getEntryCount() - 1, 0f, 0);
        // Recomputed from scratch, so an earlier, larger peak does not carry over: values peaking
        // at 135 give 500 with goal 500, and 135 with goal 100.
        max = 0;
        if (getLineData() != null && getLineData().getYMax() > goal)
            max = getLineData().getYMax();
        else
            max = goal;
        getAxisLeft().setAxisMaximum(max);
        setVisibleXRangeMaximum(6);
        setVisibleXRangeMinimum(6);
    }
}
