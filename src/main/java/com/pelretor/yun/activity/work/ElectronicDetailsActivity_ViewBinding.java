/*
 * Binds the toolbar title view of ElectronicDetailsActivity. The constructor stores the required
 * tooBarTitle_tv in the activity, and unbind clears it, once only.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ElectronicDetailsActivity_ViewBinding implements Unbinder {
  private ElectronicDetailsActivity target;

  @UiThread
  public ElectronicDetailsActivity_ViewBinding(ElectronicDetailsActivity target, View source) {
    this.target = target;

    // Throws if source lacks the view or if it is not a TextView.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicDetailsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
