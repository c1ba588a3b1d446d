/*
 * Fills SafeListActivity's five view fields from a source view by id and nulls them on unbind.
 * Each lookup uses Utils.findRequiredViewAsType, which fails if the id is missing or the view has
 * another class. unbind throws if it is called after the target has been cleared.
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
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses it to reject a second call.
   */
  private SafeListActivity target;

  @UiThread
  public SafeListActivity_ViewBinding(SafeListActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.tvPullDownMenu = Utils.findRequiredViewAsType(source, R.id.tv_pull_down_menu, "field 'tvPullDownMenu'", PullDownMenu.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.tvPullDownMenu = null;
    target.searchView = null;
  }
}
