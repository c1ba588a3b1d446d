/*
 * Finds ApprovalActivity's annotated views in the given root view and assigns them to its fields,
 * and routes clicks on my_suggest to onViewClicked through a debouncing listener. unbind sets
 * those fields to null and removes the click listener. It may run only once.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View mySuggestView;

  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_suggest, "field 'my_suggest' and method 'onViewClicked'");
    target.my_suggest = Utils.castView(view, R.id.my_suggest, "field 'my_suggest'", ImageView.class);
    mySuggestView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalActivity target = this.target;
    // A second unbind call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.my_suggest = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;

    mySuggestView.setOnClickListener(null);
    mySuggestView = null;
  }
}
