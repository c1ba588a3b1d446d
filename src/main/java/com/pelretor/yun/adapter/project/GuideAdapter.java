/*
 * Binds each GuideChildModel to a row of the xm_guide_item layout, showing only its Name in
 * titleTv; implementing LoadMoreModule lets the list add rows at its end.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.project.GuideChildModel;

import org.jetbrains.annotations.NotNull;

public class GuideAdapter  extends BaseQuickAdapter<GuideChildModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    public GuideAdapter(Activity activity) {
        super(R.layout.xm_guide_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GuideChildModel m) {
        // Rows are recycled, so the text is written on every bind; the holder always shows the
        // model it was last bound to.
        helper.setText(R.id.titleTv,m.Name);
    }

}
