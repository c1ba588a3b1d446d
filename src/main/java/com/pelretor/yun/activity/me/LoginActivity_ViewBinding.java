/*
 * Binds the login screen's views to LoginActivity fields through ButterKnife and routes clicks on
 * seventeen of them to the single target.onViewClicked(View), which must tell them apart by
 * v.getId(). The constructor looks up every view in source, casts it to its declared type and
 * stores it on the activity. Clickable views are also kept in this class's own view* fields.
 * unbind() reverses that: it clears the activity fields, then uses the kept views to detach their
 * listeners, so it can run only once per binding.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private LoginActivity target;

  /**
   * Each view* field holds one clickable view so unbind() can remove its listener after the
   * activity's own field has been set to null. Views without a listener are not kept here.
   */
  private View viewLoginType1;

  private View viewLoginType2;

  private View viewGoMobileLogin;

  private View viewGoPwdLogin;

  private View viewWxLogin;

  private View viewForgetPwd;

  private View viewQyzhzh;

  private View viewLogin;

  private View viewRegist;

  private View viewGoKaoPingLogin;

  private View viewSendCode;

  private View viewSavePwd;

  private View viewRegistRead;

  private View viewImgPassword;

  private View viewUser;

  private View viewHidden;

  private View viewYsxy;

  /**
   * Runs on the main thread, with source as the root that contains every id below.
   * findRequiredView throws IllegalStateException naming the quoted field when an id is absent,
   * and castView throws when the view is not of the given class. A layout change that drops or
   * retypes any of these views therefore fails here rather than later in the activity.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity field, then stored
    // here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.login_type_1, "field 'login_type_1' and method 'onViewClicked'");
    target.login_type_1 = Utils.castView(view, R.id.login_type_1, "field 'login_type_1'", TextView.class);
    viewLoginType1 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap does not call onViewClicked twice. The
    // flag is shared by all such listeners, so two bound controls tapped at the same moment also
    // yield only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type_2, "field 'login_type_2' and method 'onViewClicked'");
    target.login_type_2 = Utils.castView(view, R.id.login_type_2, "field 'login_type_2'", TextView.class);
    viewLoginType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two login panels are bound as plain LinearLayouts with no listener, so only their fields
    // are set.
    target.login_message = Utils.findRequiredViewAsType(source, R.id.login_message, "field 'login_message'", LinearLayout.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goMobileLoginTv, "field 'goMobileLoginTv' and method 'onViewClicked'");
    target.goMobileLoginTv = Utils.castView(view, R.id.goMobileLoginTv, "field 'goMobileLoginTv'", TextView.class);
    viewGoMobileLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPwdLoginTv, "field 'goPwdLoginTv' and method 'onViewClicked'");
    target.goPwdLoginTv = Utils.castView(view, R.id.goPwdLoginTv, "field 'goPwdLoginTv'", TextView.class);
    viewGoPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_tv, "field 'wxLoginTv' and method 'onViewClicked'");
    target.wxLoginTv = Utils.castView(view, R.id.wx_login_tv, "field 'wxLoginTv'", TextView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qyzhzh, "field 'qyzhzh' and method 'onViewClicked'");
    target.qyzhzh = Utils.castView(view, R.id.qyzhzh, "field 'qyzhzh'", TextView.class);
    viewQyzhzh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_tv, "field 'registTv' and method 'onViewClicked'");
    target.registTv = Utils.castView(view, R.id.regist_tv, "field 'registTv'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goKaoPingLoginTv, "field 'goKaoPingLoginTv' and method 'onViewClicked'");
    target.goKaoPingLoginTv = Utils.castView(view, R.id.goKaoPingLoginTv, "field 'goKaoPingLoginTv'", TextView.class);
    viewGoKaoPingLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four text inputs are looked up by id and type in a single call each, since none of them
    // gets a click listener.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", ClearEditText.class);
    target.mobile_password = Utils.findRequiredViewAsType(source, R.id.mobile_password, "field 'mobile_password'", ClearEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    // The send-code control is cast to Button, unlike the other clickable text controls. The
    // layout view with this id must therefore be a Button or a subclass of it.
    target.sendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'sendCodeTv'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_pwd_tv, "field 'savePwdTv' and method 'onViewClicked'");
    target.savePwdTv = Utils.castView(view, R.id.save_pwd_tv, "field 'savePwdTv'", TextView.class);
    viewSavePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // text_ps and wait_login are display-only views with no listener.
    target.text_ps = Utils.findRequiredViewAsType(source, R.id.text_ps, "field 'text_ps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_read_tv, "field 'registReadTv' and method 'onViewClicked'");
    target.registReadTv = Utils.castView(view, R.id.regist_read_tv, "field 'registReadTv'", TextView.class);
    viewRegistRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.img_password, "field 'img_password' and method 'onViewClicked'");
    // The password image is clickable as well. onViewClicked receives it like any other bound view
    // and must branch on its id.
    target.img_password = Utils.castView(view, R.id.img_password, "field 'img_password'", ImageView.class);
    viewImgPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv, "field 'userTv' and method 'onViewClicked'");
    target.userTv = Utils.castView(view, R.id.user_tv, "field 'userTv'", TextView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidden_tv, "field 'hiddenTv' and method 'onViewClicked'");
    target.hiddenTv = Utils.castView(view, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    viewHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The retrieve layout gets a field but no listener. Its ll_ysxy row is the click target.
    target.phone_number_retrieve_layout = Utils.findRequiredViewAsType(source, R.id.phone_number_retrieve_layout, "field 'phone_number_retrieve_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ysxy, "field 'll_ysxy' and method 'onViewClicked'");
    target.ll_ysxy = Utils.castView(view, R.id.ll_ysxy, "field 'll_ysxy'", LinearLayout.class);
    viewYsxy = view;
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
    // The target is copied to a local and the field is cleared before anything else. A repeat call
    // therefore fails at the null check instead of touching views again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six bound fields are cleared, including the nine views that never had a listener,
    // so the activity holds no view references afterwards.
    target.login_type_1 = null;
    target.login_type_2 = null;
    target.login_message = null;
    target.login_password = null;
    target.goMobileLoginTv = null;
    target.goPwdLoginTv = null;
    target.wxLoginTv = null;
    target.forgetPwdTv = null;
    target.qyzhzh = null;
    target.loginTv = null;
    target.registTv = null;
    target.goKaoPingLoginTv = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.mobile_password = null;
    target.pwdEt = null;
    target.sendCodeTv = null;
    target.savePwdTv = null;
    target.text_ps = null;
    target.ll_ysxy = null;
    target.registReadTv = null;
    target.wait_login = null;
    target.img_password = null;
    target.userTv = null;
    target.hiddenTv = null;
    target.phone_number_retrieve_layout = null;

    // Listeners are detached through this class's own references, because the activity fields were
    // just cleared. Each anonymous listener holds the activity, so leaving it attached would keep
    // the activity reachable from its views.
    viewLoginType1.setOnClickListener(null);
    viewLoginType1 = null;
    viewLoginType2.setOnClickListener(null);
    viewLoginType2 = null;
    viewGoMobileLogin.setOnClickListener(null);
    viewGoMobileLogin = null;
    viewGoPwdLogin.setOnClickListener(null);
    viewGoPwdLogin = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewQyzhzh.setOnClickListener(null);
    viewQyzhzh = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewGoKaoPingLogin.setOnClickListener(null);
    viewGoKaoPingLogin = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSavePwd.setOnClickListener(null);
    viewSavePwd = null;
    viewRegistRead.setOnClickListener(null);
    viewRegistRead = null;
    viewImgPassword.setOnClickListener(null);
    viewImgPassword = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewHidden.setOnClickListener(null);
    viewHidden = null;
    viewYsxy.setOnClickListener(null);
    viewYsxy = null;
  }
}
