/*
 * Attaches a Query5Activity's fields to views found under a root view, routes clicks on the query5
 * view to the activity's onViewClicked, and undoes both in unbind. The constructor must run before
 * the activity reads those fields. unbind may be called only once, because the first call clears
 * target.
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

public class Query5Activity_ViewBinding implements Unbinder {
  private Query5Activity target;

  /**
   * Kept apart from the target's field so that unbind can still detach the listener after the
   * activity's query5 field has been set to null.
   */
  private View viewQuery5;

  @UiThread
  public Query5Activity_ViewBinding(final Query5Activity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.query5_num = Utils.findRequiredViewAsType(source, R.id.query5_num, "field 'query5_num'", ClearEditText.class);
    target.query5_name = Utils.findRequiredViewAsType(source, R.id.query5_name, "field 'query5_name'", ClearEditText.class);
    target.query5_grid_view = Utils.findRequiredViewAsType(source, R.id.query5_grid_view, "field 'query5_grid_view'", GridView.class);
    // The view is looked up once and used twice: it is cast for the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.query5, "field 'query5' and method 'onViewClicked'");
    target.query5 = Utils.castView(view, R.id.query5, "field 'query5'", TextView.class);
    viewQuery5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Query5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes a second unbind throw at the check above
    // instead of running again.
    this.target = null;

    target.tooBarTitleTv = null;
    target.query5_num = null;
    target.query5_name = null;
    target.query5_grid_view = null;
    target.query5 = null;

    viewQuery5.setOnClickListener(null);
    viewQuery5 = null;
  }
}
