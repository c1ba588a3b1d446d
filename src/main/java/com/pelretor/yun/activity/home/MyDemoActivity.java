/*
 * Builds a fixed dashboard of three MPAndroidChart charts from values written into the code: a
 * donut of user types, a donut of real-name user categories and a bar chart of twelve values.
 * initView sets the toolbar title and calls one setup method per chart. Each setup method styles
 * its chart and then calls the matching load method, which builds the data set and hands it to the
 * chart. The two pie setups are identical apart from the chart field, centre text and data they
 * use, so a style change has to be made in both.
 */
package com.pelretor.yun.activity.home;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MyDemoActivity extends BaseActivity {
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.pieChart1)
    PieChart pieChart1;
    @BindView(R.id.pieChart2)
    PieChart pieChart2;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Centre text of the first donut, with the label over the value on two lines; 140110 is the
     * sum of the three slices in loadUserTypeData (90699 + 49077 + 334).
     */
    private SpannableString buildTotalUsersText() {
        String label = "总用户";
        String value = "140110";
        SpannableString spannable = new SpannableString(label + "\n" + value);
        return spannable;
    }

    /**
     * Centre text of the second donut; 84378 equals 37713 + 32290 + 14375, the slices in
     * loadRealNameData, so the centre figure and the slices must be changed together.
     */
    private SpannableString buildRealNameText() {
        String label = "已实名";
        String value = "84378";
        SpannableString spannable = new SpannableString(label + "\n" + value);
        return spannable;
    }

    /**
     * Sets up the axes and legend for the bars; the last step, loadBarData, supplies the entries.
     */
    private void setupBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, matching the integer x values 1 to 12
        // used for the bars.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(11);

        YAxis leftAxis = barChart.getAxisLeft();
        // Passing false lets the chart pick nearby label values instead of forcing exactly eight
        // evenly spaced ones.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the axis range as room above the tallest bar so the value text
        // drawn above it fits; the minimum of 0 keeps bars starting at the baseline.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        loadBarData();
    }

    /**
     * Builds the user-type slices. With percent values on, each slice is shown as its share of the
     * total: 90699 / 140110 is about 64.73%, 49077 / 140110 about 35.03% and 334 / 140110 about
     * 0.24%.
     */
    private void loadUserTypeData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(90699f, "个人用户"));
        entries.add(new PieEntry(49077f, "企业用户"));
        entries.add(new PieEntry(334f, "主管用户"));

        PieDataSet dataSet = new PieDataSet(entries, "用户类型");
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        // Colours are taken by slice index from this joined palette, so with three slices only the
        // first three entries are used.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        ChartData<IPieDataSet> data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to values that are already percentages, because
        // setUsePercentValues(true) was set in the setup method.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(-16777216);
        pieChart1.setData(data);
        // Passing null clears any highlighted slice before the redraw that invalidate requests.
        pieChart1.highlightValues(null);
        pieChart1.invalidate();
    }

    /**
     * Same steps as loadUserTypeData for the second chart: 37713 / 84378 is about 44.7%, 32290
     * about 38.3% and 14375 about 17.0%.
     */
    private void loadRealNameData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(37713f, "关键岗位"));
        entries.add(new PieEntry(32290f, "其他"));
        entries.add(new PieEntry(14375f, "二级建造师"));

        PieDataSet dataSet = new PieDataSet(entries, "实名用户");
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        ChartData<IPieDataSet> data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(-16777216);
        pieChart2.setData(data);
        pieChart2.highlightValues(null);
        pieChart2.invalidate();
    }

    /**
     * Creates twelve bars with x = i and y = 10000 * i, so bar 1 is 10000 and bar 12 is 120000;
     * the data set's label is what the legend shows.
     */
    private void loadBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            float val = 10000f * i;
            entries.add(new BarEntry(i, val));
        }

        BarDataSet dataSet1 = new BarDataSet(entries, "2022年");
        dataSet1.setColor(getResources().getColor(android.R.color.holo_blue_dark));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);

        BarData data =
                new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bar width is measured in x units, so 0.9 leaves a gap of 0.1 between neighbouring bars
        // one unit apart.
        data.setBarWidth(0.9f);

        barChart.setData(data);
    }

    /**
     * Styles the first donut and then loads its data; hole radius 58 and transparent ring 61 are
     * percentages of the chart radius, leaving a thin see-through band around the centre text.
     */
    private void setupUserPieChart() {
        pieChart1.setUsePercentValues(true);
        pieChart1.getDescription().setEnabled(false);
        pieChart1.setExtraOffsets(5, 10, 5, 5);

        pieChart1.setDragDecelerationFrictionCoef(0.95f);

        pieChart1.setCenterText(buildTotalUsersText());
        pieChart1.setDrawHoleEnabled(true);
        pieChart1.setHoleColor(Color.WHITE);

        pieChart1.setTransparentCircleColor(Color.WHITE);
        pieChart1.setTransparentCircleAlpha(110);

        pieChart1.setHoleRadius(58f);
        pieChart1.setTransparentCircleRadius(61f);

        pieChart1.setDrawCenterText(true);

        pieChart1.setRotationAngle(0);
        pieChart1.setRotationEnabled(true);
        pieChart1.setHighlightPerTapEnabled(true);
        // Animates the slices in over 1400 milliseconds along the y axis with an ease-in-out
        // curve.
        pieChart1.animateY(1400, Easing.EaseInOutQuad);

        // The legend sits at the top right outside the chart, with one entry per row.
        Legend l = pieChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(4f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        pieChart1.setEntryLabelColor(Color.BLACK);
        pieChart1.setEntryLabelTextSize(9f);
        loadUserTypeData();
    }

    /**
     * Second donut, styled exactly like the first; it differs only in its centre text and in
     * calling loadRealNameData.
     */
    private void setupRealNamePieChart() {
        pieChart2.setUsePercentValues(true);
        pieChart2.getDescription().setEnabled(false);
        pieChart2.setExtraOffsets(5, 10, 5, 5);

        pieChart2.setDragDecelerationFrictionCoef(0.95f);

        pieChart2.setCenterText(buildRealNameText());
        pieChart2.setDrawHoleEnabled(true);
        pieChart2.setHoleColor(Color.WHITE);

        pieChart2.setTransparentCircleColor(Color.WHITE);
        pieChart2.setTransparentCircleAlpha(110);

        pieChart2.setHoleRadius(58f);
        pieChart2.setTransparentCircleRadius(61f);

        pieChart2.setDrawCenterText(true);

        pieChart2.setRotationAngle(0);
        pieChart2.setRotationEnabled(true);
        pieChart2.setHighlightPerTapEnabled(true);
        pieChart2.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(4f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        pieChart2.setEntryLabelColor(Color.BLACK);
        pieChart2.setEntryLabelTextSize(9f);
        loadRealNameData();
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("湘建云APP运营数据看板");
        setupUserPieChart();
        setupRealNamePieChart();
        setupBarChart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_demo;
    }
}
