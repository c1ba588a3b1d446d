/*
 * Shows FAQ groups as sections that open and close. Each has a title, an arrow, and a nested
 * RecyclerView that lists the group's Faq entries through CommonProblemItemAdapter. Whether a
 * section is open is kept in item.isOpen on the data bean, so it survives recycling. A tap on the
 * header flips that flag and updates the arrow and list directly, without notifying the adapter.
 * Every bind creates a new layout manager and a new nested adapter for the section.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.CommonProblemBean;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    Activity activity;

    public CommonProblemAdapter(Activity activity) {
        super(R.layout.item_commonproblem);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemBean.DataBean
            item) {
        // The item_commonproblem layout reuses the container id LinearLayout_item_housesecurity.
        // Rows after the first get a 10 dp gap above and the first gets none.
        LinearLayout LinearLayout_item_commonproblem = holder.getView(R.id.LinearLayout_item_housesecurity);
        LinearLayout.LayoutParams LinearLayout_item_commonproblem_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (holder.getLayoutPosition() != 0) {
            LinearLayout_item_commonproblem_params.topMargin = Utils.dip2px(activity, 10);
        }else{
            LinearLayout_item_commonproblem_params.topMargin = Utils.dip2px(activity, 0);
        }
        LinearLayout_item_commonproblem.setLayoutParams(LinearLayout_item_commonproblem_params);

        RecyclerView RecyclerView_commonproblem = (RecyclerView) holder.getView(R.id.RecyclerView_commonproblem);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(item.GroupTitle);
        ImageView img_arrow = holder.getView(R.id.img_arrow);


        // The arrow_down image marks an open section and arrow_up a closed one. The same mapping
        // is used in the click handler below.
        if(item.isOpen){
            img_arrow.setImageResource(R.mipmap.arrow_down);
            RecyclerView_commonproblem.setVisibility(View.VISIBLE);
        }else{
            img_arrow.setImageResource(R.mipmap.arrow_up);
            RecyclerView_commonproblem.setVisibility(View.GONE);
        }


        LinearLayout commonproblem_ll = (LinearLayout) holder.getView(R.id.commonproblem_ll);
        // The listener is replaced on every bind, and its closure holds the bean bound now. A
        // recycled row therefore toggles only its current group.
        commonproblem_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isOpen){
                    item.isOpen = false;
                    img_arrow.setImageResource(R.mipmap.arrow_up);
                    RecyclerView_commonproblem.setVisibility(View.GONE);
                }else {
                    item.isOpen = true;
                    img_arrow.setImageResource(R.mipmap.arrow_down);
                    RecyclerView_commonproblem.setVisibility(View.VISIBLE);
                }
            }
        });

        //初始化commonproblemItemAdapter
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);
        // The item animator must be a DefaultItemAnimator for the cast below to work; turning off
        // change animations stops rows from flashing when they update.
        RecyclerView_commonproblem.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) RecyclerView_commonproblem.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // A new nested adapter per bind drops any nested view state, but each FaqBean keeps its
        // own isOpen flag, so opened answers stay open after rebinding.
        BaseQuickAdapter<CommonProblemBean.DataBean.FaqBean, BaseViewHolder> adapter = new CommonProblemItemAdapter(activity);

        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        RecyclerView_commonproblem.setAdapter(adapter);


        // Sets the whole nested list again on every bind of the group row.
        adapter.setList(item.Faq);

    }


}
