/*
 * Binds SupervisorRegisterActivity's form views to its fields and sends taps on eight views to its
 * single onViewClicked(View) handler. The read-agreement, commit, department, send-code, address,
 * back, user-agreement and privacy-policy views are the clickable ones. Each clickable view is
 * kept here so unbind() can detach its listener, and unbind() also nulls every bound field on the
 * activity. The constructor must succeed for every id, because each lookup throws if its id is
 * missing from the inflated layout.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class SupervisorRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is what makes a second unbind()
   * fail.
   */
  private SupervisorRegisterActivity target;

  /**
   * The views below exist only for listener removal in unbind(). Some of them, such as back and
   * the two document links, have no matching activity field.
   */
  private View viewRegistRead;

  private View viewCommit;

  private View viewBack;

  private View viewSendCode;

  private View viewUserAgreement;

  private View viewPrivacyPolicy;

  private View viewOrgDepartment;

  private View viewRegisterAddress;

  @UiThread
  public SupervisorRegisterActivity_ViewBinding(final SupervisorRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are looked up once and then cast. The same View
    // object is stored, given a listener and assigned to the activity field.
    view = Utils.findRequiredView(source, R.id.registReadTv, "field 'registReadTv' and method 'onViewClicked'");
    target.registReadTv = Utils.castView(view, R.id.registReadTv, "field 'registReadTv'", TextView.class);
    viewRegistRead = view;
    // Each listener is a debouncing one that ignores rapid repeat taps and forwards to
    // onViewClicked. That method tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The organisation inputs are bound only as fields. They get no listener because the activity
    // reads their text only at commit time.
    target.org_code_icon = Utils.findRequiredViewAsType(source, R.id.org_code_icon, "field 'org_code_icon'", ClearEditText.class);
    target.org_name_icon = Utils.findRequiredViewAsType(source, R.id.org_name_icon, "field 'org_name_icon'", ClearEditText.class);
    target.org_job_icon = Utils.findRequiredViewAsType(source, R.id.org_job_icon, "field 'org_job_icon'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.org_department_icon, "field 'org_department_icon' and method 'onViewClicked'");
    target.org_department_icon = Utils.castView(view, R.id.org_department_icon, "field 'org_department_icon'", TextView.class);
    viewOrgDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'onViewClicked'");
    // sendCodeTv is cast to Button to match the field type in the activity. A layout view of
    // another type would fail the cast here.
    target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.register_address, "field 'register_address' and method 'onViewClicked'");
    target.register_address = Utils.castView(view, R.id.register_address, "field 'register_address'", TextView.class);
    viewRegisterAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.register_name = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'register_name'", ClearEditText.class);
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", ClearEditText.class);
    target.departmentNames = Utils.findRequiredViewAsType(source, R.id.departmentNames, "field 'departmentNames'", ClearEditText.class);
    // backLL, user_agreement and privacy_policy are bound for clicks only. The activity has no
    // fields for them, so their only references are viewBack, viewUserAgreement and
    // viewPrivacyPolicy.
    view = Utils.findRequiredView(source, R.id.backLL, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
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
    SupervisorRegisterActivity target = this.target;
    // Clearing the target first means a repeated call throws before it touches any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the binding must also be
    // cleared here, or the activity keeps that view.
    target.registReadTv = null;
    target.commitTv = null;
    target.org_code_icon = null;
    target.org_name_icon = null;
    target.org_job_icon = null;
    target.org_department_icon = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.wait_login = null;
    target.register_address = null;
    target.register_name = null;
    target.register_code = null;
    target.departmentNames = null;

    // Each kept view has its listener removed before the reference is dropped. This breaks the
    // link from the view back to the activity through the anonymous listener.
    viewRegistRead.setOnClickListener(null);
    viewRegistRead = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewOrgDepartment.setOnClickListener(null);
    viewOrgDepartment = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRegisterAddress.setOnClickListener(null);
    viewRegisterAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
