/*
 * Binds ZcfgChildModels rows into the same xm_zcfg_sub_item layout, showing FileName and
 * CreateTime. Rows alternate background color by layout position.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.qualifications.ZcfgChildModels;

import org.jetbrains.annotations.NotNull;

public class ZcfgSubAdapters extends BaseQuickAdapter<ZcfgChildModels, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    public ZcfgSubAdapters(Activity activity) {
        super(R.layout.xm_zcfg_sub_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ZcfgChildModels m) {
        LinearLayout layout = helper.getView(R.id.zcfgLL);
        // Odd positions (second, fourth row, ...) are tinted fF1F7FF and even ones white; both
        // branches set a color so reused holders are repainted.
        if (helper.getLayoutPosition() % 2 != 0) {
            layout.setBackgroundColor(activity.getResources().getColor(R.color.fF1F7FF));
        } else {
            layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.titleTv,m.FileName);
        helper.setText(R.id.dateTv,m.CreateTime);

    }
}
