package com.pelretor.home.adapter;

import com.pelretor.home.viewmodel.ItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

/**
 * The pager adapter of fragment_viewpager: one item_viewpager page per ItemViewModel.
 */
public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ItemViewModel> {
}
