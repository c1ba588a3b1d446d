/*
 * Links SettingActivityV2's title and exit-button fields to views under a root view, and attaches
 * the exit button's click handler. The one-argument constructor uses the window decor view as that
 * root. unbind clears both fields and detaches the listener through a kept view reference.
 */
package com.dorlelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SettingActivityV2_ViewBinding implements Unbinder {
  private SettingActivityV2 target;

  /**
   * Kept so unbind can remove the listener even after the activity's own exit_button field has
   * been nulled.
   */
  private View exitButtonView;

  @UiThread
  public SettingActivityV2_ViewBinding(SettingActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivityV2_ViewBinding(SettingActivityV2 target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    View view;
    // The view is found once and then cast, so the same instance serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.exit_button, "field 'exit_button' and method 'onClick'");
    target.exit_button = Utils.castView(view, R.id.exit_button, "field 'exit_button'", TextView.class);
    exitButtonView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // dispatched, which keeps quick double taps from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivityV2 target = this.target;
    // A repeated unbind fails here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.exit_button = null;

    // Removing the listener drops its captured reference to the activity.
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
  }
}
