/*
 * Looks up OpenIngAct's single toolbar title view by id and clears it on unbind.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class OpenIngAct_ViewBinding implements Unbinder {
  private OpenIngAct target;

  public OpenIngAct_ViewBinding(OpenIngAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenIngAct_ViewBinding(OpenIngAct target, View source) {
    this.target = target;

    // Throws if the id is absent under source or its view is not a TextView.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenIngAct target = this.target;
    // unbind works once; a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
