/*
 * Adds a top margin to the container of each FourDetailBean row and passes the rest of the binding
 * to BindCallback. The only constructor is protected and passes 0 as the layout id. activity and
 * bindCallback are never assigned here, so subclass or same-package code must set them before any
 * bind. The first row gets -10 dp and each later row -15 dp.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.FourDetailBean;
import com.pelretor.yun.utils.Utils;

public class FourMainDetailAdapters extends BaseQuickAdapter<FourDetailBean, BaseViewHolder>
        implements LoadMoreModule {

    Activity                         activity;
    /**
     * Must be non-null before the first bind; convert calls it even when the row has no margin
     * container.
     */
    FourMainDetailAdapters.BindCallback bindCallback;

    public interface BindCallback {
        void onBind(BaseViewHolder holder, FourDetailBean bean);
    }


    @Override
    protected void convert(BaseViewHolder holder, FourDetailBean
                                   bean) {

        // findView returns null when this id is not in the row, so such rows keep their XML params
        // and skip the margin.
        LinearLayout LinearLayout_item_housesecurity = holder.findView(R.id.LinearLayout_item_housesecurity);
        if (LinearLayout_item_housesecurity != null) {
            LinearLayout.LayoutParams
                    linearLayout_item_HouseSecurity_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (holder.getLayoutPosition() != 0) {
                // Uses activity as the context for the dp conversion, so the field must already be
                // set at this point.
                linearLayout_item_HouseSecurity_params.topMargin = Utils.dip2px(activity, -15);
            } else {
                linearLayout_item_HouseSecurity_params.topMargin = Utils.dip2px(activity, -10);
            }
            LinearLayout_item_housesecurity.setLayoutParams(linearLayout_item_HouseSecurity_params);
        }
        bindCallback.onBind(holder, bean);
    }

    protected FourMainDetailAdapters() {
        super(0);
    }
}
