/*
 * Binds ForgetResultAct's toolbar title and makes taps on the commit view call the activity's
 * onViewClicked, with debouncing. unbind clears the title field and removes that listener.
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

public class ForgetResultAct_ViewBinding implements Unbinder {
  private ForgetResultAct target;

  /**
   * Only the binding holds this view, because the activity gets no field for it, just its clicks.
   */
  private View commitTvView;

  @UiThread
  public ForgetResultAct_ViewBinding(ForgetResultAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetResultAct_ViewBinding(final ForgetResultAct target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onViewClicked'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetResultAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
