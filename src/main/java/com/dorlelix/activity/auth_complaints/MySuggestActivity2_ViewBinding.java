/*
 * Binds MySuggestActivity2's title TextView, RecyclerView and SmartRefreshLayout fields to views
 * found by id, and sets those fields back to null on unbind. The one-argument constructor searches
 * the activity's decor view, so it needs the content view to be set first. unbind can run only
 * once.
 */
package com.dorlelix.activity.auth_complaints;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlelix.R;

public class MySuggestActivity2_ViewBinding implements Unbinder {
  private MySuggestActivity2 target;

  @UiThread
  public MySuggestActivity2_ViewBinding(MySuggestActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySuggestActivity2_ViewBinding(MySuggestActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout without tvTitle fails when binding, not later when the field is used.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySuggestActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
