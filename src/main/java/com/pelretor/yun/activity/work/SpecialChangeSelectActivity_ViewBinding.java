/*
 * Connects SpecialChangeSelectActivity's pager, tab strip, toolbar title and select_sp_btn to the
 * given source view, and sends button clicks to the activity's onViewClicked; unbind clears them
 * all again. Each lookup throws an IllegalStateException naming the field if the id is missing or
 * the view has the wrong type, so the layout must hold all four views.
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

public class SpecialChangeSelectActivity_ViewBinding implements Unbinder {
  private SpecialChangeSelectActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's button field is cleared.
   */
  private View selectSpBtnView;

  @UiThread
  public SpecialChangeSelectActivity_ViewBinding(final SpecialChangeSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MainViewPage.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_sp_btn, "field 'select_sp_btn' and method 'onViewClicked'");
    target.select_sp_btn = Utils.castView(view, R.id.select_sp_btn, "field 'select_sp_btn'", Button.class);
    selectSpBtnView = view;
    // The debouncing listener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so a double tap opens SpecialSelectActivity once.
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
    SpecialChangeSelectActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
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
