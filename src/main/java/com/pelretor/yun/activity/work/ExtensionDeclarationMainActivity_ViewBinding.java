/*
 * Connects an ExtensionDeclarationMainActivity to its views. The constructor looks up nine
 * required views under source and stores them in the activity's fields. It also gives the four
 * buttons click listeners that all forward to onViewClicked, where the view id chooses the action.
 * Each button view is kept in a field of its own so that unbind can detach its listener; unbind
 * clears the activity's fields first, then the listeners, and can run only once.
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

public class ExtensionDeclarationMainActivity_ViewBinding implements Unbinder {
  private ExtensionDeclarationMainActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove that view's listener.
   */
  private View btnSbView;

  private View btnSearchView;

  private View delBtnView;

  private View searchBtnView;

  @UiThread
  public ExtensionDeclarationMainActivity_ViewBinding(final ExtensionDeclarationMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type, so the layout
    // has to contain all nine views.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    // The plain View is kept for listener removal, and the Button cast of the same view goes into
    // the activity field.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onViewClicked'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    searchBtnView = view;
    // All four listeners forward to the same onViewClicked; debouncing ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ExtensionDeclarationMainActivity target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.search_btn = null;
    target.ll_sp = null;
    target.btn_search = null;
    target.ll_bot = null;
    target.ll_caozuo = null;
    target.text_sh = null;
    target.btn_sb = null;
    target.del_btn = null;

    // Detaching the listeners releases their captured reference to the activity; the view fields
    // are then nulled.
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
