/*
 * Connects WykContentActivity to its layout by looking up the toolbar title TextView and the
 * WebView and storing them in the activity's fields; unbind clears both fields again.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class WykContentActivity_ViewBinding implements Unbinder {
  private WykContentActivity target;

  @UiThread
  public WykContentActivity_ViewBinding(WykContentActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WykContentActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.mWebView = null;
  }
}
