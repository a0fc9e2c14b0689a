/*
 * Draws sleep records as candles on a seven-slot chart. Each record becomes one X slot whose
 * candle body runs from bedtime to waketime, in hours on the left axis, with dates under the slots
 * from CustomXAxisRenderer and two dashed limit lines for target hours. setData turns records into
 * candleEntries and dates, widens the running minBedtimeHour and maxWaketimeHour, sets the axis
 * range from them and passes both lists to setData(List, List), which builds the data set. addData
 * inserts into those same lists, so setData must run first; drawEmptyChart shows seven blank slots
 * instead.
 */
package com.cysaren.tavie.chartlib.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.cysaren.tavie.chartlib.entities.IChartData;
import com.cysaren.tavie.chartlib.entities.ISleepChartData;
import com.cysaren.tavie.chartlib.entities.ITavieChart;
import com.cysaren.tavie.chartlib.entities.UserSleepHistory;
import com.cysaren.tavie.chartlib.formatters.HourAxisFormatter12;
import com.cysaren.tavie.chartlib.formatters.HourAxisFormatter24;
import com.cysaren.tavie.chartlib.innovation.BarLineChartBase;
import com.cysaren.tavie.chartlib.renderers.CustomXAxisRenderer;
import com.cysaren.tavie.chartlib.renderers.SleepCandleChartRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SleepChart extends BarLineChartBase<CandleData> implements CandleDataProvider, ITavieChart {
    /**
     * The list given to setData, kept by reference; addData inserts into it.
     */
    List<ISleepChartData> userSleepHistories;
    /**
     * Entries in slot order; after addData each X equals its list index.
     */
    List<CandleEntry> candleEntries;
    /**
     * One date per slot, in the same order as candleEntries.
     */
    List<Date> dates;
    /**
     * Read only when dates are next handed to the X-axis renderer, so setLocale affects the
     * following setData or addData.
     */
    private Locale locale;
    private SleepCandleChartRenderer sleepCandleChartRenderer;
    private CustomXAxisRenderer customXAxisRenderer;
    public SleepChart(Context context) {
        super(context);
    }

    public SleepChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean is24H = false;

    /**
     * Switches the left-axis labels between 24-hour and 12-hour formatting; init starts with
     * 12-hour.
     */
    public void setIs24H(boolean is24H) {
        this.is24H = is24H;

        if (is24H) {
            getAxisLeft().setValueFormatter(new HourAxisFormatter24());
        } else {
            getAxisLeft().setValueFormatter(new HourAxisFormatter12());
        }
    }

    public SleepChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        locale = Locale.ENGLISH;

        setScaleEnabled(false);
        setPinchZoom(false);

        mRenderer = new CandleStickChartRenderer(this, mAnimator, mViewPortHandler);

        // Half a slot of padding at each end keeps the first and last candles fully inside the
        // plot.
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);

        setHighlightPerDragEnabled(true);

        Description description = new Description();
        description.setText("");
        setDescription(description);
        setDrawBorders(false);

        // Replaces the renderer set above; it draws the candles from this chart as a
        // CandleDataProvider, through getCandleData.
        sleepCandleChartRenderer = new SleepCandleChartRenderer(this, getAnimator(), getViewPortHandler());
        setRenderer(sleepCandleChartRenderer);

        // Besides adding the lines, this seeds minBedtimeHour and maxWaketimeHour with 3 and 6, so
        // the first setData widens from these values.
        drawLimitLine(3, 6);

        YAxis yAxis = getAxisLeft();
        YAxis rightAxis = getAxisRight();

        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setGridColor(Color.parseColor("#FFE7EBEE"));

        yAxis.setValueFormatter(new HourAxisFormatter12());

        rightAxis.setEnabled(false);

        XAxis xAxis = getXAxis();
        
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Room for the two-line date labels; the data setters later set it to 25 and the
        // empty-chart methods to 35.
        setExtraBottomOffset(50);
        setExtraTopOffset(10);

        CustomXAxisRenderer renderer = new CustomXAxisRenderer(getViewPortHandler(),
                getXAxis(), getTransformer(YAxis.AxisDependency.LEFT), getResources());
        customXAxisRenderer = renderer;
        this.setXAxisRenderer(renderer);

        xAxis.setDrawAxisLine(false);
        xAxis.mLabelHeight = 100;
        xAxis.mLabelWidth = 50;
        yAxis.setDrawLabels(true);

        // With integer X values, granularity 1 gives exactly one label per slot.
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);

        getLegend().setEnabled(false);
    }

    /**
     * The cast relies on init having installed CustomXAxisRenderer; invalidate redraws so the
     * selected label changes at once.
     */
    public void setHighlighted(float selectedXAxisValue) {
        ((CustomXAxisRenderer) getRendererXAxis()).setSelectedXValue(selectedXAxisValue);
        invalidate();
    }

    public void onNothingSelected() {
        ((CustomXAxisRenderer) getRendererXAxis()).setSelectedXValue(-1);
        invalidate();
    }

    public List<ISleepChartData> getUserSleepHistories() {
        return userSleepHistories;
    }

    float minBedtimeHour = 99f;
    float maxWaketimeHour = 0f;
    /**
     * Overwrites both extremes with these hours, discarding whatever setData had widened them to.
     */
    public void drawLimitLine(float bedTimeInHour, float wakeTimeInHour) {
        minBedtimeHour = bedTimeInHour;
        maxWaketimeHour = wakeTimeInHour;
        if (userSleepHistories != null) {
            // Rebuilds the chart from the stored entries and dates; the candle highs and lows are
            // not recomputed here.
            setData(candleEntries, dates);
        }
        
        // Clearing first keeps exactly two limit lines however often this runs.
        getAxisLeft().removeAllLimitLines();
        LimitLine ll1 = new LimitLine(bedTimeInHour, "");
        ll1.setLineWidth(1f);
        ll1.enableDashedLine(30f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);
        ll1.setTextColor(Color.parseColor("#FF1076E6"));
        ll1.setLineColor(Color.parseColor("#FF1076E6"));

        LimitLine ll2 = new LimitLine(wakeTimeInHour, "");
        ll2.setLineWidth(1f);
        ll2.enableDashedLine(30f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll2.setTextSize(10f);
        ll2.setTextColor(Color.parseColor("#FF1076E6"));
        ll2.setLineColor(Color.parseColor("#FF1076E6"));

        getAxisLeft().addLimitLine(ll1);
        getAxisLeft().addLimitLine(ll2);
    }

    @Override
    public void setData(List<? extends IChartData> chartData) {
        // Unchecked cast: every element must be an ISleepChartData.
        userSleepHistories = (List<ISleepChartData>) chartData;

        // Calendar uses the default time zone, so the clock hours follow the device's zone.
        Calendar cal = Calendar.getInstance();
        int x = 0;
        List<Date> dates = new ArrayList<>();
        candleEntries = new ArrayList<>();
        for (ISleepChartData userSleepHistory : userSleepHistories) {
            long ms = userSleepHistory.getWake_time() - userSleepHistory.getBed_time();
            Date d = new Date(userSleepHistory.getCreated_at());
            Date bedTime = new Date(userSleepHistory.getBed_time());
            Date wakeTime = new Date(userSleepHistory.getWake_time());
            // Seconds and minutes are truncated by integer division before the fractional hours,
            // e.g. 7 h 30 min 45 s → 450 min → 7.5.
            long seconds = ms/1000;
            long minutes = seconds/60;
            float hours = minutes/60f;

            dates.add(d);

            cal.setTimeInMillis(userSleepHistory.getBed_time());
            int bedTimeDay = cal.get(Calendar.DAY_OF_MONTH);
            Date bedDate = cal.getTime();
            float bedTimeHourRaw = cal.get(Calendar.HOUR_OF_DAY);
            float bedTimeMinute = cal.get(Calendar.MINUTE);
            float bedTimeFraction = bedTimeMinute/60f;
            // Clock bedtime as fractional hours, e.g. 23:30 → 23.5, and 01:15 → 1.25, which the
            // next line turns into 25.25.
            float bedTimeHour = bedTimeHourRaw + bedTimeFraction;
            // Morning bedtimes belong to the following day on the axis
            if (bedTimeHour < 12f) bedTimeHour += 24f;

            cal.setTimeInMillis(userSleepHistory.getWake_time());
            Date wakeDate = cal.getTime();
            int wakeTimeDay = cal.get(Calendar.DAY_OF_MONTH);

            // Wake is bedtime plus duration, not the wake clock time, so it runs past 24: 23.5
            // plus 7.5 h gives 31.0, i.e. 07:00 the next day.
            float waketimeHour = bedTimeHour + hours;
            // Arguments are x, shadow high, shadow low, open and close; the body spans bedtime to
            // waketime, and the shadow values are overwritten below. Close above open draws the
            // increasing colour.
            CandleEntry candleEntry = new CandleEntry(x, 10, 0, bedTimeHour, waketimeHour);
            candleEntries.add(candleEntry);
            x++;
            
            // These extremes are never reset here, so they only widen across calls, starting from
            // the values drawLimitLine stored.
            if (bedTimeHour < minBedtimeHour) {
                minBedtimeHour = bedTimeHour;
            }
            if (waketimeHour > maxWaketimeHour) {
                maxWaketimeHour = waketimeHour;
            }
        }

        // The extremes are known only after the loop, so a second pass gives every slot the same
        // shadow, from the earliest bedtime to an hour past the latest wake.
        for (CandleEntry candleEntry : candleEntries) {
            candleEntry.setHigh(maxWaketimeHour + 1f);
            candleEntry.setLow(minBedtimeHour);
        }

        // One hour above the latest wake and two below the earliest bed; e.g. min 22 and max 31
        // give an axis from 20 to 32.
        getAxisLeft().setAxisMaximum(maxWaketimeHour + 1f);
        getAxisLeft().setAxisMinimum(minBedtimeHour - 2f);

        setData(candleEntries, dates);
    }

    public void addData(int index, IChartData chartData) {
        // Only a UserSleepHistory is accepted; any other IChartData fails this cast.
        UserSleepHistory userSleepHistory = (UserSleepHistory) chartData;
        // Needs setData to have run first; before that userSleepHistories, candleEntries and dates
        // are null.
        userSleepHistories.add(index, userSleepHistory);

        Calendar cal = Calendar.getInstance();
        int x = 0;

        // Same conversion as setData, applied to the single new record.
        long ms = userSleepHistory.getWake_time() - userSleepHistory.getBed_time();
        Date d = new Date(userSleepHistory.getCreated_at());
        Date bedTime = new Date(userSleepHistory.getBed_time());
        Date wakeTime = new Date(userSleepHistory.getWake_time());
        long seconds = ms/1000;
        long minutes = seconds/60;
        float hours = minutes/60f;

        cal.setTimeInMillis(userSleepHistory.getBed_time());
        int bedTimeDay = cal.get(Calendar.DAY_OF_MONTH);
        Date bedDate = cal.getTime();
        float bedTimeHourRaw = cal.get(Calendar.HOUR_OF_DAY);
        float bedTimeMinute = cal.get(Calendar.MINUTE);
        float bedTimeFraction = bedTimeMinute/60f;
        float bedTimeHour = bedTimeHourRaw + bedTimeFraction;
        if (bedTimeHour < 12f) bedTimeHour += 24f;

        cal.setTimeInMillis(userSleepHistory.getWake_time());
        Date wakeDate = cal.getTime();
        int wakeTimeDay = cal.get(Calendar.DAY_OF_MONTH);

        float waketimeHour = bedTimeHour + hours;
        // x is still 0 here; the renumbering loop below gives the entry its real slot.
        CandleEntry candleEntry =  new CandleEntry(x, 10, 0, bedTimeHour, waketimeHour);

        if (bedTimeHour < minBedtimeHour) {
            minBedtimeHour = bedTimeHour;
        }
        if (waketimeHour > maxWaketimeHour) {
            maxWaketimeHour = waketimeHour;
        }

        candleEntries.add(index, candleEntry);
        // Renumbers every slot to its list index after the insert and reapplies the shared shadow
        // bounds, which the new record may have widened.
        for (CandleEntry _candleEntry : candleEntries) {
            _candleEntry.setX(x);
            _candleEntry.setHigh(maxWaketimeHour + 1f);
            _candleEntry.setLow(minBedtimeHour);
            x++;
        }

        getAxisLeft().setAxisMaximum(maxWaketimeHour + 1f);
        getAxisLeft().setAxisMinimum(minBedtimeHour - 2f);

        // The overload inserts the date at the same index and rebuilds the data set from
        // candleEntries, which already holds the new entry.
        addData(index, candleEntry, d);
    }

    public void addData(int index, CandleEntry candleEntry, Date date) {
        // The date must go in at the entry's index so each label stays under its candle.
        dates.add(index, date);
        // The pattern puts the day and the month abbreviation on two lines under each slot.
        customXAxisRenderer.setDates(dates, "dd\nMMM", locale);

        // A new data set wraps the current entries each time: close above open or equal draws
        // blue, close below open draws red, bodies are filled and values are hidden.
        CandleDataSet set1 = new CandleDataSet(candleEntries, "DataSet 1");
        set1.setColor(Color.rgb(80, 80, 80));
        set1.setShadowColor(Color.BLACK);
        set1.setBarSpace(80f);
        set1.setShadowWidth(10);
        set1.setDecreasingColor(Color.RED);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(Color.BLUE);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.BLUE);
        set1.setDrawValues(false);
        CandleData data = new CandleData(set1);
        setData(data);

        // Equal minimum and maximum fix the view at seven slots, matching the pager's seven
        // entries per page.
        setVisibleXRangeMaximum(7);
        setVisibleXRangeMinimum(7);

        setScaleEnabled(false);
        setPinchZoom(false);
        setDragEnabled(false);

        setExtraBottomOffset(25);
    }

    /**
     * Blank week with the caller's hours: the axis runs from bedtimeHour − 2 to wakeTime + 1,
     * limit lines mark both, and seven zero candles at x 0–6 hold the slots. Touch is switched
     * off, so nothing can be highlighted.
     */
    public void drawEmptyChart(float bedtimeHour, float wakeTime) {
        getAxisLeft().setAxisMaximum(1 + wakeTime);
        getAxisLeft().setAxisMinimum(bedtimeHour - 2f);

        // Also replaces the stored extremes used by the next setData; if records were set before,
        // it first redraws them, and the empty data below then replaces that.
        drawLimitLine(bedtimeHour, wakeTime);

        List<CandleEntry> candleEntries = new ArrayList<>();
        CandleEntry candleEntry = new CandleEntry(0, 0, 0, 0, 0);
        CandleEntry candleEntry1 = new CandleEntry(1, 0, 0, 0, 0);
        CandleEntry candleEntry2 = new CandleEntry(2, 0, 0, 0, 0);
        CandleEntry candleEntry3 = new CandleEntry(3, 0, 0, 0, 0);
        CandleEntry candleEntry4 = new CandleEntry(4, 0, 0, 0, 0);
        CandleEntry candleEntry5 = new CandleEntry(5, 0, 0, 0, 0);
        CandleEntry candleEntry6 = new CandleEntry(6, 0, 0, 0, 0);
        candleEntries.add(candleEntry);
        candleEntries.add(candleEntry1);
        candleEntries.add(candleEntry2);
        candleEntries.add(candleEntry3);
        candleEntries.add(candleEntry4);
        candleEntries.add(candleEntry5);
        candleEntries.add(candleEntry6);

        CandleDataSet set1 = new CandleDataSet(candleEntries, "DataSet 1");
        set1.setColor(Color.rgb(80, 80, 80));
        set1.setShadowColor(Color.BLACK);
        set1.setBarSpace(80f);
        set1.setShadowWidth(10);
        set1.setDecreasingColor(Color.RED);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(Color.BLUE);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.BLUE);
        set1.setDrawValues(false);
        CandleData data = new CandleData(set1);
        setData(data);

        setVisibleXRangeMaximum(7);
        setVisibleXRangeMinimum(7);

        setScaleEnabled(true);
        setPinchZoom(false);
        setDragEnabled(false);

        setExtraBottomOffset(35);

        setTouchEnabled(false);
    }

    /**
     * Stores dates as the field and sends them to the X-axis renderer; the entries are not stored
     * here, and callers pass the candleEntries field.
     */
    public void setData(List<CandleEntry> candleEntries, List<Date> dates) {
        this.dates = dates;
        customXAxisRenderer.setDates(this.dates, "dd\nMMM", locale);

        CandleDataSet set1 = new CandleDataSet(candleEntries, "DataSet 1");
        set1.setColor(Color.rgb(80, 80, 80));
        set1.setShadowColor(Color.BLACK);
        set1.setBarSpace(80f);
        set1.setShadowWidth(10);
        set1.setDecreasingColor(Color.RED);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(Color.BLUE);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.BLUE);
        set1.setDrawValues(false);
        CandleData data = new CandleData(set1);
        setData(data);

        setVisibleXRangeMaximum(7);
        setVisibleXRangeMinimum(7);

        setScaleEnabled(false);
        setPinchZoom(false);
        setDragEnabled(false);

        setExtraBottomOffset(25);
    }

    public void drawEmptyChart() {
        // Default blank chart on the shifted hour scale: the axis runs from 21 to 32, with lines
        // at 22 (22:00) and 30 (06:00 the next day, 30 − 24).
        getAxisLeft().setAxisMaximum(32f);
        getAxisLeft().setAxisMinimum(21f);

        drawLimitLine(22f, 30f);

        List<CandleEntry> candleEntries = new ArrayList<>();
        // With the axis starting at 21, these zero-valued candles fall below the visible range and
        // only hold the seven slots.
        CandleEntry candleEntry = new CandleEntry(0, 0, 0, 0, 0);
        CandleEntry candleEntry1 = new CandleEntry(1, 0, 0, 0, 0);
        CandleEntry candleEntry2 = new CandleEntry(2, 0, 0, 0, 0);
        CandleEntry candleEntry3 = new CandleEntry(3, 0, 0, 0, 0);
        CandleEntry candleEntry4 = new CandleEntry(4, 0, 0, 0, 0);
        CandleEntry candleEntry5 = new CandleEntry(5, 0, 0, 0, 0);
        CandleEntry candleEntry6 = new CandleEntry(6, 0, 0, 0, 0);
        candleEntries.add(candleEntry);
        candleEntries.add(candleEntry1);
        candleEntries.add(candleEntry2);
        candleEntries.add(candleEntry3);
        candleEntries.add(candleEntry4);
        candleEntries.add(candleEntry5);
        candleEntries.add(candleEntry6);

        CandleDataSet set1 = new CandleDataSet(candleEntries, "DataSet 1");
        set1.setColor(Color.rgb(80, 80, 80));
        set1.setShadowColor(Color.BLACK);
        set1.setBarSpace(80f);
        set1.setShadowWidth(10);
        set1.setDecreasingColor(Color.RED);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(Color.BLUE);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.BLUE);
        set1.setDrawValues(false);
        CandleData data = new CandleData(set1);
        setData(data);

        setVisibleXRangeMaximum(7);
        setVisibleXRangeMinimum(7);

        setScaleEnabled(true);
        setPinchZoom(false);
        setDragEnabled(false);

        setExtraBottomOffset(35);

        setTouchEnabled(false);
    }

    @Override
    public CandleData getCandleData() {
        return mData;
    }

    /**
     * Dates already handed to the renderer keep the previous locale until the next setData or
     * addData passes them again.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
