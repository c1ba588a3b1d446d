/*
 * Binds certificate items in a caller-chosen layout, giving each row's ll_cyzglist a negative top
 * margin. It reuses the bound-listener type declared in MyCertificatesAdapter to fill in the rest
 * of each row.
 */
package com.pelretor.yun.adapter.work;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.MyCertificatesAdapter;
import com.pelretor.yun.model.me.MyCertificatesbean;
import com.pelretor.yun.utils.Utils;

public class EjUserDetailAdapter extends BaseQuickAdapter<MyCertificatesbean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    MyCertificatesAdapter.OnCertificateBoundListener listener;

    public EjUserDetailAdapter(Activity activity, int layoutResId, MyCertificatesAdapter.OnCertificateBoundListener listener) {
        super(layoutResId);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCertificatesbean item) {

        LinearLayout linearLayout = helper.getView(R.id.ll_cyzglist);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout position 0 gets a 10dp upward shift; every other row gets 15dp.
        if (helper.getLayoutPosition() != 0) {
            params.topMargin = Utils.dip2px(activity, -15);
        } else {
            params.topMargin = Utils.dip2px(activity, -10);
        }
        linearLayout.setLayoutParams(params);
        // Delegates the remaining view binding to the listener after the margin is applied.
        listener.onCertificateBound(helper, item);
    }
}
