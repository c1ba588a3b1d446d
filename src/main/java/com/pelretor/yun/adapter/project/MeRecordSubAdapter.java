/*
 * Binds MeRecordModel rows into a layout the caller chooses and adjusts only spacing. Every row
 * after the first gets a negative top margin, so it overlaps the row above, while the first stays
 * flush. No model field is written by this adapter itself.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.qualifications.MeRecordModel;
import com.pelretor.yun.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class MeRecordSubAdapter extends BaseQuickAdapter<MeRecordModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;

    /**
     * id is the item layout resource; it must contain a LinearLayout with id parentItemLL.
     */
    public MeRecordSubAdapter(Activity homeActivity,int id) {
        super(id);
        activity = homeActivity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MeRecordModel m) {
        LinearLayout layout = helper.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Position 0 keeps a zero margin; positions 1 and up get the -10 value, so, for example,
        // row 3 is pulled up onto row 2.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -10);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0);
        }
        layout.setLayoutParams(layoutParams);
    }
}
