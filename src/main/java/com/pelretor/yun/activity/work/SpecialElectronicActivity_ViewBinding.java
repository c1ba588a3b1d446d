/*
 * Binds SpecialElectronicActivity's title text and history_save button, and forwards that button's
 * taps to onViewClicked. The saved button reference lets unbind remove the listener after the
 * activity's fields are cleared; a repeated unbind throws.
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

public class SpecialElectronicActivity_ViewBinding implements Unbinder {
  private SpecialElectronicActivity target;

  /**
   * A separate reference, because unbind sets target.history_save to null before detaching the
   * listener.
   */
  private View historySaveView;

  @UiThread
  public SpecialElectronicActivity_ViewBinding(final SpecialElectronicActivity target,
      View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // A missing history_save id throws with a message naming the field and the click handler that
    // needs it.
    view = Utils.findRequiredView(source, R.id.history_save, "field 'history_save' and method 'onViewClicked'");
    target.history_save = Utils.castView(view, R.id.history_save, "field 'history_save'", Button.class);
    historySaveView = view;
    // The debouncing wrapper ignores a tap that arrives while an earlier one is pending, so a
    // double tap opens the details screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialElectronicActivity target = this.target;
    // Nulling target first makes any second unbind fail here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.history_save = null;

    // Without this, the listener would keep the activity reachable through the button view.
    historySaveView.setOnClickListener(null);
    historySaveView = null;
  }
}
