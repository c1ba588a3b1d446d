/*
 * Holds SpecialBean.DataBean items with no per-item binding: convert leaves each row exactly as
 * inflated.
 */
package com.pelretor.yun.adapter.work;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.model.work.SpecialBean;

public class WorkSpecialAdapter extends BaseQuickAdapter<SpecialBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    protected WorkSpecialAdapter() {
        // Passes 0 as the layout resource id. The protected constructor limits creation to this
        // package and subclasses.
        super(0);
    }
    @Override
    protected void convert(BaseViewHolder helper, SpecialBean.DataBean item) {

    }
}
