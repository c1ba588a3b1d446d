/*
 * Fills a PhotoVideossActivity's video, photo, text-input and confirm-label fields from its
 * inflated layout, and nulls all four in unbind. No click listener is attached here, so any tap
 * handling on the confirm label must be set by the activity.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class PhotoVideossActivity_ViewBinding implements Unbinder {
  private PhotoVideossActivity target;

  @UiThread
  public PhotoVideossActivity_ViewBinding(PhotoVideossActivity target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
    target.queren = Utils.findRequiredViewAsType(source, R.id.queren, "field 'queren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideossActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.photo = null;
    target.idea_content = null;
    target.queren = null;
  }
}
