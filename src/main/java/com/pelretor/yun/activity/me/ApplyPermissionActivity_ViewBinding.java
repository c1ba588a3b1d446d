/*
 * Connects the form's views to ApplyPermissionActivity. The constructor looks up each view by id
 * in source and stores it in the matching field. It also attaches a debounced click listener to
 * the four views whose clicks go to onViewClicked. Those four views are kept here so unbind can
 * detach their listeners. unbind clears everything, may run only once, and throws on a second
 * call.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ApplyPermissionActivity_ViewBinding implements Unbinder {
  private ApplyPermissionActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296437;

  private View view2131296442;

  private View view2131296434;

  private View view2131297562;

  @UiThread
  public ApplyPermissionActivity_ViewBinding(final ApplyPermissionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has another type, and
    // the description string names the field in that error.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.apply_name = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'apply_name'", TextView.class);
    target.apply_code = Utils.findRequiredViewAsType(source, R.id.apply_code, "field 'apply_code'", TextView.class);
    target.apply_org = Utils.findRequiredViewAsType(source, R.id.apply_org, "field 'apply_org'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_grade, "field 'apply_grade' and method 'onViewClicked'");
    target.apply_grade = Utils.castView(view, R.id.apply_grade, "field 'apply_grade'", TextView.class);
    view2131296437 = view;
    // Debounced listener that forwards to onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_org_name, "field 'apply_org_name' and method 'onViewClicked'");
    target.apply_org_name = Utils.castView(view, R.id.apply_org_name, "field 'apply_org_name'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_addr, "field 'apply_addr' and method 'onViewClicked'");
    target.apply_addr = Utils.castView(view, R.id.apply_addr, "field 'apply_addr'", TextView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_job = Utils.findRequiredViewAsType(source, R.id.apply_job, "field 'apply_job'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPermissionActivity target = this.target;
    // A null target means the binding was already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbind.
    target.tooBarTitleTv = null;
    target.apply_name = null;
    target.apply_code = null;
    target.apply_org = null;
    target.apply_grade = null;
    target.apply_org_name = null;
    target.apply_addr = null;
    target.apply_job = null;
    target.nextTv = null;
    target.wait_login = null;

    // Detaches each click listener, which holds the target, before dropping the view reference.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
  }
}
