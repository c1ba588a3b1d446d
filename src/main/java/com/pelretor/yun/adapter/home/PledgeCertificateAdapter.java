/*
 * Binds PledgeCertificateBean.PledgeItemBean items into item_lawrecord rows, setting only the
 * container's top margin and leaving content to BindCallback. The first row gets -10 dp and each
 * later row -15 dp, so later rows are pulled up further over the one above.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.PledgeCertificateBean;
import com.pelretor.yun.utils.Utils;

public class PledgeCertificateAdapter extends BaseQuickAdapter<PledgeCertificateBean.PledgeItemBean, BaseViewHolder>
        implements LoadMoreModule {

    Activity                          activity;
    /**
     * Must be non-null; it is called without a check on every bind.
     */
    PledgeCertificateAdapter.BindCallback bindCallback;

    public interface BindCallback {
        void onBind(BaseViewHolder holder, PledgeCertificateBean.PledgeItemBean bean);
    }


    public PledgeCertificateAdapter(Activity activity, PledgeCertificateAdapter.BindCallback bindCallback) {
        super(R.layout.item_lawrecord);
        this.activity = activity;
        this.bindCallback = bindCallback;
    }

    @Override
    protected void convert(BaseViewHolder holder, PledgeCertificateBean.PledgeItemBean
                                   bean) {

         // In item_lawrecord this container is a RelativeLayout, though its id is
         // LinearLayout_item_housesecurity.
         RelativeLayout LinearLayout_item_lawrecord= holder.getView(R.id.LinearLayout_item_housesecurity);
        LinearLayout.LayoutParams
                linearLayout_item_taxrecord_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (holder.getLayoutPosition() != 0) {
            // The dp conversion uses the adapter's getContext(), which comes from the RecyclerView
            // it is attached to, not the stored activity.
            linearLayout_item_taxrecord_params.topMargin = Utils.dip2px(getContext(), -15);
        }else{
            linearLayout_item_taxrecord_params.topMargin = Utils.dip2px(getContext(), -10);
        }
        // New params on each bind reset both the margin and the size, so a recycled row never
        // keeps the offset from another position.
        LinearLayout_item_lawrecord.setLayoutParams(linearLayout_item_taxrecord_params);

        bindCallback.onBind(holder, bean);

    }

}
