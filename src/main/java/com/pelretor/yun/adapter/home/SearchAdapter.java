/*
 * Lays out SearchBean rows from a layout chosen by the caller. The adapter sets only the overlap
 * margin itself, then hands each holder and bean to an IFourMain callback that fills in the row's
 * content.
 */
package com.pelretor.yun.adapter.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.SearchBean;
import com.pelretor.yun.utils.Utils;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Called on every bind, so it must be set for convert to complete.
     */
    IFourMain listener;

    public SearchAdapter(int layoutResId,  IFourMain listener) {
        super(layoutResId);
        this.listener=listener;

    }

    /**
     * The first row gets -10 rather than 0, so it also shifts up a little; later rows get -15.
     * Both values go through Utils.dip2px with the adapter's own context.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchBean bean) {
        LinearLayout parentItemLL = holder.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams  =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(holder.getLayoutPosition()!=0){
            layoutParams.topMargin= Utils.dip2px(getContext(),-15.0F);
        }else{
            layoutParams.topMargin=Utils.dip2px(getContext(),-10.0F);
        }

        parentItemLL.setLayoutParams(layoutParams);
        // 回调给调用方显示
        listener.callBack(holder,bean);



    }

    /**
     * Implemented by the caller. Each call arrives after the margin is applied, so it only needs
     * to set views through the holder.
     */
    public static interface IFourMain{
        public void callBack(BaseViewHolder holder, SearchBean bean);
    }

}
