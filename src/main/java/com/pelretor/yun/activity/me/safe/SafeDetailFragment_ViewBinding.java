/*
 * Binds a SafeDetailFragment's two recycler views, two SmartRefreshLayout containers and three
 * text views from the given root view, and nulls all seven in unbind. Because source is passed
 * apart from target, the lookups run against the fragment's inflated view rather than an activity
 * window. No click listeners are attached, so the sure view's taps must be handled by the fragment
 * itself.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeDetailFragment_ViewBinding implements Unbinder {
  private SafeDetailFragment target;

  @UiThread
  public SafeDetailFragment_ViewBinding(SafeDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    // SmartRefreshLayout is the third-party pull-to-refresh container; a plain layout under this
    // id would fail the type check and throw.
    target.post_refreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'post_refreshLayout'", SmartRefreshLayout.class);
    target.post_refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout1, "field 'post_refreshLayout1'", SmartRefreshLayout.class);
    target.kzongfen = Utils.findRequiredViewAsType(source, R.id.kzongfen, "field 'kzongfen'", TextView.class);
    target.zongfen = Utils.findRequiredViewAsType(source, R.id.zongfen, "field 'zongfen'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeDetailFragment target = this.target;
    // Single-use guard: the first unbind clears target, so a second call throws before nulling
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.post_refreshLayout = null;
    target.post_refreshLayout1 = null;
    target.kzongfen = null;
    target.zongfen = null;
    target.sure = null;
  }
}
