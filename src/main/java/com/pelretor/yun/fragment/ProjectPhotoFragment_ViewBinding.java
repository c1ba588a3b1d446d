/*
 * Binds ProjectPhotoFragment's grid, two RecyclerViews and three TextViews into its fields, and
 * routes clicks on the ckgd1 and ckgd text views to the fragment's single onViewClicked. unbind
 * nulls all six fields, then removes both listeners, which capture the fragment and would
 * otherwise keep it reachable from the views.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ProjectPhotoFragment_ViewBinding implements Unbinder {
  private ProjectPhotoFragment target;

  /**
   * These two views are kept solely so unbind can clear their listeners.
   */
  private View ckgd1View;

  private View ckgdView;

  @UiThread
  public ProjectPhotoFragment_ViewBinding(final ProjectPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.query4_grid_view = Utils.findRequiredViewAsType(source, R.id.query4_grid_view, "field 'query4_grid_view'", GridView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.jczp = Utils.findRequiredViewAsType(source, R.id.jczp, "field 'jczp'", TextView.class);
    // Both handlers call the same onViewClicked, so the fragment tells ckgd1 from ckgd only by the
    // view passed in. jczp, though also a TextView, gets no listener.
    view = Utils.findRequiredView(source, R.id.ckgd1, "field 'ckgd1' and method 'onViewClicked'");
    target.ckgd1 = Utils.castView(view, R.id.ckgd1, "field 'ckgd1'", TextView.class);
    ckgd1View = view;
    // The debouncing flag is shared by every such listener, so tapping ckgd1 and then ckgd within
    // the same frame calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckgd, "field 'ckgd' and method 'onViewClicked'");
    target.ckgd = Utils.castView(view, R.id.ckgd, "field 'ckgd'", TextView.class);
    ckgdView = view;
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
    ProjectPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query4_grid_view = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.jczp = null;
    target.ckgd1 = null;
    target.ckgd = null;

    ckgd1View.setOnClickListener(null);
    ckgd1View = null;
    ckgdView.setOnClickListener(null);
    ckgdView = null;
  }
}
