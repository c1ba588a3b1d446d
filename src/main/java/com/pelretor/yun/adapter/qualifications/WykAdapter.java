/*
 * Binds WykModel records to a load-more list, showing each item's title and the date part of its
 * SENDDATE, with row backgrounds alternating by position.
 */
package com.pelretor.yun.adapter.qualifications;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.qualifications.WykModel;
import com.pelretor.yun.utils.StringUtils;

public class WykAdapter extends BaseQuickAdapter<WykModel, BaseViewHolder> implements LoadMoreModule {
    public WykAdapter(Activity activity) {
        super(R.layout.zz_wyc_item);
        this.activity=activity;
    }
    /**
     * Held only to read colour resources in convert.
     */
    Activity activity;
    @Override
    protected void convert(BaseViewHolder holder, WykModel item) {
        LinearLayout line = holder.getView(R.id.wycLL);
        // Positions are zero-based, so the second, fourth and later rows at odd positions get the
        // tinted colour and the rest get white. Both branches set a colour, so a recycled row
        // never keeps its old one.
        if (holder.getLayoutPosition() % 2 != 0) {
            line.setBackgroundColor(activity.getResources().getColor(R.color.fF1F7FF));
        } else {
            line.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        holder.setText(R.id.titleTv, item.ShowTitle);
        // Only the text before the first space is shown, e.g. the date part of a date-time. A
        // SENDDATE without a space is shown whole.
        if(StringUtils.isNotEmpty(item.SENDDATE)) {
            int space = item.SENDDATE.indexOf(" ");
            holder.setText(R.id.dateTv, space >= 0 ? item.SENDDATE.substring(0, space) : item.SENDDATE);
        } else {
            // A SENDDATE that fails the isNotEmpty check clears the field instead of leaving a
            // recycled row's previous date.
            holder.setText(R.id.dateTv, "");
        }
    }

}
