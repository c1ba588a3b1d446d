/*
 * Stand-in for MVVMHabit's base.ItemViewModel (me.goldze.mvvmhabit), which no registry serves (see
 * the README): the view model of one item, which keeps the view model of its list.
 */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
