/*
 * Binds a RectificationDetailActivity's toolbar title, tab strip, view pager, four project text
 * views and a recycler view, then releases all eight in unbind. The title is looked up under
 * too_bar_title_tv, so the layout must use that id. Every lookup is required, and a layout lacking
 * any one of them makes the constructor throw, leaving fields bound up to that point set.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.google.android.material.tabs.TabLayout;

public class RectificationDetailActivity_ViewBinding implements Unbinder {
  private RectificationDetailActivity target;

  @UiThread
  public RectificationDetailActivity_ViewBinding(RectificationDetailActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    // The view under tabLayout must be a Material TabLayout; the description string only names the
    // field in the error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xm_name = Utils.findRequiredViewAsType(source, R.id.xm_name, "field 'xm_name'", TextView.class);
    target.xm_person = Utils.findRequiredViewAsType(source, R.id.xm_person, "field 'xm_person'", TextView.class);
    target.xm_num = Utils.findRequiredViewAsType(source, R.id.xm_num, "field 'xm_num'", TextView.class);
    target.xm_zt = Utils.findRequiredViewAsType(source, R.id.xm_zt, "field 'xm_zt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationDetailActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.xm_name = null;
    target.xm_person = null;
    target.xm_num = null;
    target.xm_zt = null;
    target.recyclerview = null;
  }
}
