/*
 * Binds the rows of a paged list of pending approval requests. Each row shows the applicant's
 * role, name, masked ID number, phone, position and request time, and for RoleId 2 it also shows
 * the supervision level, the administrative unit and the owning area. The agree and reject buttons
 * send the item, its holder, a status code and a reason to OnApprovalActionListener. The listener
 * decides what to do with them, such as calling the server and updating the list.
 */
package com.pelretor.yun.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.ApprovalBean;
import com.pelretor.yun.model.me.ExamineAppyInfos;

public class ApprovalAdapter extends BaseQuickAdapter<ApprovalBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    OnApprovalActionListener listener;

    public ApprovalAdapter(OnApprovalActionListener listener) {
        super(R.layout.item_approval);
        this.listener = listener;
    }

    /**
     * Maps the JGJB code "002", "003" or "004" to the province, city/prefecture or district/county
     * level label. Any other code gives an empty string. A null code makes the switch throw.
     */
    private String levelName(String jgjb) {
        String levelName = "";
        switch (jgjb) {
            case "002":
                levelName = "省级";
                break;
            case "003":
                levelName = "市州级";
                break;
            case "004":
                levelName = "区县级";
                break;
            default:
                break;
        }
        return levelName;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApprovalBean.DataBean item) {
        TextView tvNum = holder.getView(R.id.tvNum);
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        TextView tvRoseName = holder.getView(R.id.tvRoseName);
        TextView tvPeopelName = holder.getView(R.id.tvPeopelName);
        TextView tvIdNum = holder.getView(R.id.tvIdNum);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        EditText editText = holder.getView(R.id.editText);
        // Rows are recycled, so the reason box is cleared on every bind. Without this, a reason
        // typed for one request could be sent with another.
        editText.setText("");
        TextView onProjectPosition = holder.getView(R.id.tvPosition);
        String text = (TextUtils.isEmpty(item.ExamineAppyInfo.Postion) ? "" : item.ExamineAppyInfo.Postion);
        ExamineAppyInfos examineAppyInfo = item.ExamineAppyInfo;
        onProjectPosition.setText(text);
        TextView tvDate = holder.getView(R.id.tvDate);
        tvDate.setText(item.CreateTime.substring(0, item.CreateTime.length() - 4));//去掉末尾4个字符
        //显示：监管级别，行政单位，所属单位
        if (item.RoleId == 2) {
            TextView tvJglb = holder.getView(R.id.tvJglb);
            tvJglb.setText(levelName(examineAppyInfo.JGJB));
            TextView tvXzdw = holder.getView(R.id.tvXzdw);
            tvXzdw.setText(examineAppyInfo.XZQDMNAME);
            TextView tvSsdw = holder.getView(R.id.tvSsdw);
            // The owning area is the fixed province prefix followed by the city and county names.
            // An empty name is left out, so a record with only a city shows just the prefix and
            // the city.
            tvSsdw.setText("湖南省" + (TextUtils.isEmpty(examineAppyInfo.CITYNAME) ? "" : examineAppyInfo.CITYNAME)
                    + (TextUtils.isEmpty(examineAppyInfo.COUNTYNAME) ? "" : examineAppyInfo.COUNTYNAME));
        } else {
            // Other roles clear these three fields, so text from a recycled RoleId 2 row does not
            // stay on screen.
            holder.setText(R.id.tvJglb, "");
            holder.setText(R.id.tvXzdw, "");
            holder.setText(R.id.tvSsdw, "");
        }
        tvRoseName.setText(item.RoleName);
        tvPeopelName.setText(item.RealName);
        // Masks the ID so only the first 6 and last 4 characters show. An 18-character ID becomes
        // 6 + "****" + 4. A non-empty value must have at least 6 characters, or substring throws.
        tvIdNum.setText(TextUtils.isEmpty(item.RealId)?"":(item.RealId.substring(0, 6) + "****" + item.RealId.substring(item.RealId.length() - 4)));
        tvPhone.setText(item.Tel);
        TextView tvAgree = holder.getView(R.id.tvAgree);
        TextView tvUnAgree = holder.getView(R.id.tvUnAgree);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing sends status "1" with an empty description.
                listener.onApprovalAction(item, holder, "1", "");
            }
        });
        tvUnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting needs a non-empty reason typed into the row's EditText. Without one a
                // toast asks for it and the listener is not called. With one, status "3" is sent
                // along with the reason.
                String reason = editText.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请输入否决原因");
                } else {
                    listener.onApprovalAction(item, holder, "3", reason);
                }
            }
        });
    }

    /**
     * The holder is passed along with the item so the receiver can change or remove that exact row
     * after the action.
     */
    public interface OnApprovalActionListener {
        void onApprovalAction(ApprovalBean.DataBean item, BaseViewHolder holder, String status, String desc);
    }
}
