/*
 * Connects a GradesActivity to its views. The constructor stores the required tooBarTitle_tv and
 * grades_btn in the activity's fields and forwards grades_btn clicks to onViewClicked through a
 * debouncing listener. unbind clears both fields and the listener, and a second call throws.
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

public class GradesActivity_ViewBinding implements Unbinder {
  private GradesActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View gradesBtnView;

  @UiThread
  public GradesActivity_ViewBinding(final GradesActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    // Throws if the layout lacks grades_btn; castView then checks that it is a Button before
    // storing it.
    view = Utils.findRequiredView(source, R.id.grades_btn, "field 'grades_btn' and method 'onViewClicked'");
    target.grades_btn = Utils.castView(view, R.id.grades_btn, "field 'grades_btn'", Button.class);
    gradesBtnView = view;
    // Rapid repeat clicks are ignored, so one tap starts GradesTwoActivity only once.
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
    GradesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.grades_btn = null;

    // Detaching the listener releases its captured reference to the activity.
    gradesBtnView.setOnClickListener(null);
    gradesBtnView = null;
  }
}
