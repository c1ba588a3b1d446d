/*
 * Binds CertificateSelectActivity's view pager, tab layout, toolbar title (from R.id.tv_title) and
 * the select_sp_btn button. Taps on the button go through a debouncing listener to onViewClicked.
 * unbind nulls the four fields, then removes that listener, and may run only once.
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
import com.pelretor.yun.widget.MainViewPage;
import com.google.android.material.tabs.TabLayout;

public class CertificateSelectActivity_ViewBinding implements Unbinder {
  private CertificateSelectActivity target;

  private View selectSpBtnView;

  @UiThread
  public CertificateSelectActivity_ViewBinding(CertificateSelectActivity target, View source) {
    this.target = target;

    View view;
    // The view under view_pager must be a MainViewPage; a plain ViewPager under this id would fail
    // the type check and throw.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MainViewPage.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_sp_btn, "field 'select_sp_btn' and method 'onViewClicked'");
    target.select_sp_btn = Utils.castView(view, R.id.select_sp_btn, "field 'select_sp_btn'", Button.class);
    // Kept so unbind can detach the listener after target.select_sp_btn is nulled.
    selectSpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateSelectActivity target = this.target;
    // After the first unbind target is null, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.mTabLayout = null;
    target.tooBarTitleTv = null;
    target.select_sp_btn = null;

    selectSpBtnView.setOnClickListener(null);
    selectSpBtnView = null;
  }
}
