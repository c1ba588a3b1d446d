/*
 * Binds SpecialChangeActivity's nine view fields and wires four buttons (search_btn, btn_search,
 * btn_sb, del_btn) to its single onViewClicked, which tells them apart by view id. Each clickable
 * view is also kept in a private field, so unbind can remove its listener after the activity's
 * fields are cleared. The constructor runs once per bind, and unbind can succeed only once.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SpecialChangeActivity_ViewBinding implements Unbinder {
  private SpecialChangeActivity target;

  /**
   * These four fields mirror the clickable buttons so their listeners can be detached even after
   * the activity's own references are nulled.
   */
  private View searchBtnView;

  private View btnSearchView;

  private View btnSbView;

  private View delBtnView;

  @UiThread
  public SpecialChangeActivity_ViewBinding(final SpecialChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // Throws if search_btn is absent; the message names both the field and onViewClicked, which
    // depend on it.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onViewClicked'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    searchBtnView = view;
    // Every button gets its own debouncing listener, but all of them call the same handler, so the
    // id switch in onViewClicked decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups without listeners: the panels and text are only shown, hidden or read by the
    // activity.
    target.ll_sp = Utils.findRequiredViewAsType(source, R.id.ll_sp, "field 'll_sp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'll_bot'", LinearLayout.class);
    target.ll_caozuo = Utils.findRequiredViewAsType(source, R.id.ll_caozuo, "field 'll_caozuo'", LinearLayout.class);
    target.text_sh = Utils.findRequiredViewAsType(source, R.id.text_sh, "field 'text_sh'", TextView.class);
    // btn_sb is wired like the others; its tap ends up opening the confirmation dialog.
    view = Utils.findRequiredView(source, R.id.btn_sb, "field 'btn_sb' and method 'onViewClicked'");
    target.btn_sb = Utils.castView(view, R.id.btn_sb, "field 'btn_sb'", Button.class);
    btnSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'del_btn' and method 'onViewClicked'");
    target.del_btn = Utils.castView(view, R.id.del_btn, "field 'del_btn'", Button.class);
    delBtnView = view;
    // del_btn is registered last, but registration order has no effect on which handler case runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialChangeActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are released, not only the four clickable ones.
    target.tooBarTitleTv = null;
    target.search_btn = null;
    target.ll_sp = null;
    target.btn_search = null;
    target.ll_bot = null;
    target.ll_caozuo = null;
    target.text_sh = null;
    target.btn_sb = null;
    target.del_btn = null;

    // Listeners are removed through the saved views because the activity's button fields were
    // nulled just above.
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
