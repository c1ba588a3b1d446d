/*
 * Binds SpfbqkChildModel rows to xm_spqkfb_item cards, writing PrjName, KeyNumGather, PhaseName,
 * RefreshTime and OpState into the card's text views. Cards after the first overlap the one above
 * through a negative top margin; the first sits flush.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.project.SpfbqkChildModel;
import com.pelretor.yun.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class SpfbqkAdapter  extends BaseQuickAdapter<SpfbqkChildModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    public SpfbqkAdapter(Activity activity) {
        super(R.layout.xm_spqkfb_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SpfbqkChildModel m) {
        LinearLayout layout = helper.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Position 0 gets margin 0, and every later position gets the -15 value, so the second
        // card starts above the first card's bottom edge.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -15);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0);
        }
        layout.setLayoutParams(layoutParams);
        // All five texts are set on every bind because the holder may be reused for another model.
        helper.setText(R.id.titleTv,m.PrjName);
        helper.setText(R.id.bndhTv,m.KeyNumGather);
        helper.setText(R.id.sjmcTv,m.PhaseName);
        helper.setText(R.id.slrqTv,m.RefreshTime);
        helper.setText(R.id.bjztTv,m.OpState);
    }

}
