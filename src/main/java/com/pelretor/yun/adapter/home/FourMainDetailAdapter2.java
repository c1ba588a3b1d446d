/*
 * Overlap-margin list adapter over FourDetailDownChildModel from the model package, where the
 * caller's IFourMain callback fills each row after the margin is set.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.model.FourDetailDownChildModel;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.Utils;

public class FourMainDetailAdapter2 extends BaseQuickAdapter<FourDetailDownChildModel, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    IFourMain listener;

    public FourMainDetailAdapter2(Activity activity, int layoutResId, IFourMain listener) {
        super(layoutResId);

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FourDetailDownChildModel m) {


        // The layout passed in is expected to contain parentItemLL, as getView is used here rather
        // than findView.
        LinearLayout parentItemLL = helper.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The first row gets -10 and later rows -15, so every row, the first included, is pulled
        // upward.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -15);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, -10);
        }
        parentItemLL.setLayoutParams(layoutParams);

        // The constructor must supply a non-null listener, since it is called on every bind.
        listener.callBack(helper, m);
    }

    public interface IFourMain {

        void callBack(BaseViewHolder helper, FourDetailDownChildModel m);

    }

}
