/*
 * Connects the detail screen's fields to the views in its layout, and disconnects them when unbind
 * is called. The constructor looks up each view by id under a root view and stores it in the
 * matching field. unbind clears those fields and can run only once.
 */
package com.pelretor.yun.activity.qualifications;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class WykDetailAct_ViewBinding implements Unbinder {
  private WykDetailAct target;

  @UiThread
  public WykDetailAct_ViewBinding(WykDetailAct target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WykDetailAct_ViewBinding(WykDetailAct target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not a TextView. The quoted field name is used
    // in the error message.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.chuchuTv = Utils.findRequiredViewAsType(source, R.id.chuchuTv, "field 'chuchuTv'", TextView.class);
    target.chuDatetV = Utils.findRequiredViewAsType(source, R.id.chuDatetV, "field 'chuDatetV'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.downTv = Utils.findRequiredViewAsType(source, R.id.downTv, "field 'downTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WykDetailAct target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which makes any further unbind call fail at
    // the check above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.titleTv = null;
    target.chuchuTv = null;
    target.chuDatetV = null;
    target.subTitleTv = null;
    target.contentTv = null;
    target.downTv = null;
  }
}
