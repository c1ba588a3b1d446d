/*
 * Binds RectificationDetailFragment's grid and two RecyclerViews from the source view into its
 * fields, with no click handling. unbind nulls the three fields and the target reference, after
 * which another unbind throws.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class RectificationDetailFragment_ViewBinding implements Unbinder {
  private RectificationDetailFragment target;

  @UiThread
  public RectificationDetailFragment_ViewBinding(RectificationDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the named
    // class, so all three ids must exist in the fragment's layout.
    target.query4_grid_view = Utils.findRequiredViewAsType(source, R.id.query4_grid_view, "field 'query4_grid_view'", GridView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query4_grid_view = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
  }
}
