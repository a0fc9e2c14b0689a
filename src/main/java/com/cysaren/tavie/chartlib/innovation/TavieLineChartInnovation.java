/*
 * Draws a date-indexed line chart with the same setup as the bar chart. init installs a rounded
 * line renderer, the date-labelling X-axis renderer, a marker and fixed axis styling. setData
 * turns value/date records into one smoothed line at x = 0, 1, 2, … Both goal methods add dashed
 * limit lines to the left axis. Only setGoal records the value that setData uses as a floor for
 * the axis top, so it must run before setData to affect the scale. setGradient installs a
 * left-axis renderer built from its arrays, while the plain gradient setters only store them.
 */
package com.cysaren.tavie.chartlib.innovation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cysaren.tavie.chartlib.markers.XYMarkerViewFloat;
import com.cysaren.tavie.chartlib.renderers.CustomYaxisRenderer;
import com.cysaren.tavie.chartlib.renderers.InnovationLineChartRoundedRenderer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TavieLineChartInnovation extends BarLineChartBase<LineData> implements LineDataProvider {

    /**
     * Used for the line and the circle holes. It stays 0, which is fully transparent, until a
     * setColor overload runs. It must be set before setData, which reads it at that moment.
     */
    private int chartColor;
    /**
     * Parsed into the setGoal line and label colour at each setGoal call.
     */
    private String themeSecondaryColor = "#007AFF";
    private int[] gradientColors = null;
    private float[] gradientPosition = null;
    private int goal = 0;
    private List<ChartData> dataList = new ArrayList<>();


    CustomXAxisRenderer customXAxisRenderer;

    public TavieLineChartInnovation(Context context) {
        super(context);
    }

    public TavieLineChartInnovation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TavieLineChartInnovation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public int[] getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public float[] getGradientPosition() {
        return gradientPosition;
    }

    public void setGradientPosition(float[] gradientPosition) {
        this.gradientPosition = gradientPosition;
    }


    public int getGoal() {
        return goal;
    }

    /**
     * Adds a limit line without clearing earlier ones. The line and its label are drawn in
     * the given colour.
     */
    public void addGoal(float value, int color, String label) {
        LimitLine ll = new LimitLine(value, label);
        ll.setLineColor(color);
        ll.setLineWidth(1f);
        ll.setTextColor(color);
        // Dashes 24 long with gaps of 18 and phase 1, the same style setGoal uses.
        ll.enableDashedLine(24f, 18f, 1);
        ll.setTextSize(12);
        // The goal field is left unchanged, so the axis top computed in setData does not take this
        // value into account.
        getAxisLeft().addLimitLine(ll);

    }

    public void setGradient(int[] colors, float[] position) {
        this.gradientColors = colors;
        this.gradientPosition = position;
        // The renderer is built from these arrays now. Later calls to setGradientColors or
        // setGradientPosition change only the fields and leave this renderer in place.
        setRendererLeftYAxis(new CustomYaxisRenderer(getViewPortHandler(), getAxisLeft(), getTransformer(YAxis.AxisDependency.LEFT), colors, position));
    }


    public void setGoal(int goal) {
        this.goal = goal;
        // Removes every left-axis limit line, including those from addGoal, so only this goal line
        // remains. The new goal reaches the axis top only on the next setData call.
        getAxisLeft().removeAllLimitLines();
        LimitLine ll = new LimitLine(goal, "");
        ll.setLineColor(Color.parseColor(themeSecondaryColor));
        ll.setLineWidth(1f);
        ll.setTextColor(Color.parseColor(themeSecondaryColor));
        ll.enableDashedLine(24f, 18f, 1);
        ll.setTextSize(12);
        getAxisLeft().addLimitLine(ll);
    }

    public void setColor(String color) {


        // Color.parseColor throws IllegalArgumentException for an unrecognised string, and then
        // chartColor keeps its previous value.
        this.chartColor = Color.parseColor(color);
    }


    public void setColor(int color) {
        chartColor = color;
    }

    @Override
    protected void init() {
        super.init();
        goal = 0;
        themeSecondaryColor = "#007AFF";
        this.setRenderer(new InnovationLineChartRoundedRenderer(this, this.getAnimator(), this.getViewPortHandler()));
        getDescription().setEnabled(false);

        setPinchZoom(true);
        setDoubleTapToZoomEnabled(true);

        setScaleXEnabled(true);
        setScaleYEnabled(true);
        setDrawGridBackground(true);

        getAxisLeft().setDrawGridLines(true);
        // Uses the left-axis transformer for x-to-pixel mapping; setData supplies the dates it
        // labels.
        customXAxisRenderer=new CustomXAxisRenderer(this.getViewPortHandler(),getXAxis(),getTransformer(YAxis.AxisDependency.LEFT),this.getResources());
        this.setXAxisRenderer(customXAxisRenderer);


        XAxis xAxis = getXAxis();
        getAxisRight().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#485465"));
        xAxis.setTextSize(10f);
        getXAxis().setSpaceMin(.5f);
        getXAxis().setSpaceMax(.5f);
        xAxis.setGranularity(1f);

        YAxis leftAxis = getAxisLeft();
        this.setExtraRightOffset(30.0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        this.setGridBackgroundColor(Color.parseColor("#ffffff"));
        leftAxis.setGridColor(Color.parseColor("#e7ebee"));
        leftAxis.setTextColor(Color.parseColor("#485465"));
        leftAxis.setTextSize(10f);
        leftAxis.setGridLineWidth(1f);
        // With the axis minimum at 0, five evenly spaced labels split the range up to the maximum
        // from setData, e.g. 0 to 40 gives steps of 10.
        leftAxis.setLabelCount(5, true);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);


        this.setExtraBottomOffset(20.0f);

        XYMarkerViewFloat mv = new XYMarkerViewFloat(this.getContext());
        mv.setChartView(this); // For bounds control
        this.setMarker(mv); // Set the marker to the chart

        this.getLegend().setEnabled(false);


    }

    public void setData(List<com.cysaren.tavie.chartlib.entities.ChartData> data) {

        float start = 0;

        ArrayList<Entry> yVals1 = new ArrayList<>();

        List<Date> dates = new ArrayList<>();

        // i is both the x position and the list index, which only match while start is 0; each
        // record gives one point and one date.
        for (int i = (int) start; i < data.size() + start; i++) {

            // The record's date also goes into the entry's data object as a Long, so it stays with
            // the point.
            yVals1.add(new Entry(i, data.get(i).getValue(), Long.valueOf(data.get(i).getDate())));
            dates.add(new Date(data.get(i).getDate()));
        }

        // Dates follow the points' order, so x = i is labelled with record i's date in day and
        // short-month form.
        customXAxisRenderer.setDates(dates,"dd MMM");

        LineDataSet set1;

        set1 = new LineDataSet(yVals1, "The year 2017");

        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setDrawIcons(false);
        // Circles of radius 10 are white, with a hole of radius 8 filled with chartColor.
        set1.setCircleColor(Color.WHITE);

        set1.setColors(getAcceptationChartColors());
        set1.setLineWidth(2f);
        set1.setCircleRadius(10f);
        set1.setColor(chartColor);
        set1.setCircleHoleRadius(8f);
        set1.setCircleColorHole(chartColor);
        set1.setColor(chartColor);
        // Draws a smooth curve through each point instead of straight segments.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        set1.setDrawFilled(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);

        LineData lineData = new LineData(dataSets);

        lineData.setValueTextSize(10f);
        lineData.setDrawValues(false);
        this.setData(lineData);

        float max;
        // The axis top is the larger of the highest value and the goal from setGoal; e.g. a peak
        // of 40 with goal 50 gives 50, and a peak of 60 gives 60.
        if (this.getLineData()!=null&&this.getLineData().getYMax()>goal)
            max=this.getLineData().getYMax();
        else
            max=(float)goal;

        this.getAxisLeft().setAxisMaximum(max);
        // Equal limits fix the viewport at six x units, so longer series scroll sideways.
        this.setVisibleXRangeMaximum(6);
        this.setVisibleXRangeMinimum(6);
        // Replaces the 20 bottom offset set in init.
        this.setExtraBottomOffset(25f);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public int[] getAcceptationChartColors() {
        // Builds a new five-element array on every call, so callers may change it freely; indexes
        // 1 and 2 hold the same colour.
        int[] colorList=new int[5];

        colorList[4]=(Color.parseColor("#1FB329"));
        colorList[3]=(Color.parseColor("#6BA028"));
        colorList[2]=(Color.parseColor("#ED8027"));
        colorList[1]=(Color.parseColor("#ED8027"));
        colorList[0]=(Color.parseColor("#ED4441"));

        return colorList;
    }

}
