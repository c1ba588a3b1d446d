/*
 * Binds LogoutActivity's title text, reason input and next button through ButterKnife, and sends
 * clicks on the button to onViewClicked with repeated taps debounced. The constructor fails with
 * IllegalStateException if any of the three ids is missing or of the wrong type. unbind() clears
 * the three fields and the listener, and it throws if called a second time.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  /**
   * Kept so unbind() can detach the listener after the activity field has been nulled.
   */
  private View viewEnterpriseNext;

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.shouji, "field 'tooBarTitleTv'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
    target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
    viewEnterpriseNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The listener captures the activity, so removing it lets the activity be released from its
   * view.
   */
  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.mobileEt = null;
    target.enterprise_next = null;

    viewEnterpriseNext.setOnClickListener(null);
    viewEnterpriseNext = null;
  }
}
