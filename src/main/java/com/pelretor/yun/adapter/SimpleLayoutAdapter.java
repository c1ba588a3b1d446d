/*
 * Single-layout list adapter that shows each Category's name in the template's textView, with
 * LoadMoreModule so the list can page in more items.
 */
package com.pelretor.yun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.Category;

/**
 * Single Layout
 */
public class SimpleLayoutAdapter extends BaseQuickAdapter<Category, BaseViewHolder> implements LoadMoreModule {
    public SimpleLayoutAdapter() {
        super(R.layout.template_single_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        // Rows are recycled, so the text is set on every bind rather than once.
        TextView textView = holder.getView(R.id.textView);
        textView.setText(item.getName());
    }
}
