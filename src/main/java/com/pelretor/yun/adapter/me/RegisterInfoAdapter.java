/*
 * Shows FourKuDetailHeadModel items in me_register_info_item rows. Each bind first sets
 * parentItemLL's top margin, so that rows after the first overlap the one above. It then hands the
 * holder and model to the IFourMain listener, which fills in the row's views.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.FourKuDetailHeadModel;
import com.pelretor.yun.utils.Utils;

public class RegisterInfoAdapter extends BaseQuickAdapter<FourKuDetailHeadModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Required for every bind; convert calls it unconditionally after setting the margin.
     */
    IFourMain listener;

    public RegisterInfoAdapter(Activity activity, IFourMain listener) {
        super(R.layout.me_register_info_item);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Position 0 keeps a zero margin, and later positions are raised by -15 through Utils.dip2px.
     * The params are rebuilt each time so a recycled row takes the value for its current position.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FourKuDetailHeadModel model) {
        LinearLayout parentItemLL = holder.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams  =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(holder.getLayoutPosition()!=0){
            layoutParams.topMargin= Utils.dip2px(activity,-15.0F);
        }else{
            layoutParams.topMargin=Utils.dip2px(activity,0);
        }

        parentItemLL.setLayoutParams(layoutParams);
        // 回调给调用方显示
        listener.callBack(holder,model);


    }

    /**
     * Hosting screens implement this to bind a model's fields. It is called once per bound row,
     * after the spacing is applied.
     */
    public static interface IFourMain{
        public void callBack(BaseViewHolder holder, FourKuDetailHeadModel model);
    }
}
