/*
 * A bar chart view that draws one bar per IMedicationChartData item on a fixed 0 to 100 left axis,
 * with dashed reference lines at 95 and 80. init builds the renderers, axes and limit lines.
 * setData then turns the list into bar entries at x = 0, 1, 2 and so on, and hands the matching
 * dates and paused flags to MedicationXAxisRenderer. It also locks the view to a seven-unit window
 * with zoom and drag turned off. The bar color and locale are read only inside setData, so changes
 * to them show at the next setData call.
 */
package com.cysaren.tavie.chartlib.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.cysaren.tavie.chartlib.R;
import com.cysaren.tavie.chartlib.entities.IMedicationChartData;
import com.cysaren.tavie.chartlib.formatters.PercentValueFormatter;
import com.cysaren.tavie.chartlib.innovation.BarLineChartBase;
import com.cysaren.tavie.chartlib.innovation.MedicationXAxisRenderer;
import com.cysaren.tavie.chartlib.renderers.InnovationBarChartRenderer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TavieMedicationChart extends BarLineChartBase<BarData> implements BarDataProvider {

    /**
     * Stays white unless the two-argument constructor reads the barColor attribute; it is applied
     * to the data set in setData, so it must be in place before data arrives.
     */
    private int barColor = Color.WHITE;
    private int goal;
    /**
     * Created in init and used by setData without a null check, so setData must not run before
     * init has built it.
     */
    MedicationXAxisRenderer medicationXAxisRenderer;
    /**
     * Set to English in init; setLocale replaces it, and the new value reaches the date labels
     * only at the next setData.
     */
    private Locale locale;

    public TavieMedicationChart(Context context) {
        super(context);
    }

    public TavieMedicationChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the chart's styleable attributes from the layout; the other
        // two keep the white default.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TavieMedicationChart,
                0, 0
        );
        try {
            // Falls back to the given default color when the layout sets no barColor attribute.
            this.barColor = a.getColor(R.styleable.TavieMedicationChart_barColor, Color.parseColor("#2BA488"));
        } finally {
            // Recycling in finally returns the TypedArray even if getColor throws.
            a.recycle();
        }
    }

    public TavieMedicationChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        locale = Locale.ENGLISH;
        setRenderer(new InnovationBarChartRenderer(this, getAnimator(), getViewPortHandler()));
        getDescription().setEnabled(false);
        setDrawGridBackground(true);
        getAxisLeft().setDrawGridLines(true);

        // Uses the left-axis transformer so the date labels line up with the bar x positions; the
        // field keeps it so setData can give it dates.
        medicationXAxisRenderer = new MedicationXAxisRenderer(getViewPortHandler(), getXAxis(), getTransformer(YAxis.AxisDependency.LEFT), getResources());
        setXAxisRenderer(medicationXAxisRenderer);


        XAxis xAxis = getXAxis();
        getAxisRight().setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#485465"));
        xAxis.setTextSize(10f);


        // Half a unit of padding on each side, with granularity 1, makes the axis run from -0.5 to
        // n - 0.5 for n bars, so the outer bars are not cut off at the edges.
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
        xAxis.setGranularity(1f);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        setGridBackgroundColor(Color.parseColor("#ffffff"));
        leftAxis.setGridColor(Color.parseColor("#e7ebee"));


        leftAxis.setTextColor(Color.parseColor("#485465"));
        leftAxis.setTextSize(10f);

        leftAxis.setGridLineWidth(1f);

        // Forcing exactly 5 labels across the fixed 0 to 100 range puts them at 0, 25, 50, 75 and
        // 100.
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);

        // Dashed line at 95 with an empty label; enableDashedLine takes dash length 24, gap 18 and
        // phase 1.
        LimitLine ll = new LimitLine(95f, "");
        ll.setLineColor(Color.parseColor("#D07416"));
        ll.setLineWidth(1f);
        ll.setTextColor(Color.parseColor("#D07416"));
        ll.enableDashedLine(24f, 18f, 1f);
        ll.setTextSize(12f);
        this.getAxisLeft().addLimitLine(ll);

        LimitLine ll2 = new LimitLine(80f, "");
        ll2.setLineColor(Color.parseColor("#D0021B"));
        ll2.setLineWidth(1f);
        ll2.setTextColor(Color.parseColor("#D0021B"));
        ll2.enableDashedLine(24f, 18f, 1f);
        ll2.setTextSize(12f);
        this.getAxisLeft().addLimitLine(ll2);

        this.getAxisLeft().setValueFormatter(new PercentValueFormatter());

        getLegend().setEnabled(false);
        this.setClipValuesToContent(false);
    }

    @Override
    public BarData getBarData() {
        // Returns the data set through the base setData(BarData), which is null before the first
        // setData call.
        return mData;
    }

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

    /**
     * Example: three items give entries at x = 0, 1, 2. The dates and flags are filled in the same
     * loop, so index i in each list matches the bar at x = i. An empty list gives an empty data
     * set, and a null list throws on size().
     */
    public void setData(List<? extends IMedicationChartData> data) {
        float start = 0f;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        List<Date> dates = new ArrayList<>();
        List<Boolean> activeList = new ArrayList<>();

        for (int i = (int) start; i < data.size() + start; i++) {
            float val = data.get(i).getValue();
            yVals1.add(new BarEntry(i, val));
            dates.add(new Date(data.get(i).getDate()));
            // Each activeList slot holds the item's isPaused() value.
            activeList.add(data.get(i).isPaused());
        }

        // The pattern puts a line break between day and month, and uses the locale that is current
        // at this call.
        medicationXAxisRenderer.setDates(dates, "dd\nMMM",locale);
        medicationXAxisRenderer.setActiveList(activeList);

        // The label is not drawn, because init disables the legend.
        BarDataSet bardataset = new BarDataSet(yVals1, "No Of Employee");
        BarData data1 = new BarData(bardataset);

        // Bar width is in x units, so 0.46 leaves a 0.54 gap between neighbouring bars one unit
        // apart.
        data1.setBarWidth(0.46f); // set custom bar width
        data1.setDrawValues(false);
        bardataset.setColor(barColor);

        // BarData is not a List, so this calls the base class setData rather than recursing.
        setData(data1);


        float maxLeftRange = 0;
        if (getBarData() != null && getBarData().getYMax() > goal)
            maxLeftRange = getBarData().getYMax();
        else
            maxLeftRange = goal;


        // With both the maximum and the minimum visible range set to 7, the window is exactly
        // seven x units wide.
        setVisibleXRangeMaximum(7);
        setVisibleXRangeMinimum(7);
        // Zoom and drag are switched off after the data is set, so the view stays on that window.
        setDoubleTapToZoomEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDragEnabled(false);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
