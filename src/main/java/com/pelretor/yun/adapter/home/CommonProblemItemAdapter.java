/*
 * Binds each FaqBean as a question row with an answer that opens and closes when tapped. The open
 * state lives in item.isOpen, so a row redrawn after scrolling keeps it. A tap flips the flag and
 * changes the arrow and the answer's visibility directly, with no adapter notify. Every row,
 * including the first, gets a 10 dp top margin.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.CommonProblemBean;
import com.pelretor.yun.utils.Utils;

public class CommonProblemItemAdapter extends BaseQuickAdapter<CommonProblemBean.DataBean.FaqBean, BaseViewHolder>
        implements LoadMoreModule {

    Activity activity;

    public CommonProblemItemAdapter(Activity activity) {
        super(R.layout.item_commonproblem_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemBean.DataBean.FaqBean
            item) {

        LinearLayout LinearLayout_item_commonproblem_item = holder.getView(R.id.LinearLayout_item_housesecurity);
        LinearLayout.LayoutParams LinearLayout_item_commonproblem_item_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Unlike the group adapter, this margin does not depend on position, so there is also a
        // gap above the first question.
        LinearLayout_item_commonproblem_item_params.topMargin = Utils.dip2px(activity, 10);
        LinearLayout_item_commonproblem_item.setLayoutParams(LinearLayout_item_commonproblem_item_params);

        TextView tv_answer = (TextView) holder.getView(R.id.tv_answer);


        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(item.Question);
        ImageView img_arrow = holder.getView(R.id.img_arrow);
        // The arrow and answer are set from the flag on every bind, so a recycled row never shows
        // the open state of another question.
        if(item.isOpen){
            img_arrow.setImageResource(R.mipmap.arrow_down);
            tv_answer.setVisibility(View.VISIBLE);
        }else{
            img_arrow.setImageResource(R.mipmap.arrow_up);
            tv_answer.setVisibility(View.GONE);
        }
        LinearLayout commonproblem_item_ll = (LinearLayout) holder.getView(R.id.commonproblem_ll);
        // The listener is set again on each bind, so its closure always refers to the bean now in
        // this row.
        commonproblem_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isOpen){
                    item.isOpen = false;
                    img_arrow.setImageResource(R.mipmap.arrow_up);
                    tv_answer.setVisibility(View.GONE);
                }else {
                    item.isOpen = true;
                    img_arrow.setImageResource(R.mipmap.arrow_down);
                    tv_answer.setVisibility(View.VISIBLE);
                }
            }
        });

        // The answer text is set even while hidden, so opening it needs no rebind.
        tv_answer.setText(item.Answer);
        ImageView answer_iv = (ImageView) holder.getView(R.id.answer_iv);
    }


}
