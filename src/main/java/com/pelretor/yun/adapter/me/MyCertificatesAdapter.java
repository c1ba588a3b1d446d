/*
 * Binds a paged list of certificates with a layout chosen by the caller. The adapter sets each
 * row's overlapping top margin and then hands the holder and item to OnCertificateBoundListener,
 * which fills in all the row's content.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.MyCertificatesbean;
import com.pelretor.yun.utils.Utils;

public class MyCertificatesAdapter extends BaseQuickAdapter<MyCertificatesbean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    OnCertificateBoundListener listener;
    public MyCertificatesAdapter(Activity activity, int layoutResId,OnCertificateBoundListener listener) {
        super(layoutResId);
        this.activity=activity;
        this.listener=listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyCertificatesbean item) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // Rows after the first overlap the row above by 15 dp. The first row is also pulled up 10
        // dp.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -15F);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, -10F);
        }
        linearLayout.setLayoutParams(layoutParams);
        // This call comes after the margin is set, so the listener can change the layout params
        // again if it needs to.
        listener.onCertificateBound(helper,item);
    }
    public interface OnCertificateBoundListener {
        void onCertificateBound(BaseViewHolder helper, MyCertificatesbean item);
    }
}
