/*
 * Connects WelcomeActivity's ll_guid field to the LinearLayout with id ll_guid inside the source
 * view, and clears that field again on unbind.
 */
package com.pelretor.yun;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.ll_guid = Utils.findRequiredViewAsType(source, R.id.ll_guid, "field 'll_guid'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // The first unbind nulls target, so any second call fails here instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_guid = null;
  }
}
