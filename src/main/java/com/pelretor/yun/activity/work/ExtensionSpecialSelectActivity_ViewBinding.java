/*
 * Connects an ExtensionSpecialSelectActivity to its views. The constructor finds the required
 * btn_search and tooBarTitle_tv under source, stores them in the activity's fields, and forwards
 * btn_search clicks to onViewClicked. unbind clears the fields and the listener and may run only
 * once.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ExtensionSpecialSelectActivity_ViewBinding implements Unbinder {
  private ExtensionSpecialSelectActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View btnSearchView;

  @UiThread
  public ExtensionSpecialSelectActivity_ViewBinding(
      final ExtensionSpecialSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source has no btn_search; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    // Debouncing ignores rapid repeat clicks, so a double tap cannot open the select screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionSpecialSelectActivity target = this.target;
    // Fails on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_search = null;
    target.tooBarTitleTv = null;

    // Removing the listener drops its captured reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
