/*
 * Fills a PhotoVideoActivity's video, photo, text-input and confirm-label fields from its inflated
 * layout, and nulls all four in unbind. No click listener is attached here, so taps on the confirm
 * label reach the activity only through wiring it does itself.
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

public class PhotoVideoActivity_ViewBinding implements Unbinder {
  private PhotoVideoActivity target;

  @UiThread
  public PhotoVideoActivity_ViewBinding(PhotoVideoActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the error message thrown when the id is absent or the view
    // is not a VideoView.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
    target.queren = Utils.findRequiredViewAsType(source, R.id.queren, "field 'queren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.photo = null;
    target.idea_content = null;
    target.queren = null;
  }
}
