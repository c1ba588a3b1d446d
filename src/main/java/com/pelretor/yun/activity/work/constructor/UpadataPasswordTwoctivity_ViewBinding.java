/*
 * Gives UpadataPasswordTwoctivity its toolbar title TextView, found in source by id at
 * construction. unbind clears the activity's field and the stored target, and a repeat unbind
 * fails.
 */
package com.pelretor.yun.activity.work.constructor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class UpadataPasswordTwoctivity_ViewBinding implements Unbinder {
  private UpadataPasswordTwoctivity target;

  @UiThread
  public UpadataPasswordTwoctivity_ViewBinding(UpadataPasswordTwoctivity target, View source) {
    this.target = target;

    // A missing view or one that is not a TextView raises IllegalStateException naming
    // tooBarTitleTv.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpadataPasswordTwoctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
