/*
 * Binds organisation entries, showing each one's name and credit code, with a 10dp gap above every
 * row except the first.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.OrgInfo;
import com.pelretor.yun.utils.Utils;

public class OrgInfoListAdapter extends BaseQuickAdapter<OrgInfo.DataBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    /**
     * Passes 0 as the layout id to the base adapter.
     */
    protected OrgInfoListAdapter() {
        super(0);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrgInfo.DataBean item) {

        LinearLayout linearLayout= helper.getView(R.id.rootLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin here is positive, unlike the overlapping negative margins of the other row
        // adapters, so rows after the first sit 10dp below their predecessor.
        if (helper.getLayoutPosition()!=0)
            layoutParams.topMargin= Utils.dip2px(activity,10);
        else
            layoutParams.topMargin= Utils.dip2px(activity,0);

        TextView tvOrgName = helper.getView(R.id.tv_org_name);
        TextView tvCreditCode = helper.getView(R.id.tv_credit_code);
        // Fields are shown as they are; a null value leaves the TextView empty.
        tvOrgName.setText(item.org_name);
        tvCreditCode.setText(item.credit_code);



        linearLayout.setLayoutParams(layoutParams);

    }
}
