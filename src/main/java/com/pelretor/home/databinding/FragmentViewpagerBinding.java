/*
 * Declares what the view-pager fragment layout binds: a tab strip and a view pager set once by the
 * constructor, and two bindable variables. These are the pager adapter and a ViewPagerViewModel,
 * which the Impl subclass writes and reads when it rebinds.
 */
package com.pelretor.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelretor.home.adapter.ViewPagerBindingAdapter;
import com.pelretor.home.viewmodel.ViewPagerViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewpagerBinding extends ViewDataBinding {
  @Bindable
  protected ViewPagerBindingAdapter adapter;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ViewPagerViewModel viewModel;

  protected FragmentViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that the subclass can also mark the adapter dirty and request a rebind.
   */
  public abstract void setAdapter(@Nullable ViewPagerBindingAdapter adapter);
}
