/*
 * Connects RetrieveAct's annotated fields to views looked up in a given root and sends clicks on
 * commitTv and sendCodeTv to its onViewClicked. The two clickable views are kept here so unbind
 * can remove their listeners after clearing every view field the constructor set on the activity.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class RetrieveAct_ViewBinding implements Unbinder {
  private RetrieveAct target;

  private View commitView;
  private View sendCodeView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public RetrieveAct_ViewBinding(RetrieveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrieveAct_ViewBinding(final RetrieveAct target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // A missing id makes the lookup throw, and the quoted description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
    commitView = view;
    // Each listener debounces, so a quick repeated tap on submit or send is dropped before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", ClearEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", ClearEditText.class);
    target.pwd2Et = Utils.findRequiredViewAsType(source, R.id.pwd2Et, "field 'pwd2Et'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wait_login is bound only as a field; the activity shows and hides it around the reset
    // request.
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    RetrieveAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.commitTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.pwd2Et = null;
    target.sendCodeTv = null;
    target.wait_login = null;

    // Removing the listeners drops their hold on the activity through target.
    commitView.setOnClickListener(null);
    commitView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
