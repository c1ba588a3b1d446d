/*
 * Fills CallDetailsActivity's four TextView fields from the view tree by id, using Butter Knife's
 * required lookups. A lookup throws, naming the field, when the id is missing or the view is not a
 * TextView. unbind nulls the same four fields and the stored target, and may run at most once.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class CallDetailsActivity_ViewBinding implements Unbinder {
  private CallDetailsActivity target;

  @UiThread
  public CallDetailsActivity_ViewBinding(CallDetailsActivity target) {
    // Uses the decor view as the root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDetailsActivity_ViewBinding(final CallDetailsActivity target, View source) {
    this.target = target;

    // The field and the id have different names; the quoted text is what the error shows.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, which is what makes a repeated unbind throw above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_feedback = null;
  }
}
