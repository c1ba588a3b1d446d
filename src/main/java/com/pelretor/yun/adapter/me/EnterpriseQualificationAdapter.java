/*
 * Shows FourDetailDownChildModel items in me_redentials rows. The adapter applies the overlap
 * spacing to each row's parentItemLL and then delegates all content binding to the IFourMain
 * listener supplied at construction. The first row has no offset, and each later one overlaps the
 * row above it.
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
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.pelretor.yun.utils.Utils;

public class EnterpriseQualificationAdapter extends BaseQuickAdapter<FourDetailDownChildModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Fills each row; convert calls it on every bind without checking for null.
     */
    IFourMain listener;

    public EnterpriseQualificationAdapter(Activity activity, IFourMain listener) {
        super(R.layout.me_redentials);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The margin is reset on every bind, to 0 for position 0 and -15 through Utils.dip2px for
     * every other position, so reused holders never keep the wrong offset.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FourDetailDownChildModel model) {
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
     * Callback the host implements to write a model's fields into the row. It runs after the
     * spacing step.
     */
    public static interface IFourMain{
        public void callBack(BaseViewHolder holder, FourDetailDownChildModel model);
    }
}
