/*
 * Binds PermittDetailAct's title view and the cyryLL container that the items are added to, and
 * clears both on unbind.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class PermittDetailAct_ViewBinding implements Unbinder {
  private PermittDetailAct target;

  public PermittDetailAct_ViewBinding(PermittDetailAct target) {
    // Searches the decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  public PermittDetailAct_ViewBinding(PermittDetailAct target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing or its view is of another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.cyryLL = Utils.findRequiredViewAsType(source, R.id.cyryLL, "field 'cyryLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermittDetailAct target = this.target;
    // A repeated unbind throws, as target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.cyryLL = null;
  }
}
