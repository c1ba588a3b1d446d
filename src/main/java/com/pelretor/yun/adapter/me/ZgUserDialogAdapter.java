/*
 * Binds user entries for a picker, showing RealName and Tel, and reports the tapped bean to the
 * listener given at construction. Rows after the first overlap the row above by 15dp through a
 * negative top margin, while the first row gets a 10dp gap.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.ZgUserBean;
import com.pelretor.yun.utils.Utils;

public class ZgUserDialogAdapter extends BaseQuickAdapter<ZgUserBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Called without a null check in onClick, so it must be non-null for taps to work.
     */
    OnUserSelectListener listener;

    Activity activity;

    public ZgUserDialogAdapter(Activity activity, OnUserSelectListener listener) {
        super(R.layout.item_userzg);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZgUserBean.DataBean bean) {

        LinearLayout topLayout = helper.getView(R.id.top_layout);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are computed from getContext() of the base adapter rather than the stored
        // activity.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(getContext(), -15);
        } else {
            layoutParams.topMargin = Utils.dip2px(getContext(), 10);
        }
        topLayout.setLayoutParams(layoutParams);

        TextView nameTv = helper.getView(R.id.name);
        nameTv.setText(bean.RealName);
        LinearLayout itemTv = helper.getView(R.id.item_layout);
        TextView number = helper.getView(R.id.number);
        number.setText(bean.Tel);

        // The whole item_layout is the tap target, and the bean passed is the one bound in this
        // call, so a recycled row reports its current entry.
        itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserSelected(bean);
            }
        });
    }

    public interface OnUserSelectListener {
        void onUserSelected(ZgUserBean.DataBean bean);
    }
}
