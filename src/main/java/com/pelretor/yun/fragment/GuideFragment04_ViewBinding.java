/*
 * Connects GuideFragment04's childsLL field to the LinearLayout with that id and nulls it on
 * unbind. The lookup throws if the view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class GuideFragment04_ViewBinding implements Unbinder {
  private GuideFragment04 target;

  @UiThread
  public GuideFragment04_ViewBinding(GuideFragment04 target, View source) {
    this.target = target;

    target.childsLL = Utils.findRequiredViewAsType(source, R.id.childsLL, "field 'childsLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment04 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childsLL = null;
  }
}
