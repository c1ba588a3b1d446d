/*
 * Connects GuideFragment03's photoView field to the ScaleView with id photoView and nulls it on
 * unbind. The lookup throws if the view is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.pelretor.yun.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.image.ScaleView;

public class GuideFragment03_ViewBinding implements Unbinder {
  private GuideFragment03 target;

  @UiThread
  public GuideFragment03_ViewBinding(GuideFragment03 target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", ScaleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment03 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
