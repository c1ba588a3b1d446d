/*
 * Binds the same four views as the photo/video screen and also routes taps on the confirm label to
 * the activity's onViewClicked through a Butter Knife debouncing listener, which drops rapid
 * repeat clicks. The label is kept in querenView so unbind can detach that listener as well as
 * null the activity's fields. unbind works once; a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class PhotoVideosActivity_ViewBinding implements Unbinder {
  private PhotoVideosActivity target;

  private View querenView;

  @UiThread
  public PhotoVideosActivity_ViewBinding(PhotoVideosActivity target, View source) {
    this.target = target;

    View view;
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
    // Looked up untyped first, so the same View can be cast into the field and also kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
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
    PhotoVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.photo = null;
    target.idea_content = null;
    target.queren = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer reaches the released target.
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
