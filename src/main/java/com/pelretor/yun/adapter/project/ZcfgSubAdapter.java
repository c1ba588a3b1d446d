/*
 * Binds ZcfgChildModel rows into the xm_zcfg_sub_item layout, showing FileName and CreateTime.
 * Rows are striped: odd layout positions get the fF1F7FF color and even ones white.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.qualifications.ZcfgChildModel;

import org.jetbrains.annotations.NotNull;

public class ZcfgSubAdapter extends BaseQuickAdapter<ZcfgChildModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    public ZcfgSubAdapter(Activity activity) {
        super(R.layout.xm_zcfg_sub_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ZcfgChildModel m) {
        LinearLayout layout = helper.getView(R.id.zcfgLL);
        // Position 0, the first row, is white, 1 is tinted, 2 is white, and so on; both colors are
        // set so a recycled row never keeps the other stripe.
        if (helper.getLayoutPosition() % 2 != 0) {
            layout.setBackgroundColor(activity.getResources().getColor(R.color.fF1F7FF));
        } else {
            layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.titleTv,m.FileName);
        helper.setText(R.id.dateTv,m.CreateTime);
    }
}
