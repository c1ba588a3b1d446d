/*
 * Multi-type list adapter over MoreModel where each row type is inflated from its own layout. The
 * adapter also acts as its own item and child click listener and answers each click with a short
 * toast.
 */
package com.pelretor.yun.adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.MoreModel;

import java.util.List;

public class MoreLayoutAdapter extends BaseMultiItemQuickAdapter<MoreModel, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    public MoreLayoutAdapter(List<MoreModel> data) {
        super(data);
        // Types 1 and 2 are the only ones mapped to a layout, so a MoreModel reporting any other
        // type has no registered layout.
        addItemType(1, R.layout.item_click_view);
        addItemType(2, R.layout.bottom_button);
        //添加childView点击监听器
        addChildClickViewIds(R.id.btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreModel item) {
        helper.getItemViewType();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //点击childView事件
        ToastUtils.showShort("childView click");
    }

    /**
     * The position in the toast is the zero-based adapter position as passed in.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //嵌套的RecycleView的点击事件
        ToastUtils.showShort("嵌套RecycleView item 收到: 点击了第 " + position + " 一次");
    }
}
