/*
 * Lays out project message rows with overlapping top margins, using a row layout id supplied by
 * the caller. All content binding is handed to an OnScheduleBindListener, so the adapter itself
 * sets no text and the rows show only what the listener binds.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.ProjectMessageBean;
import com.pelretor.yun.utils.Utils;

public class MyMessageScheduleAdapter extends BaseQuickAdapter<ProjectMessageBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    public MyMessageScheduleAdapter(Activity activity, int layoutResId,OnScheduleBindListener listener) {
        super(layoutResId);
        this.activity=activity;
        this.bindListener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProjectMessageBean.DataBean item) {

        LinearLayout linearLayout= helper.getView(R.id.rootLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first row gets -10dp and each later row -15dp, so every card overlaps its
        // predecessor.
        if (helper.getLayoutPosition()!=0)
            layoutParams.topMargin= Utils.dip2px(activity,-15);
        else
            layoutParams.topMargin= Utils.dip2px(activity,-10);



        linearLayout.setLayoutParams(layoutParams);
        // Runs after the margins are applied, so anything the listener sets on the row takes
        // effect last.
        bindListener.bindItem(helper,item);
    }

    OnScheduleBindListener bindListener;
    public interface OnScheduleBindListener{
        void bindItem(BaseViewHolder helper, ProjectMessageBean.DataBean item);
    }
}
