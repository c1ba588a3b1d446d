/*
 * Binds each TBZXJCWTINFOBean entry of a RectificationDetailBean list to a card showing a project
 * title, the entry's MARK text, the replying user and the reply date. The title comes from the
 * constructor, so every row shows the same one.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;
import com.pelretor.yun.utils.Utils;

public class RectificationDetailAdapter extends BaseQuickAdapter<RectificationDetailBean.ListBean.TBZXJCWTINFOBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    String title;

    public RectificationDetailAdapter(Activity activity, String title) {
        super(R.layout.item_rectification_three_details);
        this.activity = activity;
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RectificationDetailBean.ListBean.TBZXJCWTINFOBean item) {

        LinearLayout rectificationBg = helper.getView(R.id.rectificationBg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建 LayoutParams 对象
        // Every card gets a negative top margin, -20dp for the first and -15dp for the rest, so
        // each card overlaps whatever sits above it; fresh params on every bind keep a recycled
        // card from carrying the wrong value.
        if (helper.getLayoutPosition() != 0) {
            params.topMargin = Utils.dip2px(activity,-15.0F);
        } else {
            params.topMargin = Utils.dip2px(activity,-20.0F);
        }
        rectificationBg.setLayoutParams(params);


        TextView projectName = helper.getView(R.id.detailProjectName);
        TextView content = helper.getView(R.id.content);
        TextView Reply = helper.getView(R.id.Reply);
        TextView replyDate = helper.getView(R.id.detailReplyDate);

        projectName.setText(title);
        content.setText(item.MARK);
        Reply.setText(item.USERNAME);
        String dateText = item.DATETIME;
        // DATETIME must have at least 10 characters; only that prefix is shown.
        replyDate.setText(dateText.substring(0, 10));
    }
}
