/*
 * Binds OnlineTwoActivity's title text and add button and routes taps on the button to
 * onViewClicked. unbind clears the activity's fields first, then removes the listener through its
 * own saved reference, and fails if called twice.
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

public class OnlineTwoActivity_ViewBinding implements Unbinder {
  private OnlineTwoActivity target;

  /**
   * Kept so unbind can still reach the button after target.online_add_btn has been set to null.
   */
  private View onlineAddBtnView;

  @UiThread
  public OnlineTwoActivity_ViewBinding(final OnlineTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // Throws if the layout has no online_add_btn; the message names the field and the handler that
    // both depend on it.
    view = Utils.findRequiredView(source, R.id.online_add_btn, "field 'online_add_btn' and method 'onViewClicked'");
    target.online_add_btn = Utils.castView(view, R.id.online_add_btn, "field 'online_add_btn'", Button.class);
    onlineAddBtnView = view;
    // Debounced, so a second tap during the same pending click is ignored; otherwise two taps
    // could start OnlineAddActivity twice before this activity finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineTwoActivity target = this.target;
    // Reading and nulling target before clearing fields makes a repeated unbind throw instead of
    // touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.online_add_btn = null;

    // Detaching the listener breaks its link back to the finished activity.
    onlineAddBtnView.setOnClickListener(null);
    onlineAddBtnView = null;
  }
}
