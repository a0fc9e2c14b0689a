/*
 * Draws a date-indexed bar chart. init installs a custom bar renderer, a date-labelling X-axis
 * renderer, a marker and fixed axis styling. setData turns value/date records into bars at x = 0,
 * 1, 2, … and passes the dates to that X-axis renderer. Each setData call recomputes the Y-axis
 * top and fixes the view at six x units, so longer series scroll. The colour and gradient-stop
 * arrays are only stored and returned.
 */
package com.cysaren.tavie.chartlib.innovation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.cysaren.tavie.chartlib.entities.ChartData;
import com.cysaren.tavie.chartlib.markers.XYMarkerViewFloat;
import com.cysaren.tavie.chartlib.renderers.InnovationBarChartRenderer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TavieBarChartInnovation extends BarLineChartBase<BarData> implements BarDataProvider {

    private int[] colors;
    /**
     * Five ascending stops from 0 to 1, assigned in every constructor after the superclass
     * constructor returns; the setter replaces the array reference without copying it.
     */
    private float[] gradientPositions;
    private int goal;

    public TavieBarChartInnovation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gradientPositions = new float[]{0.0f , 0.37f , 0.61f , 0.82f , 1.0f};
    }

    public TavieBarChartInnovation(Context context) {
        super(context);
        gradientPositions = new float[]{0.0f , 0.37f , 0.61f , 0.82f , 1.0f};
    }

    public TavieBarChartInnovation(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientPositions = new float[]{0.0f , 0.37f , 0.61f , 0.82f , 1.0f};
    }


    /**
     * setData dereferences this, so init must have created it before any setData call.
     */
    CustomXAxisRenderer customXAxisRenderer;

    @Override
    protected void init() {
        super.init();
        this.setRenderer(new InnovationBarChartRenderer(this, this.getAnimator(), this.getViewPortHandler()));
        getDescription().setEnabled(false);

        setPinchZoom(true);
        setDoubleTapToZoomEnabled(true);

        setScaleXEnabled(true);
        setScaleYEnabled(true);
        setDrawGridBackground(true);

        getAxisLeft().setDrawGridLines(true);


            // Uses the left-axis transformer to map x values to pixels; setData later supplies the
            // dates it labels.
            customXAxisRenderer=new CustomXAxisRenderer(this.getViewPortHandler(),getXAxis(),getTransformer(YAxis.AxisDependency.LEFT),this.getResources());
            this.setXAxisRenderer(customXAxisRenderer);


        XAxis xAxis = getXAxis();
        getAxisRight().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#485465"));
        xAxis.setTextSize(10f);
        // Half a unit of padding at each end leaves room around the first and last bars, which are
        // 0.5 wide and centred on whole x values.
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
        // Forcing five evenly spaced labels on an axis fixed at 0 divides the range up to the
        // maximum from setData, e.g. a top of 80 gives 0, 20, 40, 60, 80.
        leftAxis.setLabelCount(5, true);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);


        this.setExtraBottomOffset(20.0f);

        XYMarkerViewFloat mv = new XYMarkerViewFloat(this.getContext());
        mv.setChartView(this); // For bounds control
        this.setMarker(mv); // Set the marker to the chart

        this.getLegend().setEnabled(false);


    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /**
     * These provider answers are fixed: no shadow bars, no values above bars, and highlighting
     * picks an entry rather than the full bar.
     */
    @Override
    public boolean isDrawBarShadowEnabled() {
        return false;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return false;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return false;
    }

    public void setData(List<ChartData> data) {

        float start = 0;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        List<Date> dates = new ArrayList<>();

        // i serves as both the bar's x position and the list index, which only match while start
        // is 0; each record yields one bar and one date at the same position.
        for (int i = (int) start; i < data.size()+start; i++) {

            yVals1.add(new BarEntry(i, data.get(i).getValue()));
            dates.add(new Date(data.get(i).getDate()));
        }
        // Dates keep the bars' order, so the renderer can label x = i with record i's date,
        // formatted as day and short month.
        customXAxisRenderer.setDates(dates,"dd MMM");
// create a dataset and give it a type
        BarDataSet bardataset = new BarDataSet(yVals1, "No Of Employee");

        BarData barData = new BarData(bardataset);
        barData.setBarWidth(0.5f);
        barData.setDrawValues(false);
        this.setData(barData);

        float max;
        // The axis top is the larger of the tallest bar and goal; e.g. a highest bar of 8 with
        // goal 10 gives 10.
        if (this.getBarData()!=null&&this.getBarData().getYMax()>goal)
            max=this.getBarData().getYMax();
        else
            max=(float)goal;

        this.getAxisLeft().setAxisMaximum(max);
        // Equal minimum and maximum pin the viewport at six x units, whatever the zoom gestures.
        this.setVisibleXRangeMaximum(6);
        this.setVisibleXRangeMinimum(6);
        // Replaces the 20 set in init.
        this.setExtraBottomOffset(25f);
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public float[] getGradientPositions() {
        return gradientPositions;
    }

    public void setGradientPositions(float[] gradientPositions) {
        this.gradientPositions = gradientPositions;
    }
}
