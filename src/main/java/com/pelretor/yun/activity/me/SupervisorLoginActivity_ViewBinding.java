/*
 * Binds the login screen's views to the fields of a SupervisorLoginActivity and routes taps on its
 * login-type, register, login, send-code and normal-login views to the activity's single
 * onViewClicked(View) handler. The constructor does all the lookups at once, and unbind() later
 * undoes them. Between the two, the activity's fields and the five listener views kept here must
 * stay set.
 */
package com.pelretor.yun.activity.me;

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
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class SupervisorLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected and rejected.
   */
  private SupervisorLoginActivity target;

  /**
   * The views below are kept only so unbind() can detach their click listeners. The activity does
   * not hold them itself.
   */
  private View viewRegist;

  private View viewLoginType;

  private View viewLogin;

  private View viewOthers;

  private View viewSendCode;

  @UiThread
  public SupervisorLoginActivity_ViewBinding(final SupervisorLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is not in the layout. The quoted description is the text used
    // in that error, so a broken layout fails at bind time rather than with a later
    // NullPointerException.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_type, "field 'login_type' and method 'onViewClicked'");
    target.login_type = Utils.castView(view, R.id.login_type, "field 'login_type'", TextView.class);
    viewLoginType = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view here forwards to the
    // same onViewClicked, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supervisor_regist, "field 'registTv' and method 'onViewClicked'");
    target.registTv = Utils.castView(view, R.id.supervisor_regist, "field 'registTv'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.tv_login, "field 'loginTv'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputLL = Utils.findRequiredViewAsType(source, R.id.inputLL, "field 'inputLL'", LinearLayout.class);
    target.login_ll = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'login_ll'", LinearLayout.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.tv_code, "field 'sendCodeTv'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // normal_login gets a click listener but no activity field, so the only trace of it is
    // viewOthers.
    view = Utils.findRequiredView(source, R.id.normal_login, "method 'onViewClicked'");
    viewOthers = view;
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
    SupervisorLoginActivity target = this.target;
    // The target is cleared before anything else. A repeated call then finds null and throws at
    // once, instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.login_type = null;
    target.registTv = null;
    target.loginTv = null;
    target.inputLL = null;
    target.login_ll = null;
    target.wait_login = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;

    // Removing each listener breaks the reference from the view back to the activity through the
    // anonymous listener.
    viewLoginType.setOnClickListener(null);
    viewLoginType = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewOthers.setOnClickListener(null);
    viewOthers = null;
  }
}
