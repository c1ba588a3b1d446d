/*
 * Binds the rows of a to-do list. Each row shows a task name and either an action button or a
 * status label chosen by the string Status, and the button opens BacklogDetailActivity for that
 * task. The hosting Activity is used both to build the Intent and to start it.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.BacklogDetailActivity;
import com.pelretor.yun.model.me.BacklogListBean;

public class BacklogAdapter extends BaseQuickAdapter<BacklogListBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public BacklogAdapter(Activity activity){
        super(R.layout.item_backlog);
        this.activity = activity;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BacklogListBean.DataBean item) {

        TextView taskText = holder.getView(R.id.textType);
        TextView tvFunction = holder.getView(R.id.tvFunction);
        TextView tvOpinionStatus = holder.getView(R.id.tvOpinionStatus);

        taskText.setText(item.TaskName);
        // "0" is pending and shows the action button. "1", "2" and "3" hide the button and show
        // the agreed, refused or expired label. Any other value leaves both views as a recycled
        // row had them. Status must be non-null.
        if (item.Status.equals("0")) {
            tvFunction.setVisibility(View.VISIBLE);
            tvOpinionStatus.setVisibility(View.GONE);
        } else if (item.Status.equals("1")) {
            tvOpinionStatus.setVisibility(View.VISIBLE);
            tvOpinionStatus.setText("已同意");
            tvFunction.setVisibility(View.GONE);
        } else if (item.Status.equals("2")) {
            tvOpinionStatus.setVisibility(View.VISIBLE);
            tvOpinionStatus.setText("已拒绝");
            tvFunction.setVisibility(View.GONE);

        } else if (item.Status.equals("3")) {
            tvOpinionStatus.setVisibility(View.VISIBLE);
            tvOpinionStatus.setText("已过期");
            tvFunction.setVisibility(View.GONE);
        }

        // The listener is set on every row but can only be tapped where Status "0" made the button
        // visible. The detail screen gets Id as "id" and ApplyGuid as "QualificationApprovalId".
        tvFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(activity, BacklogDetailActivity.class);
                intent1.putExtra("id", item.Id);
                intent1.putExtra("QualificationApprovalId", item.ApplyGuid);
                activity.startActivity(intent1);
            }
        });
    }
}
