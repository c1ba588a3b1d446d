/*
 * Shows FourDetailDownChildModel items in me_people rows. Convert applies the overlap margin to
 * parentItemLL, which is 0 for the first row and negative for the rest. It then passes the holder
 * and model to the IFourMain listener, which is responsible for all of the row's visible content.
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

public class PersonnelMessageAdapter extends BaseQuickAdapter<FourDetailDownChildModel,BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Content callback; it must be set before any row is bound.
     */
    IFourMain listener;

    public PersonnelMessageAdapter(Activity activity, IFourMain listener) {
        super(R.layout.me_people);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Params are built anew each bind because holders move between positions. Position 0 gets 0,
     * and any other position gets -15 via Utils.dip2px.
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
     * Declared per adapter, so it is a different type from the other IFourMain interfaces even
     * where the signatures match.
     */
    public static interface IFourMain{
        public void callBack(BaseViewHolder holder, FourDetailDownChildModel model);
    }
}
