/*
 * Binds the six views RectificationActivity uses. Each view is found by id in the source view and
 * cast to the field's type, and unbind clears the fields again. A missing id or a view of another
 * type throws during construction, and the message names the field. There are no click bindings
 * here, so unbind only sets fields to null. It throws on a second call because the first call
 * already set target to null.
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

public class RectificationActivity_ViewBinding implements Unbinder {
  private RectificationActivity target;

  @UiThread
  public RectificationActivity_ViewBinding(RectificationActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    // The id is recyclerview while the field is recyclerView; only the id has to match the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.tvPullDownMenu = Utils.findRequiredViewAsType(source, R.id.tv_pull_down_menu, "field 'tvPullDownMenu'", PullDownMenu.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.tvPullDownMenu = null;
    target.searchView = null;
    target.tv_search = null;
  }
}
