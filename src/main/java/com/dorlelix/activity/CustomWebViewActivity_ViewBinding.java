/*
 * Binds CustomWebViewActivity's webView field to the main_webView view and clears it on unbind;
 * the lookup fails if the view is missing or is not a WebView, and a second unbind throws.
 */
package com.dorlelix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class CustomWebViewActivity_ViewBinding implements Unbinder {
  private CustomWebViewActivity target;

  @UiThread
  public CustomWebViewActivity_ViewBinding(CustomWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomWebViewActivity_ViewBinding(CustomWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.main_webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the WebView be released with the activity.
    target.webView = null;
  }
}
