/*
 * Binds RegisterAct to its layout. The constructor finds each required view by id, assigns it to
 * the activity's fields and attaches click listeners that all forward to onViewClicked. It keeps
 * its own reference to every clickable view. unbind reverses all of this, nulls the activity's
 * fields, detaches each listener, and may be called only once.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  /**
   * These references exist only so unbind can remove the listeners. The goPwdLoginTv, userTv and
   * hiddenTv views have no field in the activity and are reached only through this class.
   */
  private View registReadView;
  private View commitView;

  private View sendCodeView;
  private View goPwdLoginView;
  private View userView;
  private View hiddenView;

  public RegisterAct_ViewBinding(RegisterAct target) {
    // Searches from the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description when an id is missing from the layout.
    // castView also checks the type; for example, sendCodeTv must be a Button.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    View view;

    view = Utils.findRequiredView(source, R.id.registReadTv, "field 'registReadTv' and method 'onViewClicked'");
    target.registReadTv = Utils.castView(view, R.id.registReadTv, "field 'registReadTv'", TextView.class);
    registReadView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable has run on
    // the main thread, so fast repeat taps on the same view are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", ClearEditText.class);
    target.pwd2Et = Utils.findRequiredViewAsType(source, R.id.pwd2Et, "field 'pwd2Et'", ClearEditText.class);

    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);

    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);

    // These three ids need only click handling, so they are found but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.goPwdLoginTv, "method 'onViewClicked'");
    goPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTv, "method 'onViewClicked'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hiddenTv, "method 'onViewClicked'");
    hiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAct target = this.target;
    // A second call throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.registReadTv = null;
    target.commitTv = null;

    target.pwdEt = null;
    target.pwd2Et = null;
    target.mobileEt = null;

    target.codeEt = null;
    target.sendCodeTv = null;
    target.wait_login = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    registReadView.setOnClickListener(null);
    registReadView = null;

    commitView.setOnClickListener(null);
    commitView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    goPwdLoginView.setOnClickListener(null);
    goPwdLoginView = null;
    userView.setOnClickListener(null);
    userView = null;
    hiddenView.setOnClickListener(null);
    hiddenView = null;
  }
}
