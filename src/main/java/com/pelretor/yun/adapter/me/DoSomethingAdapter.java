/*
 * Binds DoSomethingModel items to me_do_some_thing_item rows. Convert sets only the overlap margin
 * and reads nothing from the model, so each row shows whatever its layout defines. The first row
 * gets a zero margin, and every later row gets a negative one.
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
import com.pelretor.yun.model.me.DoSomethingModel;
import com.pelretor.yun.utils.Utils;

public class DoSomethingAdapter extends BaseQuickAdapter<DoSomethingModel,BaseViewHolder> implements LoadMoreModule {
    /**
     * Context for the margin conversion.
     */
    Activity activity;
    public DoSomethingAdapter(Activity activity){
        super(R.layout.me_do_some_thing_item);
        this.activity=activity;
    }

    /**
     * A recycled holder may come from either branch, so the margin is always reassigned: 0 at
     * position 0, otherwise -15 via Utils.dip2px.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, DoSomethingModel doSomethingModel) {
        LinearLayout parentItemLL = holder.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams  =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(holder.getLayoutPosition()!=0){
            layoutParams.topMargin= Utils.dip2px(activity,-15.0F);
        }else{
            layoutParams.topMargin=Utils.dip2px(activity,0);
        }

        parentItemLL.setLayoutParams(layoutParams);

    }
}
