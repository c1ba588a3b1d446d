/*
 * Binds suggestion items in a caller-chosen layout, pulling each row's ll_cyzglist up with a
 * negative top margin. All other per-item binding is delegated to the callback passed in.
 */
package com.pelretor.yun.adapter.work;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.MySuggestBean;
import com.pelretor.yun.utils.Utils;

public class EjDeclarationAdapter extends BaseQuickAdapter<MySuggestBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Called once per bind, after the margin is set.
     */
    EjDeclarationConvertCallback listener;

    public EjDeclarationAdapter(Activity activity, int layoutResId, EjDeclarationConvertCallback listener) {
        super(layoutResId);
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MySuggestBean.DataBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_cyzglist);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row at layout position 0 is shifted up by 10dp and every later row by 15dp,
        // converted to pixels with Utils.dip2px.
        if (helper.getLayoutPosition() != 0) {
            params.topMargin = Utils.dip2px(activity, -15);
        } else {
            params.topMargin = Utils.dip2px(activity, -10);
        }
        // New params are set on every bind, so recycled rows never keep another position's margin.
        linearLayout.setLayoutParams(params);
        listener.onConvert(helper, item);
    }

    /**
     * Implemented by the caller to fill the row's views for one item.
     */
    public interface EjDeclarationConvertCallback {
        void onConvert(BaseViewHolder helper, MySuggestBean.DataBean item);
    }
}
