/*
 * Connects a CertificateSpecialSelectActivity to its inflated views. The constructor looks up
 * btn_search and tooBarTitle_tv under source, stores them in the activity's fields, and wires
 * btn_search to the activity's onViewClicked. unbind reverses all of this and may run only once
 * per binding.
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

public class CertificateSpecialSelectActivity_ViewBinding implements Unbinder {
  private CertificateSpecialSelectActivity target;

  /**
   * Kept so that unbind can later detach the click listener from the same view.
   */
  private View btnSearchView;

  @UiThread
  public CertificateSpecialSelectActivity_ViewBinding(final CertificateSpecialSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no btn_search; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot start two select
    // screens; accepted clicks go to onViewClicked with the clicked view.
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
    CertificateSpecialSelectActivity target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_search = null;
    target.tooBarTitleTv = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
