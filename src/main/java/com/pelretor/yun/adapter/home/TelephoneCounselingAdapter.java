/*
 * Reuses the item_mycommonproblem layout to list TelephoneCounselingBean.DataBean entries, writing
 * each title into tv_result. It adds no click handling and no margin changes.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.TelephoneCounselingBean;

public class TelephoneCounselingAdapter extends BaseQuickAdapter<TelephoneCounselingBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {


    Activity activity;

    public TelephoneCounselingAdapter(Activity activity) {
        super(R.layout.item_mycommonproblem);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder holder, TelephoneCounselingBean.DataBean
            bean) {

        TextView tv_result= (TextView) holder.getView(R.id.tv_result);
        // This is the same view id that MyCommonProblemAdapter fills with a question, because both
        // adapters use one row layout.
        tv_result.setText(bean.title);
    }



}
