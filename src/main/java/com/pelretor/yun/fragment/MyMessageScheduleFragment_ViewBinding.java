/*
 * Binds MyMessageScheduleFragment's list and refresh layout from the given source view into the
 * fragment's fields. It throws IllegalStateException if either id is missing or holds another view
 * type. unbind nulls both fields and the binding's own reference.
 */
package com.pelretor.yun.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageScheduleFragment_ViewBinding implements Unbinder {
  private MyMessageScheduleFragment target;

  @UiThread
  public MyMessageScheduleFragment_ViewBinding(MyMessageScheduleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageScheduleFragment target = this.target;
    // Because target is cleared first, any later unbind call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
