/*
 * Wires SearchActivity's six view fields from its window and routes clicks on clear_history to
 * onViewClicked. unbind() sets the fields to null and removes that click listener. The
 * clear_history view is also kept in view7f0900ef, because it is the one view whose listener must
 * be detached.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0900ef;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call back into it.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // Fetched as a plain View first because the same view is both cast into the field and given
    // the listener. The message names both the field and the method in any not-found error.
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clear_history' and method 'onViewClicked'");
    target.clear_history = Utils.castView(view, R.id.clear_history, "field 'clear_history'", TextView.class);
    view7f0900ef = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable message runs on the
    // main thread, so rapid taps clear the history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
    target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'll_search_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.clear_history = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.searchView = null;
    target.ll_search_content = null;

    // Detaching the listener stops the view from holding a reference to the activity through the
    // callback.
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
