/*
 * Looks up BindWxActivity's views once, stores them in the activity's fields and wires both
 * buttons to one shared onViewClicked, which receives the clicked view and so must tell the two
 * apart by it. The binding also keeps the two clicked views itself. That lets unbind first null
 * every activity field the constructor set and then still detach the listeners from those views.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds BindWxActivity's phone and code fields, title, spinner and its two buttons (send the code,
 * bind), whose clicks go to onViewClicked.
 */
public class BindWxActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what makes a second unbind throw.
   */
  private BindWxActivity target;

  private View sendCodeTvView;

  private View loginTvView;

  @UiThread
  public BindWxActivity_ViewBinding(BindWxActivity target) {
    // The search starts at the decor view, so the content layout must already be set or each
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", ClearEditText.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", Button.class);
    sendCodeTvView = view;
    // The debouncing listener drops a click that lands before its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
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
    BindWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.wait_login = null;
    target.sendCodeTv = null;
    target.loginTv = null;

    // The anonymous listeners capture the activity, so they are taken off the views here rather
    // than left holding it.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
