/*
 * Binds AuthListActivity's list, refresh layout, title and edit text, and sends clicks on the edit
 * text and the left button to onViewClicked. The clickable views are held in private fields, so
 * unbind can remove their listeners after the activity's fields are nulled.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthListActivity_ViewBinding implements Unbinder {
  private AuthListActivity target;

  private View leftBtnView;

  private View editViewView;

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthListActivity_ViewBinding(final AuthListActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids here: recycler_view fills recyclerView, and tv_top_bar_title
    // fills tooBarTitleTv.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_view, "field 'edit_view' and method 'onViewClicked'");
    target.edit_view = Utils.castView(view, R.id.edit_view, "field 'edit_view'", TextView.class);
    editViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left button only needs a click handler, so it has no field on the activity and is kept
    // only here.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since this call nulls target before clearing anything.
    this.target = null;

    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.tooBarTitleTv = null;
    target.edit_view = null;

    editViewView.setOnClickListener(null);
    editViewView = null;
    // The left button's listener is removed through the saved view, as the activity never held
    // that view.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
