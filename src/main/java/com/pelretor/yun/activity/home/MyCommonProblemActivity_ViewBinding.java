/*
 * Looks up the tab strip, title text and pager of MyCommonProblemActivity by id, stores them in
 * the activity's fields, and clears them again in unbind. findRequiredViewAsType throws when an id
 * is absent or the view has another type, so a layout change shows up at bind time.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;

public class MyCommonProblemActivity_ViewBinding implements Unbinder {
  private MyCommonProblemActivity target;

  @UiThread
  public MyCommonProblemActivity_ViewBinding(MyCommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommonProblemActivity_ViewBinding(final MyCommonProblemActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommonProblemActivity target = this.target;
    // A second unbind throws, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tooBarTitleTv = null;
    target.viewPager = null;
  }
}
