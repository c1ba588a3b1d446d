/*
 * Binds MyProblemFragment's RecyclerView and the project's MyGridView, found by id in the inflated
 * source, into the fragment's fields. unbind clears them and the stored target, so it works only
 * once.
 */
package com.pelretor.yun.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.MyGridView;

public class MyProblemFragment_ViewBinding implements Unbinder {
  private MyProblemFragment target;

  @UiThread
  public MyProblemFragment_ViewBinding(MyProblemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cast inside this lookup checks that the view really is a MyGridView, so the layout must
    // declare that class or a subclass at this id.
    target.query4_grid_view = Utils.findRequiredViewAsType(source, R.id.query4_grid_view, "field 'query4_grid_view'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.query4_grid_view = null;
  }
}
