/*
 * Binds CertificateCancellationActivity's title, three container layouts and four buttons. Every
 * button's tap goes through a debouncing listener to the single onViewClicked, so that method must
 * branch on the view id. Each button is also stored in a private field here so unbind, after
 * nulling all eight activity fields, can remove the four listeners. If any required view is
 * missing the constructor throws partway, and fields bound before that point stay set.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class CertificateCancellationActivity_ViewBinding implements Unbinder {
  private CertificateCancellationActivity target;

  /**
   * Each of these four fields mirrors one clickable button and exists only so unbind can clear its
   * listener.
   */
  private View searchBtnView;

  private View btnSearchView;

  private View btnSbView;

  private View delBtnView;

  @UiThread
  public CertificateCancellationActivity_ViewBinding(CertificateCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    // search_btn and btn_search are separate ids filling separate fields; both reach the same
    // onViewClicked, distinguished only by id.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onViewClicked'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_sp = Utils.findRequiredViewAsType(source, R.id.ll_sp, "field 'll_sp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'll_bot'", LinearLayout.class);
    target.ll_caozuo = Utils.findRequiredViewAsType(source, R.id.ll_caozuo, "field 'll_caozuo'", LinearLayout.class);
    // btn_sb and del_btn follow the same pattern: find untyped, cast into the field, keep the
    // view, attach the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_sb, "field 'btn_sb' and method 'onViewClicked'");
    target.btn_sb = Utils.castView(view, R.id.btn_sb, "field 'btn_sb'", Button.class);
    btnSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'del_btn' and method 'onViewClicked'");
    target.del_btn = Utils.castView(view, R.id.del_btn, "field 'del_btn'", Button.class);
    delBtnView = view;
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
    CertificateCancellationActivity target = this.target;
    // The first unbind clears target, so a second call finds null here and throws before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.search_btn = null;
    target.ll_sp = null;
    target.btn_search = null;
    target.ll_bot = null;
    target.ll_caozuo = null;
    target.btn_sb = null;
    target.del_btn = null;

    // The constructor either stores all four views or throws, so each is non-null once unbind gets
    // past its guard.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSbView.setOnClickListener(null);
    btnSbView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
  }
}
