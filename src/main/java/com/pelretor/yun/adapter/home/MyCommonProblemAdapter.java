/*
 * Shows each FaqBean's Question in tv_result of item_mycommonproblem. The rows have no click
 * handling and no margin changes.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.CommonProblemBean;

public class MyCommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean.DataBean.FaqBean, BaseViewHolder>
        implements LoadMoreModule {

    Activity activity;

    public MyCommonProblemAdapter(Activity activity) {
        super(R.layout.item_mycommonproblem);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemBean.DataBean.FaqBean
            item) {

        TextView tv_result= (TextView) holder.getView(R.id.tv_result);
        // Passing null to TextView.setText shows empty text, so a recycled row shows no old
        // question when Question is null.
        tv_result.setText(item.Question);
    }


}
