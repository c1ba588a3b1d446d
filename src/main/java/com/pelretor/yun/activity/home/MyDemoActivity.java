package com.pelretor.yun.activity.home;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import c.c.a.a.c.d_2;
import c.c.a.a.i.a_2;

import com.pelretor.yun.BaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.e_2;
import com.github.mikephil.charting.components.h_2;
import com.github.mikephil.charting.components.i_2;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.b_2;
import com.github.mikephil.charting.data.n;
import com.github.mikephil.charting.data.o;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * Dashboard of fixed figures: two donut charts and a twelve-bar chart. Nothing here is fetched
 * from the network.
 */
public class MyDemoActivity extends BaseActivity {
    @BindView
    BarChart barChart;
    @BindView
    PieChart pieChart1;
    @BindView
    PieChart pieChart2;
    @BindView
    TextView tooBarTitleTv;

    /**
     * Centre text of the first pie, with the label and value on separate lines. The value is the
     * sum of the user-type entries: 90699 + 49077 + 334 = 140110.
     */
    private SpannableString buildTotalUsersText() {
        String label = "总用户";
        String value = "140110";
        SpannableString spannable = new SpannableString(label + "\n" + value);
        return spannable;
    }

    /**
     * Centre text of the second pie. The value is the sum of the real-name entries: 37713 + 32290
     * + 14375 = 84378.
     */
    private SpannableString buildRealNameText() {
        String label = "已实名";
        String value = "84378";
        SpannableString spannable = new SpannableString(label + "\n" + value);
        return spannable;
    }

    /**
     * The axes and legend are configured first, and only then does loadBarData set the data.
     */
    private void setupBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().g(false);

        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        h_2 xAxis = barChart.getXAxis();
        xAxis.O(h_2.a_2.BOTTOM);
        xAxis.F(false);
        xAxis.G(1f);
        xAxis.H(11);

        i_2 leftAxis = barChart.getAxisLeft();
        leftAxis.I(8, false);
        leftAxis.a0(i_2.b_2.OUTSIDE_CHART);
        leftAxis.b0(15f);
        leftAxis.E(0f);

        i_2 rightAxis = barChart.getAxisRight();
        rightAxis.F(false);
        rightAxis.I(8, false);
        rightAxis.b0(15f);
        rightAxis.E(0f);

        e_2 l = barChart.getLegend();
        l.M(e_2.f_2.BOTTOM);
        l.K(e_2.d_2.LEFT);
        l.L(e_2.e_3.HORIZONTAL);
        l.G(false);
        l.I(e_2.c_2.SQUARE);
        l.J(9f);
        l.h(11f);
        l.N(4f);

        loadBarData();
    }

    private void loadUserTypeData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // With percent values on, these entries show as shares of 140110. For example, 90699 is
        // about 64.7% and 334 about 0.2%.
        entries.add(new PieEntry(90699f, "个人用户"));
        entries.add(new PieEntry(49077f, "企业用户"));
        entries.add(new PieEntry(334f, "主管用户"));

        o dataSet = new o(entries, "用户类型");
        dataSet.e1(3f);
        dataSet.V0(new c.c.a.a.i.e_2(0f, 40f));
        dataSet.d1(5f);

        // This list is built exactly as in loadRealNameData. Change both together if the palette
        // changes, so the two pies stay alike.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : a_2.e) colors.add(c);
        for (int c : a_2.b) colors.add(c);
        for (int c : a_2.d) colors.add(c);
        for (int c : a_2.a) colors.add(c);
        for (int c : a_2.c) colors.add(c);
        colors.add(a_2.b());
        dataSet.U0(colors);

        com.github.mikephil.charting.data.i_2<c.c.a.a.e.b.i_2> data = new n(dataSet);
        data.t(new d_2());
        data.v(11f);
        data.u(-16777216);
        pieChart1.setData(data);
        pieChart1.o(null);
        pieChart1.invalidate();
    }

    private void loadRealNameData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(37713f, "关键岗位"));
        entries.add(new PieEntry(32290f, "其他"));
        entries.add(new PieEntry(14375f, "二级建造师"));

        o dataSet = new o(entries, "实名用户");
        dataSet.e1(3f);
        dataSet.V0(new c.c.a.a.i.e_2(0f, 40f));
        dataSet.d1(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : a_2.e) colors.add(c);
        for (int c : a_2.b) colors.add(c);
        for (int c : a_2.d) colors.add(c);
        for (int c : a_2.a) colors.add(c);
        for (int c : a_2.c) colors.add(c);
        colors.add(a_2.b());
        dataSet.U0(colors);

        com.github.mikephil.charting.data.i_2<c.c.a.a.e.b.i_2> data = new n(dataSet);
        data.t(new d_2());
        data.v(11f);
        data.u(-16777216);
        pieChart2.setData(data);
        pieChart2.o(null);
        pieChart2.invalidate();
    }

    private void loadBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // x runs from 1 to 12 and y = 10000 × x, so the bars rise from 10000 to 120000.
        for (int i = 1; i <= 12; i++) {
            float val = 10000f * i;
            entries.add(new BarEntry(i, val));
        }

        b_2 dataSet1 = new b_2(entries, "2022年");
        dataSet1.f1(android.R.color.holo_blue_dark);

        ArrayList<c.c.a.a.e.b.a_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);

        com.github.mikephil.charting.data.a_2 data =
                new com.github.mikephil.charting.data.a_2(dataSets);
        data.v(10f);
        data.x(0.9f);

        barChart.setData(data);
    }

    /**
     * In MPAndroidChart, the hole and transparent-circle radii are percentages of the pie radius.
     * A circle at 61 over a hole at 58 shows as a thin band around the hole, and alpha 110 is out
     * of 255.
     */
    private void setupUserPieChart() {
        pieChart1.setUsePercentValues(true);
        pieChart1.getDescription().g(false);
        pieChart1.v(5, 10, 5, 5);

        // The value lies between 0 and 1, and a higher value makes a fling slow down more
        // gradually.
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
        pieChart1.f(1400, c.c.a.a.a.b_2.d);

        e_2 l = pieChart1.getLegend();
        l.M(e_2.f_2.TOP);
        l.K(e_2.d_2.RIGHT);
        l.L(e_2.e_3.VERTICAL);
        l.G(false);
        l.N(4f);
        l.O(0f);
        l.i(0f);

        pieChart1.setEntryLabelColor(Color.BLACK);
        pieChart1.setEntryLabelTextSize(9f);
        loadUserTypeData();
    }

    /**
     * Identical to setupUserPieChart except for the centre text and the data. Keep the two in step
     * so the pies look the same.
     */
    private void setupRealNamePieChart() {
        pieChart2.setUsePercentValues(true);
        pieChart2.getDescription().g(false);
        pieChart2.v(5, 10, 5, 5);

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
        pieChart2.f(1400, c.c.a.a.a.b_2.d);

        e_2 l = pieChart2.getLegend();
        l.M(e_2.f_2.TOP);
        l.K(e_2.d_2.RIGHT);
        l.L(e_2.e_3.VERTICAL);
        l.G(false);
        l.N(4f);
        l.O(0f);
        l.i(0f);

        pieChart2.setEntryLabelColor(Color.BLACK);
        pieChart2.setEntryLabelTextSize(9f);
        loadRealNameData();
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    /**
     * Each setup method finishes by loading its own chart data, so no separate data step follows.
     */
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
        return 2131492971;
    }
}
