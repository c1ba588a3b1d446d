/*
 * Finds the result screen's toolbar title text view when constructed and stores it on the
 * activity; unbind clears that reference and may run only once.
 */
package com.webank.ocr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class RealResultActivity_ViewBinding implements Unbinder {
  private RealResultActivity target;

  public RealResultActivity_ViewBinding(RealResultActivity target) {
    // With no source view, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealResultActivity_ViewBinding(RealResultActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RealResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
