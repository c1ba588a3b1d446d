/*
 * Binds the three LinearLayouts of GuideFragment05 by id when it is constructed and sets them back
 * to null on unbind, so the fragment's view fields are valid only between those two calls.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class GuideFragment05_ViewBinding implements Unbinder {
  private GuideFragment05 target;

  @UiThread
  public GuideFragment05_ViewBinding(GuideFragment05 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated view or the view found
    // has a different type.
    target.headLL = Utils.findRequiredViewAsType(source, R.id.headLL, "field 'headLL'", LinearLayout.class);
    target.footLL = Utils.findRequiredViewAsType(source, R.id.footLL, "field 'footLL'", LinearLayout.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment05 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLL = null;
    target.footLL = null;
    target.contentLL = null;
  }
}
