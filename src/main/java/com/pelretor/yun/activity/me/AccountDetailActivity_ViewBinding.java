/*
 * Looks up ten views in the given source view by resource id and stores each in a field of an
 * AccountDetailActivity, then clears those fields again on unbind. The constructor casts each view
 * to the type of its field. The stored target is cleared at the start of unbind, so unbind can run
 * only once per binding.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // The view with id title fills the field named tooBarTitleTv. The string argument names the
    // field in the error raised when a required view is missing or has another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'tooBarTitleTv'", TextView.class);
    target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", EditText.class);
    target.org_cord = Utils.findRequiredViewAsType(source, R.id.org_cord, "field 'org_cord'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    target.query_is_has = Utils.findRequiredViewAsType(source, R.id.query_is_has, "field 'query_is_has'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.org_name = null;
    target.org_cord = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_phone = null;
    target.tv_auth = null;
    target.cb_box = null;
    target.query_is_has = null;
    target.tv_state = null;
  }
}
