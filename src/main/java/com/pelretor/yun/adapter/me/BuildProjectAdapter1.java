/*
 * Shows FourDetailDownChildModel items with the same me_build_project_item layout and spacing used
 * for FourKuDetailHeadModel rows. Only the model type differs. Each bind sets the overlap margin
 * first, then passes the holder and model to the IFourMain listener, which fills the row.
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

public class BuildProjectAdapter1  extends BaseQuickAdapter<FourDetailDownChildModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Required callback for content; convert calls it on every row.
     */
    IFourMain listener;

    public BuildProjectAdapter1(Activity activity, IFourMain listener) {
        super(R.layout.me_build_project_item);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Position 0 keeps a zero top margin, and each later row is lifted by -15 through
     * Utils.dip2px. New params are built every time because holders are reused across positions.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder,FourDetailDownChildModel model) {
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
     * Takes this adapter's child model type; it is separate from the interface of the same name in
     * BuildProjectAdapter.
     */
    public static interface IFourMain{
        public void callBack(BaseViewHolder holder, FourDetailDownChildModel model);
    }
}
