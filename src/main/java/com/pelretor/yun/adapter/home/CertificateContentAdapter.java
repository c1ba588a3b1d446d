/*
 * Binds ScanDataBean.DataBean items into item_housesecurity rows. The adapter itself sets only the
 * container's top margin and leaves all content to the BindCallback. Every row after the first
 * gets a top margin of -15 dp, which pulls it up over the row above, and the first row gets 0.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.ScanDataBean;
import com.pelretor.yun.utils.Utils;

public class CertificateContentAdapter extends BaseQuickAdapter<ScanDataBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    Activity                                                         activity;
    /**
     * Must be non-null; convert calls it on every bind with no check.
     */
    CertificateContentAdapter.BindCallback bindCallback;

    public interface BindCallback {
        void onBind(BaseViewHolder holder, ScanDataBean.DataBean bean);
    }


    public CertificateContentAdapter(Activity activity, CertificateContentAdapter.BindCallback bindCallback) {
        super(R.layout.item_housesecurity);
        this.activity = activity;
        this.bindCallback = bindCallback;

    }

    @Override
    protected void convert(BaseViewHolder holder, ScanDataBean.DataBean
            bean) {

        LinearLayout LinearLayout_item_housesecurity = holder.getView(R.id.LinearLayout_item_housesecurity);
        LinearLayout.LayoutParams
                linearLayout_item_HouseSecurity_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both branches set the margin on a new params object. Otherwise a recycled view could
        // keep the margin from the position it showed before.
        if (holder.getLayoutPosition() != 0) {
            linearLayout_item_HouseSecurity_params.topMargin = Utils.dip2px(activity, -15);
        }else{
            linearLayout_item_HouseSecurity_params.topMargin = Utils.dip2px(activity, 0);
        }
        // This replaces the container's params from the XML, so its size becomes MATCH_PARENT by
        // WRAP_CONTENT and its other margins become 0.
        LinearLayout_item_housesecurity.setLayoutParams(linearLayout_item_HouseSecurity_params);


        // Runs after the margin is set, so the callback can still change the layout.
        bindCallback.onBind(holder, bean);

    }


}
