/*
 * Binds ReloadBindAccountActivity's annotated fields to views in its layout and routes clicks on
 * five views to its onViewClicked. The one-argument constructor uses the window's decor view as
 * the lookup root, and the two-argument one does the work, failing through Utils when a required
 * id is missing. Clickable views are kept in fields so unbind can detach their listeners. unbind
 * nulls every bound field and may be called only once.
 */
package com.dorlelix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ReloadBindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ReloadBindAccountActivity target;

  private View view2131296984;

  private View view2131296594;

  private View view2131298478;

  private View view2131298451;

  private View view2131296888;

  /**
   * Form used for activities: the decor view contains the whole content, so every id in the layout
   * can be reached from it.
   */
  @UiThread
  public ReloadBindAccountActivity_ViewBinding(ReloadBindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view must exist in source, or Utils throws an error naming the quoted field or
   * method, which points at the missing id.
   */
  @UiThread
  public ReloadBindAccountActivity_ViewBinding(final ReloadBindAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.step_label_line_1 = Utils.findRequiredView(source, R.id.step_label_line_1, "field 'step_label_line_1'");
    target.step_label_line_2 = Utils.findRequiredView(source, R.id.step_label_line_2, "field 'step_label_line_2'");
    target.layout_100 = Utils.findRequiredViewAsType(source, R.id.layout_100, "field 'layout_100'", LinearLayout.class);
    target.layout_200 = Utils.findRequiredViewAsType(source, R.id.layout_200, "field 'layout_200'", LinearLayout.class);
    target.layout_300 = Utils.findRequiredViewAsType(source, R.id.layout_300, "field 'layout_300'", LinearLayout.class);
    target.phone_input = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phone_input'", EditText.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    // Views that are both fields and click targets are fetched once and then cast, so the same
    // instance is stored in the target and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.get_phone_code_view, "field 'get_phone_code_view' and method 'onViewClicked'");
    target.get_phone_code_view = Utils.castView(view, R.id.get_phone_code_view, "field 'get_phone_code_view'", TextView.class);
    view2131296984 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_btn, "field 'check_btn' and method 'onViewClicked'");
    target.check_btn = Utils.castView(view, R.id.check_btn, "field 'check_btn'", Button.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check_btn_loading = Utils.findRequiredViewAsType(source, R.id.check_btn_loading, "field 'check_btn_loading'", AVLoadingIndicatorView.class);
    target.user_name_input = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'user_name_input'", EditText.class);
    target.user_sex_view = Utils.findRequiredViewAsType(source, R.id.user_sex_view, "field 'user_sex_view'", TextView.class);
    target.user_nation_view = Utils.findRequiredViewAsType(source, R.id.user_nation_view, "field 'user_nation_view'", TextView.class);
    target.user_birth_view = Utils.findRequiredViewAsType(source, R.id.user_birth_view, "field 'user_birth_view'", TextView.class);
    target.user_address_view = Utils.findRequiredViewAsType(source, R.id.user_address_view, "field 'user_address_view'", TextView.class);
    target.user_idNo_view = Utils.findRequiredViewAsType(source, R.id.user_idNo_view, "field 'user_idNo_view'", TextView.class);
    target.user_office_view = Utils.findRequiredViewAsType(source, R.id.user_office_view, "field 'user_office_view'", TextView.class);
    target.user_validDate_view = Utils.findRequiredViewAsType(source, R.id.user_validDate_view, "field 'user_validDate_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_id_card_submit_btn, "field 'upload_id_card_submit_btn' and method 'onViewClicked'");
    target.upload_id_card_submit_btn = Utils.castView(view, R.id.upload_id_card_submit_btn, "field 'upload_id_card_submit_btn'", TextView.class);
    view2131298451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.upload_id_card_submit_btn_loading = Utils.findRequiredViewAsType(source, R.id.upload_id_card_submit_btn_loading, "field 'upload_id_card_submit_btn_loading'", AVLoadingIndicatorView.class);
    // user_name_edit_btn and loginLink have no field in the activity; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.user_name_edit_btn, "method 'onViewClicked'");
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginLink, "method 'onViewClicked'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time, since target is cleared on the first call. It nulls every
   * bound field so the activity no longer holds views, then removes the listeners from the
   * retained click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReloadBindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.step_label_line_1 = null;
    target.step_label_line_2 = null;
    target.layout_100 = null;
    target.layout_200 = null;
    target.layout_300 = null;
    target.phone_input = null;
    target.phone_code = null;
    target.get_phone_code_view = null;
    target.check_btn = null;
    target.check_btn_loading = null;
    target.user_name_input = null;
    target.user_sex_view = null;
    target.user_nation_view = null;
    target.user_birth_view = null;
    target.user_address_view = null;
    target.user_idNo_view = null;
    target.user_office_view = null;
    target.user_validDate_view = null;
    target.upload_id_card_submit_btn = null;
    target.upload_id_card_submit_btn_loading = null;

    // These five view fields are non-null only between construction and the first unbind, which
    // the target check above guarantees here.
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131298451.setOnClickListener(null);
    view2131298451 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
