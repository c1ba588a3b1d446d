/*
 * Binds OnlineActivity's toolbar title and add button, and wires the button's taps to
 * OnlineActivity.onViewClicked. The button view is also kept in a private field, so unbind can
 * detach the listener after the activity's fields have been cleared.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  /**
   * Held separately from target.online_add_btn because target's fields are nulled in unbind before
   * the listener is removed.
   */
  private View onlineAddBtnView;

  @UiThread
  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // One lookup serves both the field and the click listener; the message names both so that a
    // missing id reports what depends on it.
    view = Utils.findRequiredView(source, R.id.online_add_btn, "field 'online_add_btn' and method 'onViewClicked'");
    target.online_add_btn = Utils.castView(view, R.id.online_add_btn, "field 'online_add_btn'", Button.class);
    onlineAddBtnView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.online_add_btn = null;

    // Removing the listener drops its reference to the activity, which would otherwise stay
    // reachable from the button.
    onlineAddBtnView.setOnClickListener(null);
    onlineAddBtnView = null;
  }
}
