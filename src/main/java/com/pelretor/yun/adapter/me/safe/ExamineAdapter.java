/*
 * Binds a project list for a picking screen, showing name, construction unit and number for each
 * project. When ISSGXK is 1, the SGXKNUMS string is split on "、" and shown in a nested list
 * through a fresh ExamineContentAdapter; otherwise the nested list is hidden. Tapping a row puts
 * PRJID, XMNAME, PRJTYPENUM, XMNUM and JSNAME into a result intent with code 66 and finishes the
 * activity, so the caller reads the choice in its result callback.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.ExamineBean;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

import java.util.Arrays;
import java.util.List;

public class ExamineAdapter extends BaseQuickAdapter<ExamineBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;

    public ExamineAdapter(Activity activity) {
        super(R.layout.item_safe_pro);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamineBean.DataBean.ListBean bean) {
        LinearLayout topLayout = helper.getView(R.id.top_layout);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topLayout.setLayoutParams(layoutParams);
        TextView project = helper.getView(R.id.project);
        TextView constructionUnit = helper.getView(R.id.tv_construction_unit);
        TextView projectNumber = helper.getView(R.id.project_no);

        project.setText(bean.XMNAME);
        constructionUnit.setText(bean.JSNAME);
        RecyclerView sgxkRecycler = helper.getView(R.id.sgxk_recycler);

        // Each bind replaces the nested layout manager and adapter. For example, SGXKNUMS "A、B"
        // gives two rows, "A" and "B"; a string without the separator gives one row.
        if (bean.ISSGXK == 1) {
            // Clears child views left in a recycled row before the new adapter is attached.
            sgxkRecycler.removeAllViews();
            sgxkRecycler.setVisibility(View.VISIBLE);
            String mTestList = bean.SGXKNUMS;
            String[] arry = mTestList.split("、");
            List<String> list = Arrays.asList(arry);
            sgxkRecycler.setLayoutManager(new WrapContentLinearLayoutManager(activity));
            ((DefaultItemAnimator) sgxkRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            ExamineContentAdapter examineContentAdapter = new ExamineContentAdapter();
            examineContentAdapter.setAnimationEnable(true);
            examineContentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            sgxkRecycler.setAdapter(examineContentAdapter);

            examineContentAdapter.setList(list);
        } else {
            sgxkRecycler.setVisibility(View.GONE);
        }

        projectNumber.setText(bean.XMNUM);
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("PRJID", bean.PRJID);
                intent.putExtra("XMNAME", bean.XMNAME);
                intent.putExtra("PRJTYPENUM", bean.PRJTYPENUM);
                intent.putExtra("XMNUM", bean.XMNUM);
                intent.putExtra("JSNAME", bean.JSNAME);
                // 66 is the result code the caller has to test for; the intent has no action and
                // carries only the extras above.
                activity.setResult(66, intent);
                activity.finish();
            }
        });
    }
}
