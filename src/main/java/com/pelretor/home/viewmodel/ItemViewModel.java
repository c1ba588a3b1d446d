package com.pelretor.home.viewmodel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One pager item holding its display text; the parent view model receives the clicks.
 */
public class ItemViewModel extends me.goldze.mvvmhabit.base.ItemViewModel<ViewPagerViewModel> {
    public String text;

    public ItemViewModel(ViewPagerViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }

    /**
     * 子条目的点击事件
     */
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends this item's text, not its position, to the parent view model's messageEvent.
            viewModel.messageEvent.setValue(text);
        }
    });
}
