/*
 * Connects Query3Activity's fields to the views in its layout and routes taps on the grade field
 * and the query button to onViewClicked, which tells the two apart by view id; unbind undoes all
 * of it.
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

public class Query3Activity_ViewBinding implements Unbinder {
  private Query3Activity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View query3TypeView;

  private View query3View;

  @UiThread
  public Query3Activity_ViewBinding(final Query3Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // with the field named in the message.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.query3_num = Utils.findRequiredViewAsType(source, R.id.query3_num, "field 'query3_num'", ClearEditText.class);
    target.query3_replace_num = Utils.findRequiredViewAsType(source, R.id.query3_replace_num, "field 'query3_replace_num'", ClearEditText.class);
    target.query3_name = Utils.findRequiredViewAsType(source, R.id.query3_name, "field 'query3_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.query3_type, "field 'query3_type' and method 'onViewClicked'");
    target.query3_type = Utils.castView(view, R.id.query3_type, "field 'query3_type'", TextView.class);
    query3TypeView = view;
    // The debouncing listener drops a repeat click that comes right after one it passed on, so one
    // quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.query3_grid_view = Utils.findRequiredViewAsType(source, R.id.query3_grid_view, "field 'query3_grid_view'", GridView.class);
    view = Utils.findRequiredView(source, R.id.query3, "field 'query3' and method 'onViewClicked'");
    target.query3 = Utils.castView(view, R.id.query3, "field 'query3'", TextView.class);
    query3View = view;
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
    Query3Activity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.query3_num = null;
    target.query3_replace_num = null;
    target.query3_name = null;
    target.query3_type = null;
    target.query3_grid_view = null;
    target.query3 = null;

    query3TypeView.setOnClickListener(null);
    query3TypeView = null;
    query3View.setOnClickListener(null);
    query3View = null;
  }
}
