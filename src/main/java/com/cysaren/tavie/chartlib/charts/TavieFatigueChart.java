/*
 * Draws a series of IChartData readings as one black curved line on a custom BarLineChartBase,
 * with a five-colour gradient handed to its renderers and x labels showing each reading's date and
 * time. init gives the default gradient arrays to FatigueChartRenderer and CustomYaxisRenderer,
 * fixes the left axis range and turns touch off. The chart passes its LineData to the renderer
 * through LineDataProvider. setData builds the date list for FatigueXAxisRenderer from the locale
 * and is24H fields, so setLocale and setIs24H must be called before it.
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
import com.cysaren.tavie.chartlib.entities.ITavieChart;
import com.cysaren.tavie.chartlib.innovation.BarLineChartBase;
import com.cysaren.tavie.chartlib.renderers.CustomYaxisRenderer;
import com.cysaren.tavie.chartlib.renderers.FatigueChartRenderer;
import com.cysaren.tavie.chartlib.renderers.FatigueXAxisRenderer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TavieFatigueChart extends BarLineChartBase<LineData> implements LineDataProvider, ITavieChart {
    private int chartColor;
    /**
     * Kept as a field because setData passes it each new date list and format.
     */
    FatigueXAxisRenderer customXAxisRenderer;
    private String themeSecondaryColor = "#007AFF";
    private int[] gradientColors;
    private float[] gradientPosition;
    /**
     * Bottom offset used in init; setData later replaces it with a fixed 37.
     */
    private float bottomOffset = Utils.convertDpToPixel(7.6f);
    private int goal = 0;
    /**
     * Chooses 24-hour or 12-hour times in the x labels. Only setData reads it, so changing it
     * afterwards has no effect until data is set again.
     */
    private boolean is24H = false;
    private Locale locale;

    public TavieFatigueChart(Context context) {
        super(context);
    }

    public TavieFatigueChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TavieFatigueChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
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
     * Removes every limit line, including ones from addGoal, and draws a single unlabelled dashed
     * line at goal. The left axis range stays fixed, so a goal outside -9 to 109 is not brought
     * into view.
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
        getAxisLeft().addLimitLine(ll);
    }

    /**
     * Adds a dashed limit line beside the existing ones in the given colour; the stored goal is
     * not changed.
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
     * Replaces both arrays together on this chart only; the renderers created in init are not
     * rebuilt here.
     */
    public void setGradient(int[] gradientColors, float[] gradientPosition) {
        this.gradientColors = gradientColors;
        this.gradientPosition = gradientPosition;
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
        // Default gradient of five colours, the second and third being the same, paired by index
        // with the stops below.
        gradientColors = new int[]{Color.parseColor("#ED4441"), Color.parseColor("#ED8027"), Color.parseColor("#ED8027"),
                Color.parseColor("#6BA028"), Color.parseColor("#1FB329")};
        // Stops rising from 0 to 1, one for each colour above.
        gradientPosition = new float[]{0.0f, 0.31f, 0.58f, 0.72f, 1.0f};
        goal = 0;
        locale = Locale.ENGLISH;
        themeSecondaryColor = "#007AFF";

        // The renderer receives the default arrays at this point, so it has to be created after
        // they are assigned.
        setRenderer(new FatigueChartRenderer(this, mAnimator, mViewPortHandler, gradientColors, gradientPosition));

        getDescription().setEnabled(false);
        setPinchZoom(true);
        setDoubleTapToZoomEnabled(true);
        setScaleXEnabled(true);
        setScaleYEnabled(true);
        setDrawGridBackground(true);
        getAxisLeft().setDrawGridLines(true);
        // Built with the app resources and kept in customXAxisRenderer so setData can give it
        // dates.
        customXAxisRenderer = new FatigueXAxisRenderer(mViewPortHandler, getXAxis(), getTransformer(YAxis.AxisDependency.LEFT), getResources());
        setXAxisRenderer(customXAxisRenderer);

        XAxis xAxis = getXAxis();
        getAxisRight().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#485465"));
        xAxis.setTextSize(10f);
        // Half a unit of padding on each side keeps the first and last points off the plot edges.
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
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Fixed range that setData never changes, unlike the other charts, where the maximum
        // follows the data and goal.
        leftAxis.setAxisMinimum(-9f);
        leftAxis.setAxisMaximum(109f);

        //set extra bottom offset
        this.setExtraBottomOffset(bottomOffset);

        //custom left axis renderer using the gradient colors
        setRendererLeftYAxis(new CustomYaxisRenderer(
                mViewPortHandler, getAxisLeft(),
                getTransformer(YAxis.AxisDependency.LEFT),
                gradientColors,
                gradientPosition));
        getLegend().setEnabled(false);
        // With touch off, the zoom and double-tap settings above have no effect for the user while
        // this stays set.
        this.setTouchEnabled(false);
    }

    public void setIs24H(boolean is24H) {
        this.is24H = is24H;
    }

    @Override
    public void setData(List<? extends IChartData> data) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yVals1.add(new Entry(i, data.get(i).getValue(), data.get(i).geTimeStamp()));
            dates.add(new Date(data.get(i).geTimeStamp()));
        }
        // Three-line label of day, month and time, using HH for 24-hour or hh for 12-hour; month
        // text follows locale, which init sets to English.
        String dateFormat = is24H ? "dd\nMMM\nHH:mm" : "dd\nMMM\nhh:mm";
        customXAxisRenderer.setDates(dates, dateFormat, locale);
        LineDataSet set1 = new LineDataSet(yVals1, "The year 2017");
        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setDrawIcons(false);
        set1.setLineWidth(4f);
        set1.setCircleRadius(10f);
        set1.setColor(Color.BLACK);
        // Horizontal Bezier mode curves the line between points instead of drawing straight
        // segments.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawFilled(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets
        LineData newData = new LineData(dataSets);
        newData.setValueTextSize(10f);
        newData.setDrawValues(false);
        setData(newData);
        // Equal limits pin the visible window to seven x units.
        this.setVisibleXRangeMaximum(7);
        this.setVisibleXRangeMinimum(7);
        // Overrides the offset set in init each time data is set.
        this.setExtraBottomOffset(37f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void moveViewToAnimated(float x, float y, YAxis.AxisDependency axis, long duration) {
        super.moveViewToAnimated(x, y, axis, duration);
    }

    /**
     * Returns a new array on each call, holding the same five colours in the same order as the
     * default gradient in init.
     */
    public int[] getAcceptationChartColors() {
        int[] colors = new int[5];
        colors[4] = Color.parseColor("#1FB329");
        colors[3] = Color.parseColor("#6BA028");
        colors[2] = Color.parseColor("#ED8027");
        colors[1] = Color.parseColor("#ED8027");
        colors[0] = Color.parseColor("#ED4441");
        return colors;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }
}
