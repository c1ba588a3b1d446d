/*
 * Supplies the data for a ViewPager bound through the binding-collection adapter: three
 * ItemViewModel pages, each inflated from item_viewpager with the item set as the viewModel
 * variable, plus a title provider and a page-change command that shows the new index in a toast.
 * The constructor fills the list, so the pages already exist when the view binds to it.
 */
package com.pelretor.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.pelretor.home.BR;
import com.pelretor.home.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewPagerViewModel extends BaseViewModel {
    //UI事件
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    //Item集合
    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    //给ViewPager添加ItemBinding
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_viewpager);
    //ViewPager的切换事件
    public BindingCommand<Integer> pageChangeCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            ToastUtils.showShort("ViewPager切换：" + integer);
        }
    });
    //ViewPager的页面标题
    public final BindingViewPagerAdapter.PageTitles<ItemViewModel> pageTitleProvider = new BindingViewPagerAdapter.PageTitles<ItemViewModel>() {
        @Override
        public CharSequence getPageTitle(int position, ItemViewModel object) {
            // Titles use the zero-based position while the page text counts from one, so position
            // 0 is titled 条目0 and holds 第1个页面.
            return "条目" + position;
        }
    };

    public ViewPagerViewModel(@NonNull Application application) {
        super(application);
        //添加ViewPager的数据
        for (int i = 1; i <= 3; i++) {
            // Each page receives this view model as its first constructor argument.
            ItemViewModel itemViewModel = new ItemViewModel(this, "第" + i + "个页面");
            items.add(itemViewModel);
        }
    }
}
