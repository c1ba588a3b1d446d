/*
 * Binds ProblemDetailsActivity's title, heading, body and feedback text by id, and sends clicks on
 * the feedback text to the activity's onViewClicked. The feedback view is kept in its own field,
 * so unbind can detach the listener after the activity's fields are nulled; a second unbind
 * throws.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class ProblemDetailsActivity_ViewBinding implements Unbinder {
  private ProblemDetailsActivity target;

  /**
   * Holds the feedback view for unbind, which removes the listener after target.tv_feedback has
   * been cleared.
   */
  private View tvFeedbackView;

  @UiThread
  public ProblemDetailsActivity_ViewBinding(ProblemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetailsActivity_ViewBinding(final ProblemDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // One plain lookup serves both the typed field and the listener; castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onViewClicked'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    tvFeedbackView = view;
    // The debouncing listener drops further clicks until the main loop has run once after a click,
    // so a fast double tap reaches onViewClicked once.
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
    ProblemDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_feedback = null;

    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
  }
}
