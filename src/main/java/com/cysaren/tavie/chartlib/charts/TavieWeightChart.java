/*
 * A line chart view that plots IChartData values in list order as a smoothed, filled line. A
 * WeightChartRenderer and a left-axis renderer share one set of gradient colors and stop
 * positions. init builds those arrays, the renderers and the axis style, and setGoal and addGoal
 * draw dashed limit lines on the left axis. setData turns the list into entries at x = 0, 1, 2 and
 * so on, hands the timestamps and a 12-hour or 24-hour pattern to SymptomXAxisRenderer, and fixes
 * the view to seven x units. The 24-hour flag takes effect only at the next setData, and setGoal
 * removes every line added before it.
 */
package com.cysaren.tavie.chartlib.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.cysaren.tavie.chartlib.entities.IChartData;
import com.cysaren.tavie.chartlib.formatters.FillFormatter;
import com.cysaren.tavie.chartlib.innovation.BarLineChartBase;
import com.cysaren.tavie.chartlib.renderers.CustomYaxisRenderer;
import com.cysaren.tavie.chartlib.renderers.SymptomXAxisRenderer;
import com.cysaren.tavie.chartlib.renderers.WeightChartRenderer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TavieWeightChart extends BarLineChartBase<LineData> implements LineDataProvider {

    /**
     * Parsed into the goal line color each time setGoal runs.
     */
    private String themeSecondaryColor = "#007AFF";
    /**
     * Index-paired with the four gradientPositions stops and handed to both renderers in init.
     */
    private int[] gradientColors;
    float[] gradientPositions;
    private int chartColor;
    private float bottomOffset = Utils.convertDpToPixel(7.6f);
    private int goal = 0;
    /**
     * Created in init; setData calls it without a null check, so data must not be set before init
     * has run.
     */
    SymptomXAxisRenderer customXAxisRenderer;
    private String lang = "en";
    /**
     * Consulted only in setData, when the date pattern is chosen.
     */
    private boolean is24H = false;

    public TavieWeightChart(Context context) {
        super(context);
    }

    public TavieWeightChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TavieWeightChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIs24H(boolean is24H) {
        this.is24H = is24H;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Keeps the language and forwards it to the X-axis renderer if it has been built; the null
     * check covers calls before init.
     */
    public void setLang(String lang) {
        this.lang = lang;

        if (customXAxisRenderer != null) {
            customXAxisRenderer.setLang(lang);
        }

    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    /**
     * Swaps only this field; the renderers made in init keep the array they were given, and
     * nothing here passes them the new one.
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public int getGoal() {
        return goal;
    }

    /**
     * Clears all limit lines before adding the goal, so calling it after addGoal drops those
     * lines; call it first to keep both.
     */
    public void setGoal(int goal) {
        this.goal = goal;
        getAxisLeft().removeAllLimitLines();
        LimitLine ll = new LimitLine(goal, "");
        ll.setLineColor(Color.parseColor(themeSecondaryColor));
        ll.setLineWidth(1f);
        ll.setTextColor(Color.parseColor(themeSecondaryColor));
        ll.enableDashedLine(24f, 18f, 1f);
        ll.setTextSize(12f);
        this.getAxisLeft().addLimitLine(ll);
    }

    /**
     * Adds a further dashed line without removing any, so calling it twice with the same value
     * draws the line twice.
     */
    public void addGoal(float value, int color, String label) {
        LimitLine ll = new LimitLine(value, label);
        ll.setLineColor(color);
        ll.setLineWidth(1f);
        ll.setTextColor(color);
        ll.enableDashedLine(24f, 18f, 1f);
        ll.setTextSize(12f);
        this.getAxisLeft().addLimitLine(ll);
    }

    public void setColor(String color) {
        this.chartColor = Color.parseColor(color);
    }

    public void setColor(int color) {
        this.chartColor = color;
    }

    @Override
    protected void init() {
        super.init();

        gradientColors = new int[]{
                Color.parseColor("#ED4441"),
                Color.parseColor("#ED8027"),
                Color.parseColor("#F3982D"),
                Color.parseColor("#F8A932")
        };
        // Stop positions 0, 0.4, 0.89 and 1 for the four colors above; the two arrays must stay
        // the same length.
        gradientPositions = new float[]{
                0.f,
                0.4f,
                0.89f,
                1.f
        };

        // lang must be "en" before the X-axis renderer below is constructed with it.
        goal = 0;
        lang = "en";
        themeSecondaryColor = "#007AFF";
        // The weight renderer receives the gradient arrays built just above.
        setRenderer(new WeightChartRenderer(this, getAnimator(), getViewPortHandler(), gradientColors, gradientPositions));

        getDescription().setEnabled(false);
        setPinchZoom(false);

        setDoubleTapToZoomEnabled(false);
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setDrawGridBackground(true);
        getAxisLeft().setDrawGridLines(true);
        customXAxisRenderer = new SymptomXAxisRenderer(getViewPortHandler(), getXAxis(), getTransformer(YAxis.AxisDependency.LEFT), getResources(), lang);
        setXAxisRenderer(customXAxisRenderer);

        XAxis xAxis = getXAxis();
        getAxisRight().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#485465"));
        xAxis.setTextSize(10f);


        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
        xAxis.setGranularity(1f);

        YAxis leftAxis = getAxisLeft();
        setExtraRightOffset(30);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        setGridBackgroundColor(Color.parseColor("#ffffff"));
        leftAxis.setGridColor(Color.parseColor("#e7ebee"));


        leftAxis.setTextColor(Color.parseColor("#485465"));
        leftAxis.setTextSize(10f);

        leftAxis.setGridLineWidth(1f);

        // The fixed range from -9 to 109 with five forced labels gives a step of 118 / 4 = 29.5,
        // so the labels read -9, 20.5, 50, 79.5 and 109.
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(-9f);
        leftAxis.setAxisMaximum(109f);


        setExtraBottomOffset(bottomOffset);


        // Shares the chart renderer's color and position arrays, so the axis and the line use one
        // gradient.
        setRendererLeftYAxis(new CustomYaxisRenderer(getViewPortHandler(), getAxisLeft(), getTransformer(YAxis.AxisDependency.LEFT), gradientColors, gradientPositions));

        getLegend().setEnabled(false);
        setTouchEnabled(true);
        // Touch input is accepted, but neither tapping nor dragging highlights a point.
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
        setBackgroundColor(Color.WHITE);
        setNoDataTextColor(Color.BLACK);
        setNoDataText("no data available");
    }

    /**
     * Item i becomes an entry at x = i with its value as y and its timestamp as the entry's data
     * object; three items give x = 0, 1, 2. The dates list grows in the same loop, so it stays
     * index-aligned with the entries, and a null list throws on size().
     */
    public void setData(List<? extends IChartData> data) {
        float start = 0f;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        List<Date> dates = new ArrayList<>();

        for (int i = (int) start; i < data.size() + start; i++) {
            float val = data.get(i).getValue();
            yVals1.add(new Entry(i, val, data.get(i).geTimeStamp()));
            dates.add(new Date(data.get(i).geTimeStamp()));
        }

        // "hh" shows hours 01 to 12 and "HH" shows 00 to 23, so a 14:05 timestamp reads 02:05 or
        // 14:05.
        String pattern ="dd MMM hh:mm";
        if (is24H)
            pattern ="dd MMM HH:mm";

        customXAxisRenderer.setDates(dates, pattern);

        LineDataSet set1;
        // This label is not shown, because the legend is off.
        set1 = new LineDataSet(yVals1, "The year 2017");

        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setDrawIcons(false);

        set1.setLineWidth(4f);
        set1.setCircleRadius(10f);
        // A solid line color is set here, unlike the black line of the symptom chart.
        set1.setColor(Color.parseColor("#ED8027"));
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Filling is turned on, and FillFormatter supplies the y level that the filled area
        // reaches down to.
        set1.setDrawFilled(true);

        set1.setFillFormatter(new FillFormatter());

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data1 = new LineData(dataSets);

        data1.setValueTextSize(10f);
        data1.setDrawValues(false);
        data1.setHighlightEnabled(false);
        // Passing LineData selects the base class setData, not this list overload.
        setData(data1);
        // Equal minimum and maximum visible ranges pin the view at seven x units.
        setVisibleXRangeMaximum(7f);
        setVisibleXRangeMinimum(7f);
        // Overrides the smaller bottom offset applied in init once data is present.
        setExtraBottomOffset(37f);
        this.setPinchZoom(false);


        this.setScaleEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        super.moveViewToAnimated(xValue, yValue, axis, duration);
    }

    /**
     * Returns a fresh five-color array on each call, so changes to it do not carry over to later
     * calls.
     */
    public int[] getAcceptationChartColors() {
        int[] acceptationColors = new int[]{

                Color.parseColor("#ED4441"),
                Color.parseColor("#ED8027"),
                Color.parseColor("#ED8027"),
                Color.parseColor("#6BA028"),
                Color.parseColor("#1FB329")
        };

        return acceptationColors;
    }

}
