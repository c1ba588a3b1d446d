/*
 * Binds SubmitDataActivity's loading indicator, list, next button and title to their views, and
 * sends taps on the next button to onViewClicked. The button view is also kept in this binding so
 * that unbind can remove its listener after the activity's fields are cleared. All lookups assume
 * the layout is already set.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SubmitDataActivity_ViewBinding implements Unbinder {
  private SubmitDataActivity target;

  /**
   * Held apart from the activity's field so the listener can still be detached once target's
   * fields are nulled.
   */
  private View enterpriseNextView;

  @UiThread
  public SubmitDataActivity_ViewBinding(SubmitDataActivity target) {
    // Searches the whole window, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitDataActivity_ViewBinding(final SubmitDataActivity target, View source) {
    this.target = target;

    View view;
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One view serves as both the field and the click source; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
    target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
    enterpriseNextView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread has run again,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitDataActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach enterpriseNextView after it was
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wait_login = null;
    target.recyclerview = null;
    target.enterprise_next = null;
    target.tooBarTitleTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    enterpriseNextView.setOnClickListener(null);
    enterpriseNextView = null;
  }
}
