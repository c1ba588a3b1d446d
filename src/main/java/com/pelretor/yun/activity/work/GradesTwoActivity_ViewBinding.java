/*
 * Binds GradesTwoActivity's toolbar title TextView and add_btn, and sends add_btn clicks,
 * debounced, to the activity's onViewClicked; unbind reverses both steps. If either view is
 * missing from the layout or has the wrong type, the constructor throws with the field name in the
 * message.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class GradesTwoActivity_ViewBinding implements Unbinder {
  private GradesTwoActivity target;

  private View addBtnView;

  @UiThread
  public GradesTwoActivity_ViewBinding(final GradesTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'add_btn' and method 'onViewClicked'");
    target.add_btn = Utils.castView(view, R.id.add_btn, "field 'add_btn'", Button.class);
    addBtnView = view;
    // Clicks that arrive before the main thread re-enables clicking are ignored, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradesTwoActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.add_btn = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
