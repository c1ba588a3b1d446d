package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.pelretor.yun.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class MyDemoActivity_ViewBinding implements Unbinder {
  private MyDemoActivity target;

  /**
   * Runs on the UI thread, and the field names are the ones declared in the activity.
   */
  @UiThread
  public MyDemoActivity_ViewBinding(MyDemoActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = c_2.c(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.pieChart1 = c_2.c(source, R.id.pieChart1, "field 'pieChart1'", PieChart.class);
    target.pieChart2 = c_2.c(source, R.id.pieChart2, "field 'pieChart2'", PieChart.class);
    target.barChart = c_2.c(source, R.id.barChart, "field 'barChart'", BarChart.class);
  }


}
