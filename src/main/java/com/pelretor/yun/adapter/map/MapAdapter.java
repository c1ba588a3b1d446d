/*
 * Lays out MapBean rows from a layout passed in by the caller. The adapter applies an
 * upward-shifting top margin to each row's parentItemLL and delegates all content binding to an
 * IFourMain callback.
 */
package com.pelretor.yun.adapter.map;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.map.MapBean;
import com.pelretor.yun.utils.Utils;

public class MapAdapter extends BaseQuickAdapter<MapBean,BaseViewHolder> implements LoadMoreModule {
    /**
     * Invoked once per bind after the margin is set; convert calls it without a null check.
     */
    IFourMain listener;
    Activity activity;

    public MapAdapter(Activity activity,int layoutResId, IFourMain listener) {
        super(layoutResId);
        this.activity=activity;
        this.listener=listener;
    }

    /**
     * Position 0 is shifted by -10 and every other position by -15, both through Utils.dip2px
     * using getContext(). The params are replaced on every bind so recycled rows do not keep a
     * stale margin.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MapBean bean) {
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
     * Caller-side hook that writes a MapBean's fields into the holder's views.
     */
    public static interface IFourMain{
        public void callBack(BaseViewHolder holder, MapBean bean);
    }
}
