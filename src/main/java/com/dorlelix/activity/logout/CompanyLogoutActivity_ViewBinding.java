/*
 * Connects CompanyLogoutActivity's tooBarTitleTv field to the title view and sets it back to null
 * on unbind. The activity looks up its radio buttons and next button itself.
 */
package com.dorlelix.activity.logout;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompanyLogoutActivity_ViewBinding implements Unbinder {
  private CompanyLogoutActivity target;

  @UiThread
  public CompanyLogoutActivity_ViewBinding(CompanyLogoutActivity target) {
    // The one-argument form searches the activity's whole decor view for the title.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLogoutActivity_ViewBinding(CompanyLogoutActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tooBarTitleTv or it is not a TextView.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLogoutActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
