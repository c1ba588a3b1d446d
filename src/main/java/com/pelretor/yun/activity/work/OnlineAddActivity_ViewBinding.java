/*
 * Looks up the pager, tab strip and toolbar title for OnlineAddActivity and stores them in the
 * activity's fields. There are no click bindings, so unbind only clears the fields. Each lookup
 * throws an IllegalStateException naming the field if the id is absent or the view has another
 * type.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.MainViewPage;
import com.google.android.material.tabs.TabLayout;

public class OnlineAddActivity_ViewBinding implements Unbinder {
  private OnlineAddActivity target;

  @UiThread
  public OnlineAddActivity_ViewBinding(OnlineAddActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MainViewPage.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAddActivity target = this.target;
    // Unbinding twice throws, because target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.mTabLayout = null;
    target.tooBarTitleTv = null;
  }
}
