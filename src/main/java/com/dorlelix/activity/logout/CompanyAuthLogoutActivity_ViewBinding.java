/*
 * Connects CompanyAuthLogoutActivity's five TextView fields to their views and routes clicks from
 * four views into onViewClicked. Each view that carries a listener is kept in a field, so unbind
 * can detach the listener and drop the view. The cancel and face-action views get a listener but
 * no activity field.
 */
package com.dorlelix.activity.logout;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyAuthLogoutActivity_ViewBinding implements Unbinder {
  private CompanyAuthLogoutActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View getPhoneCodeView;

  private View confirmView;

  private View faceView;

  private View backView;

  @UiThread
  public CompanyAuthLogoutActivity_ViewBinding(CompanyAuthLogoutActivity target) {
    // The one-argument form searches the activity's whole decor view, so every bound id must be in
    // the current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthLogoutActivity_ViewBinding(final CompanyAuthLogoutActivity target,
      View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", TextView.class);
    // get_phone_code is both a field and a click source, so the view is fetched once with
    // findRequiredView and then cast for the field. custom_confirm_btn below follows the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.get_phone_code, "field 'get_phone_code' and method 'onViewClicked'");
    target.get_phone_code = Utils.castView(view, R.id.get_phone_code, "field 'get_phone_code'", TextView.class);
    getPhoneCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that land before the main thread has
    // handled the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.face_status_view = Utils.findRequiredViewAsType(source, R.id.face_status_view, "field 'face_status_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_confirm_btn, "field 'custom_confirm_btn' and method 'onViewClicked'");
    target.custom_confirm_btn = Utils.castView(view, R.id.custom_confirm_btn, "field 'custom_confirm_btn'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // face_action_view is looked up only for its listener; a missing id still throws, naming the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.face_action_view, "method 'onViewClicked'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_cancel_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthLogoutActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.phone_code = null;
    target.get_phone_code = null;
    target.face_status_view = null;
    target.custom_confirm_btn = null;

    // Removing the listeners stops the views from calling into the released activity.
    getPhoneCodeView.setOnClickListener(null);
    getPhoneCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
