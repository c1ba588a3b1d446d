/*
 * Connects UpdateSupervisorActivity's fields to the views in its layout and sends taps on the
 * department-type, area, send-code and commit views to onViewClicked. unbind undoes all of this.
 * The constructor finds each view by id in source and casts it to the field's type. It also keeps
 * the four clickable views so unbind can remove their listeners.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class UpdateSupervisorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means unbind has already run.
   */
  private UpdateSupervisorActivity target;

  /**
   * Kept only so unbind can detach the click listener. The target's field holds the same view
   * after the cast.
   */
  private View manageAreaView;

  private View manageSupervisorTypeView;

  private View sendCodeView;

  private View commitView;

  @UiThread
  public UpdateSupervisorActivity_ViewBinding(final UpdateSupervisorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and its message names the quoted field.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.manage_name = Utils.findRequiredViewAsType(source, R.id.manage_name, "field 'manage_name'", EditText.class);
    target.manage_code = Utils.findRequiredViewAsType(source, R.id.manage_code, "field 'manage_code'", EditText.class);
    target.manageMobileEt = Utils.findRequiredViewAsType(source, R.id.manage_mobile_et, "field 'manageMobileEt'", EditText.class);
    target.manageMobileCode = Utils.findRequiredViewAsType(source, R.id.manage_mobile_code, "field 'manageMobileCode'", EditText.class);
    target.manage_org_name = Utils.findRequiredViewAsType(source, R.id.manage_org_name, "field 'manage_org_name'", EditText.class);
    target.manage_org_code = Utils.findRequiredViewAsType(source, R.id.manage_org_code, "field 'manage_org_code'", EditText.class);
    target.manage_org_bumen = Utils.findRequiredViewAsType(source, R.id.manage_org_bumen, "field 'manage_org_bumen'", EditText.class);
    target.manage_org_job = Utils.findRequiredViewAsType(source, R.id.manage_org_job, "field 'manage_org_job'", EditText.class);
    view = Utils.findRequiredView(source, R.id.manage_supervisor_type, "field 'manage_supervisor_type' and method 'onViewClicked'");
    target.manage_supervisor_type = Utils.castView(view, R.id.manage_supervisor_type, "field 'manage_supervisor_type'", TextView.class);
    manageSupervisorTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after the first click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_area, "field 'manage_area' and method 'onViewClicked'");
    target.manage_area = Utils.castView(view, R.id.manage_area, "field 'manage_area'", TextView.class);
    manageAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitView = view;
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
    UpdateSupervisorActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tooBarTitleTv = null;
    target.manage_name = null;
    target.manage_code = null;
    target.manageMobileEt = null;
    target.manageMobileCode = null;
    target.manage_org_name = null;
    target.manage_org_code = null;
    target.manage_org_bumen = null;
    target.manage_org_job = null;
    target.manage_supervisor_type = null;
    target.manage_area = null;
    target.wait_login = null;
    target.sendCodeTv = null;
    target.commitTv = null;

    // Removing the listeners stops the saved views from calling onViewClicked on the activity
    // after unbind.
    manageSupervisorTypeView.setOnClickListener(null);
    manageSupervisorTypeView = null;
    manageAreaView.setOnClickListener(null);
    manageAreaView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
