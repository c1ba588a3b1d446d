/*
 * Binds ApprovalRecord's title, list and pull-to-refresh layout by id and clears them in unbind;
 * no click handlers are bound, so no views are kept here.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalRecord_ViewBinding implements Unbinder {
  private ApprovalRecord target;

  @UiThread
  public ApprovalRecord_ViewBinding(ApprovalRecord target) {
    // Uses the window's decor view as the root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalRecord_ViewBinding(final ApprovalRecord target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws if the id is absent or the view is not of the named class, for example a
    // plain layout in place of the SmartRefreshLayout.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
