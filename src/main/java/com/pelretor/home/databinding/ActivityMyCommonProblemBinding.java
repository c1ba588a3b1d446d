/*
 * Declares the view handles of the common-problem screen: a tab strip, a view pager and the nested
 * title-bar binding. The constructor sets each one once, from values its Impl subclass takes out
 * of the inflated layout.
 */
package com.pelretor.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelretor.base.databinding.MyTitleBarBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyTitleBarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMyCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, MyTitleBarBinding titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
