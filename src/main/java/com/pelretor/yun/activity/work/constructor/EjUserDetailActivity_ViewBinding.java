/*
 * Binds EjUserDetailActivity's title text, view pager and tab layout to views found by id, either
 * in the activity's window or in a given root. unbind sets all three to null. The constructors
 * must run on the UI thread before the activity reads these fields.
 */
package com.pelretor.yun.activity.work.constructor;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;

public class EjUserDetailActivity_ViewBinding implements Unbinder {
  private EjUserDetailActivity target;

  @UiThread
  public EjUserDetailActivity_ViewBinding(EjUserDetailActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EjUserDetailActivity_ViewBinding(EjUserDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different type, so a
    // broken layout fails at bind time.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EjUserDetailActivity target = this.target;
    // A second unbind throws; target becoming null on the next line is what marks the binding as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
