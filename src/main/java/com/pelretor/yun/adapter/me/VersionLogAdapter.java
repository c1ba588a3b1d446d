/*
 * Binds version log entries, showing each VersionName after a fixed prefix together with its
 * CreateTime. Every row after the first gets a negative 15dp top margin so it overlaps the row
 * above, while the first row keeps a zero margin.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.VersionLogBean;
import com.pelretor.yun.utils.Utils;

public class VersionLogAdapter extends BaseQuickAdapter<VersionLogBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;

    public VersionLogAdapter(Activity activity) {
        super(R.layout.item_versionlog);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionLogBean.DataBean bean) {
        LinearLayout topLayout = helper.getView(R.id.top_layout);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A negative margin pulls each later row 15dp up over the one above, while the first row
        // stays at 0.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -15);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0);
        }

        TextView versionName = helper.getView(R.id.version_name);
        TextView versionTime = helper.getView(R.id.version_time);
        versionName.setText("湘建云" + bean.VersionName);
        versionTime.setText(bean.CreateTime);
        // New params are built on every bind, so a recycled view never keeps the margin of the row
        // it showed before.
        topLayout.setLayoutParams(layoutParams);


    }
}
