/*
 * Looks up MyBacklogActivity's TabLayout, ViewPager and toolbar title and assigns them to the
 * activity's fields, which unbind sets back to null.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;

public class MyBacklogActivity_ViewBinding implements Unbinder {
  private MyBacklogActivity target;

  /**
   * Binds against the window's decor view, so call it only after the content layout is in place.
   */
  @UiThread
  public MyBacklogActivity_ViewBinding(MyBacklogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBacklogActivity_ViewBinding(MyBacklogActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBacklogActivity target = this.target;
    // Makes unbind single-use for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tooBarTitleTv = null;
  }
}
