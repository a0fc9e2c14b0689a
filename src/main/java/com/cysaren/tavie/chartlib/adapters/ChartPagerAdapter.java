/*
 * Splits a flat list of chart data into pages of at most seven entries for a ViewPager2.
 * measureSize records the page boundaries in positions, and getItemCount and onBindViewHolder read
 * them, so each page's chart gets the slice between two boundaries. add and remove edit the list,
 * recompute the boundaries, refresh every page and move the pager to the affected page.
 */
package com.cysaren.tavie.chartlib.adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cysaren.tavie.chartlib.callbacks.IonCreateChartHolder;
import com.cysaren.tavie.chartlib.charts.DummyChart;
import com.cysaren.tavie.chartlib.entities.IChartData;
import com.cysaren.tavie.chartlib.entities.ITavieChart;

import java.util.ArrayList;
import java.util.List;

public class ChartPagerAdapter<T extends ITavieChart> extends RecyclerView.Adapter<ChartViewHolder> {
    /**
     * Kept by reference, not copied, so add and remove edit the caller's list.
     */
    private List<IChartData> mData;
    /**
     * Ascending page starts ending at mData.size(); page p covers positions[p] up to
     * positions[p+1].
     */
    List<Integer> positions = new ArrayList<>();
    private IonCreateChartHolder<T> ionCreateChartHolder;
    private ViewPager2 viewPager2;

    public ChartPagerAdapter(List<IChartData> data, ViewPager2 viewPager2) {
        mData = data;
        this.viewPager2 = viewPager2;
        measureSize();
    }

    /**
     * Holders already created keep the chart they were built with, so this must be set before the
     * pager lays out pages.
     */
    public void onCreateChartHolder(IonCreateChartHolder ionCreateChartHolder) {
        this.ionCreateChartHolder = ionCreateChartHolder;
    }

    // Page boundaries: every page shows up to 7 entries
    public void measureSize() {
        positions = new ArrayList<>();
        // Examples: 10 entries give [0, 7, 10], 14 give [0, 7, 14], and none give [0], so
        // getItemCount is 0; the inclusive bound lets a full last page get its end boundary.
        for (int i = 0; i <= mData.size(); i+=7) {
            int remaining = mData.size() - i;
            positions.add(i);
            if (remaining < 7 && remaining != 0) {
                positions.add(mData.size());
            }
        }
    }

    @NonNull
    @Override
    public ChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        ChartViewHolder holder = new ChartViewHolder(layout);
        if (ionCreateChartHolder == null) {
            DummyChart dummyChart = new DummyChart(parent.getContext());
            dummyChart.setText("No tavie chart associated");
            dummyChart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(dummyChart);

            holder.setChart(dummyChart);
        } else {
            T iTavieChart = ionCreateChartHolder.onCreateChartHolder(parent);
            ((View)iTavieChart).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView((View)iTavieChart);

            holder.setChart(iTavieChart);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public T getActiveChart() {
        // Assumes child 0 of the ViewPager2 is its RecyclerView; returns null while the current
        // page has no holder.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        ChartViewHolder viewHolder = (ChartViewHolder)recyclerView.findViewHolderForAdapterPosition(viewPager2.getCurrentItem());
        if (viewHolder != null) {
            return (T)viewHolder.chart;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ChartViewHolder holder, int position) {
        holder.chart.setData(mData.subList(positions.get(position), positions.get(position + 1)));
    }

    @Override
    public int getItemCount() {
        return positions.size()-1;
    }

    public void add(IChartData iChartData) {
        mData.add(iChartData);
        measureSize();
        notifyDataSetChanged();
        // This index equals getItemCount(); ViewPager2 clamps it to the last page, which is where
        // the appended entry sits.
        viewPager2.setCurrentItem(positions.size()-1, true);
    }

    public void remove(IChartData iChartData) {
        
        int index = mData.indexOf(iChartData);
        // Start of the entry's page by integer division, e.g. index 9 → 7; an absent entry gives
        // -1, which truncates to 0.
        int firstPosition = (index/7)*7;
        int navigatePosition = positions.indexOf(firstPosition);

        mData.remove(iChartData);
        measureSize();
        notifyDataSetChanged();

        // Example: with 8 entries, removing index 7 targets page 1; the new boundaries [0, 7] have
        // no page 1, so the else target is clamped to page 0.
        if (navigatePosition < (positions.size() - 1)) {
            viewPager2.setCurrentItem(navigatePosition, true);
        } else {
            viewPager2.setCurrentItem(positions.size() - 1, true);
        }
    }

    public int add(int index, IChartData iChartData) {
        int firstPosition = (index/7)*7;
        // The page is found from the boundaries before the insert; the return value is the offset
        // within that page, e.g. index 9 → 2.
        int navigatePosition = positions.indexOf(firstPosition);
        mData.add(index, iChartData);
        measureSize();
        notifyDataSetChanged();
        viewPager2.setCurrentItem(navigatePosition, true);
        return index - firstPosition;
    }

    public List<? extends IChartData> getCurrentData() {
        int position = viewPager2.getCurrentItem();
        if (getItemCount() == 0) {
            // With no pages, positions holds only 0, so the page lookup below would fail.
            return mData.subList(0, 0);
        }
        return mData.subList(positions.get(position), positions.get(position + 1));
    }
}
