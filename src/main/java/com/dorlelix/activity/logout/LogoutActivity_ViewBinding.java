/*
 * Connects LogoutActivity's tooBarTitleTv field to the title view and sets it back to null on
 * unbind; the activity finds its list view itself.
 */
package com.dorlelix.activity.logout;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // The one-argument form searches the activity's whole decor view for the title.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tooBarTitleTv or it is not a TextView.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
