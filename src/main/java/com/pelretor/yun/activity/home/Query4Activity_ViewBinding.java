/*
 * Connects Query4Activity's fields to its layout views and sends taps on the query button to
 * onViewClicked; unbind reverses both.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class Query4Activity_ViewBinding implements Unbinder {
  private Query4Activity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View query4View;

  @UiThread
  public Query4Activity_ViewBinding(final Query4Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.query4_num = Utils.findRequiredViewAsType(source, R.id.query4_num, "field 'query4_num'", ClearEditText.class);
    target.query4_name = Utils.findRequiredViewAsType(source, R.id.query4_name, "field 'query4_name'", ClearEditText.class);
    target.query4_grid_view = Utils.findRequiredViewAsType(source, R.id.query4_grid_view, "field 'query4_grid_view'", GridView.class);
    view = Utils.findRequiredView(source, R.id.query4, "field 'query4' and method 'onViewClicked'");
    target.query4 = Utils.castView(view, R.id.query4, "field 'query4'", TextView.class);
    query4View = view;
    // The debouncing listener drops a repeat click that follows right after one it let through, so
    // a quick double tap sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Query4Activity target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.query4_num = null;
    target.query4_name = null;
    target.query4_grid_view = null;
    target.query4 = null;

    query4View.setOnClickListener(null);
    query4View = null;
  }
}
