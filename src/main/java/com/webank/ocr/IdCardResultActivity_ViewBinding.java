/*
 * Connects the activity's view fields and its click handler to views in the inflated layout. The
 * constructor finds each required view by id, checks its type and stores it on the target
 * activity. It gives the name-edit icon a debounced listener that calls onViewClicked. unbind
 * reverses this by clearing every field and the listener. Calling unbind a second time throws an
 * exception because target is already null.
 */
package com.webank.ocr;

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

public class IdCardResultActivity_ViewBinding implements Unbinder {
  private IdCardResultActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set on this view.
   */
  private View userNameInputIconView;

  @UiThread
  public IdCardResultActivity_ViewBinding(final IdCardResultActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.user_name_input = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'user_name_input'", EditText.class);
    // This one lookup both fills a field and backs a click method, which is why the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.user_name_input_icon, "field 'user_name_input_icon' and method 'onViewClicked'");
    target.user_name_input_icon = Utils.castView(view, R.id.user_name_input_icon, "field 'user_name_input_icon'", TextView.class);
    userNameInputIconView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens one name-edit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.user_sex_view = Utils.findRequiredViewAsType(source, R.id.user_sex_view, "field 'user_sex_view'", TextView.class);
    target.user_nation_view = Utils.findRequiredViewAsType(source, R.id.user_nation_view, "field 'user_nation_view'", TextView.class);
    target.user_birth_view = Utils.findRequiredViewAsType(source, R.id.user_birth_view, "field 'user_birth_view'", TextView.class);
    target.user_address_view = Utils.findRequiredViewAsType(source, R.id.user_address_view, "field 'user_address_view'", TextView.class);
    target.user_idNo_view = Utils.findRequiredViewAsType(source, R.id.user_idNo_view, "field 'user_idNo_view'", TextView.class);
    target.user_office_view = Utils.findRequiredViewAsType(source, R.id.user_office_view, "field 'user_office_view'", TextView.class);
    target.user_validDate_view = Utils.findRequiredViewAsType(source, R.id.user_validDate_view, "field 'user_validDate_view'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'nextTv'", TextView.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardResultActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.user_name_input = null;
    target.user_name_input_icon = null;
    target.user_sex_view = null;
    target.user_nation_view = null;
    target.user_birth_view = null;
    target.user_address_view = null;
    target.user_idNo_view = null;
    target.user_office_view = null;
    target.user_validDate_view = null;
    target.nextTv = null;
    target.wait_login = null;

    // The listener holds a reference to target, so it is removed here along with the field
    // references.
    userNameInputIconView.setOnClickListener(null);
    userNameInputIconView = null;
  }
}
