/*
 * Binds SafePhotoTypeActivity's title, recycler view and safe_next label, keeping safe_next also
 * in safeNextView. No click listener is set in the constructor, so taps on safe_next reach the
 * activity only through a listener it sets itself. unbind nulls the three fields and then sets the
 * label's listener to null, which also removes any listener the activity attached.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SafePhotoTypeActivity_ViewBinding implements Unbinder {
  private SafePhotoTypeActivity target;

  /**
   * Kept so unbind can still reach the safe_next view after the activity's field has been nulled.
   */
  private View safeNextView;

  @UiThread
  public SafePhotoTypeActivity_ViewBinding(SafePhotoTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.safe_next, "field 'safe_next'");
    target.safe_next = Utils.castView(view, R.id.safe_next, "field 'safe_next'", TextView.class);
    safeNextView = view;
    // the class clicks no view (its @OnClick lists none)
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePhotoTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.safe_next = null;

    // safeNextView is always set when the constructor completes, so this call does not see null
    // after the guard passes.
    safeNextView.setOnClickListener(null);
    safeNextView = null;
  }
}
