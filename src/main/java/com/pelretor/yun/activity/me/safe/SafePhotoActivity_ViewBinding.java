/*
 * Binds SafePhotoActivity's title and recycler view from the ids too_bar_title_tv and
 * recycler_view, whose names differ from the fields they fill. unbind nulls both and may run only
 * once.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SafePhotoActivity_ViewBinding implements Unbinder {
  private SafePhotoActivity target;

  @UiThread
  public SafePhotoActivity_ViewBinding(SafePhotoActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, with the field named in the message.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
  }
}
