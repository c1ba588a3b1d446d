/*
 * Butter Knife binder for BindMessageActivity that assigns its title, WeChat row and state label,
 * and sends row clicks to onViewClicked. unbind clears these fields, detaches the row's listener
 * and throws if the bindings were already cleared.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class BindMessageActivity_ViewBinding implements Unbinder {
  private BindMessageActivity target;

  private View llBindWxView;

  @UiThread
  public BindMessageActivity_ViewBinding(final BindMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // The row is the only view with a click handler, so it alone is kept in llBindWxView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "field 'll_bind_wx' and method 'onViewClicked'");
    target.ll_bind_wx = Utils.castView(view, R.id.ll_bind_wx, "field 'll_bind_wx'", RelativeLayout.class);
    llBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bind_state = Utils.findRequiredViewAsType(source, R.id.bind_state, "field 'bind_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMessageActivity target = this.target;
    // A second unbind throws here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.ll_bind_wx = null;
    target.bind_state = null;

    // Detaching the listener means the row no longer holds the anonymous listener that refers to
    // the activity.
    llBindWxView.setOnClickListener(null);
    llBindWxView = null;
  }
}
