/*
 * Binds a ReviewStatusActivity to its layout by looking up its four views by id and writing them
 * into the activity's fields; no listeners are attached, so unbind only has to clear those fields.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ReviewStatusActivity_ViewBinding implements Unbinder {
  private ReviewStatusActivity target;

  @UiThread
  public ReviewStatusActivity_ViewBinding(ReviewStatusActivity target) {
    // Searches from the window's decor view, which covers every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewStatusActivity_ViewBinding(ReviewStatusActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has the wrong type, naming the quoted field in the
    // message.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toobar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.status_image_view = Utils.findRequiredViewAsType(source, R.id.status_image_view, "field 'status_image_view'", ImageView.class);
    target.tips_view = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tips_view'", TextView.class);
    target.timing_view = Utils.findRequiredViewAsType(source, R.id.timing_view, "field 'timing_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewStatusActivity target = this.target;
    // Calling unbind a second time throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.status_image_view = null;
    target.tips_view = null;
    target.timing_view = null;
  }
}
