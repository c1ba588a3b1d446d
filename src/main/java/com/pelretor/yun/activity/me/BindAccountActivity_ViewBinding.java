/*
 * Butter Knife binder for BindAccountActivity that assigns its title, both input fields, the bind
 * button and the loading indicator, and sends bind button clicks to onViewClicked. unbind nulls
 * these fields, detaches the click listener and throws if called twice.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View bindTvView;

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", ClearEditText.class);
    // The bind button is the only view with a click handler, so it alone is kept in bindTvView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bindTv, "field 'bindTv' and method 'onViewClicked'");
    target.bindTv = Utils.castView(view, R.id.bindTv, "field 'bindTv'", TextView.class);
    bindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so binding the indicator after the button has no effect on the
    // result.
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // A second unbind throws here, so the listener is never detached from an already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.bindTv = null;
    target.wait_login = null;

    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
