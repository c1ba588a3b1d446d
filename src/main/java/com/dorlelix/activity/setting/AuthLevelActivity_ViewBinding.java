/*
 * Links AuthLevelActivity's five TextView fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. unbind
 * nulls its own target first, so the bindings can be cleared only once.
 */
package com.dorlelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class AuthLevelActivity_ViewBinding implements Unbinder {
  private AuthLevelActivity target;

  @UiThread
  public AuthLevelActivity_ViewBinding(AuthLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLevelActivity_ViewBinding(AuthLevelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // missing from the layout or the view is not a TextView.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.status_text_view_1 = Utils.findRequiredViewAsType(source, R.id.status_text_view_1, "field 'status_text_view_1'", TextView.class);
    target.auth_button_view_1 = Utils.findRequiredViewAsType(source, R.id.auth_button_view_1, "field 'auth_button_view_1'", TextView.class);
    target.status_text_view_2 = Utils.findRequiredViewAsType(source, R.id.status_text_view_2, "field 'status_text_view_2'", TextView.class);
    target.auth_button_view_2 = Utils.findRequiredViewAsType(source, R.id.auth_button_view_2, "field 'auth_button_view_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLevelActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once it is done with them.
    target.tooBarTitleTv = null;
    target.status_text_view_1 = null;
    target.auth_button_view_1 = null;
    target.status_text_view_2 = null;
    target.auth_button_view_2 = null;
  }
}
