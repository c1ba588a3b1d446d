/*
 * Connects RectificationLogActivity's four view fields to their layout views and clears them
 * again. The constructor assigns each field by ID through Utils.findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type. unbind nulls the four fields and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RectificationLogActivity_ViewBinding implements Unbinder {
  private RectificationLogActivity target;

  @UiThread
  public RectificationLogActivity_ViewBinding(RectificationLogActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // postRefreshLayout must be bound before initRecyclerView sets its listener and calls
    // autoRefresh.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.ll_list = null;
  }
}
