/*
 * Binds FourKuMainAct's views by id into its fields, and routes clicks on yearDateTv and
 * jiduDateTv to target.onViewClicked through debouncing listeners. unbind clears every field and
 * detaches those two listeners. It keeps its own references to the two views so it can still reach
 * them after the activity's fields are nulled.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FourKuMainAct_ViewBinding implements Unbinder {
  private FourKuMainAct target;

  /**
   * Kept apart from target.yearDateTv because unbind nulls that field before it removes the
   * listener.
   */
  private View yearDateTvView;

  private View jiduDateTvView;

  public FourKuMainAct_ViewBinding(FourKuMainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  public FourKuMainAct_ViewBinding(final FourKuMainAct target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.useCreditLL = Utils.findRequiredViewAsType(source, R.id.useCreditLL, "field 'useCreditLL'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    // Looked up as a plain View first, so the same reference serves the cast field, the click
    // listener and later the unbind.
    view = Utils.findRequiredView(source, R.id.yearDateTv, "field 'yearDateTv' and method 'onViewClicked'");
    target.yearDateTv = Utils.castView(view, R.id.yearDateTv, "field 'yearDateTv'", TextView.class);
    yearDateTvView = view;
    // DebouncingOnClickListener instances share one enabled flag, so a second click soon after the
    // first, on either label, is dropped rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiduDateTv, "field 'jiduDateTv' and method 'onViewClicked'");
    target.jiduDateTv = Utils.castView(view, R.id.jiduDateTv, "field 'jiduDateTv'", TextView.class);
    jiduDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FourKuMainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.searchLL = null;
    target.searchView = null;
    target.hsv = null;
    target.useCreditLL = null;
    target.radioGroup = null;
    target.yearDateTv = null;
    target.jiduDateTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    yearDateTvView.setOnClickListener(null);
    yearDateTvView = null;
    jiduDateTvView.setOnClickListener(null);
    jiduDateTvView = null;
  }
}
