/*
 * Binds MessageBean items into msg_item rows, writing each bean's title and msg into their text
 * views. Every row after the first is given a negative top margin so it overlaps the row above.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.MessageBean;
import com.pelretor.yun.utils.Utils;

public class MessageItemAdapter extends BaseQuickAdapter<MessageBean,BaseViewHolder> implements LoadMoreModule {
    /**
     * Context used only to convert the margin value.
     */
    Activity activity;
    public MessageItemAdapter(Activity activity){
        super(R.layout.msg_item);
        this.activity=activity;
    }

    /**
     * Params are rebuilt on every bind, so a recycled row takes the margin for its current
     * position: 0 for the first row and -15 through Utils.dip2px for the rest.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageBean messageBean) {

        LinearLayout parentItemLL = holder.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(holder.getLayoutPosition()!=0){
            layoutParams.topMargin= Utils.dip2px(activity,-15.0F);
        }else{
            layoutParams.topMargin=Utils.dip2px(activity,0);
        }
        parentItemLL.setLayoutParams(layoutParams);
        holder.setText(R.id.title,messageBean.title);
        holder.setText(R.id.msg,messageBean.msg);

    }
}
