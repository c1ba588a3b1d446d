/*
 * Binds the rows of a paged list of approval records. Each row shows the applicant's details and a
 * status badge that depends on Status. When recordType is 0, RoleId 2 rows also get a button that
 * opens a dialog listing the reviewers. For records that are already settled the list comes from
 * fields on the item; for the rest it is fetched from the server. A rejected record can open a
 * dialog with its rejection reason, and a record in status 0 offers a withdraw action that goes to
 * OnRecordActionListener.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.ApprovalBean;
import com.pelretor.yun.model.me.ApprovalPersonBean;
import com.pelretor.yun.model.me.ExamineAppyInfos;
import com.pelretor.yun.utils.MyLog;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 审核记录
 */
public class ApprovalRecordAdapter extends BaseQuickAdapter<ApprovalBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    OnRecordActionListener listener;
    /**
     * 0 turns on the reviewer button handling below. Any other value leaves tv1 as the layout or
     * an earlier bind set it.
     */
    int recordType;
    Activity activity;

    public ApprovalRecordAdapter(OnRecordActionListener listener, int recordType,Activity activity) {
        super(R.layout.item_approval_record);
        this.listener = listener;
        this.recordType = recordType;
        this.activity=activity;
    }

    /**
     * Same code-to-level mapping as the pending-approval list: "002", "003" and "004" get labels
     * and any other code gives an empty string.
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
        // The reviewer button is shown only for RoleId 2 and hidden for other roles.
        if (recordType == 0) {
            TextView tv1 = holder.getView(R.id.tv1);
            if (item.RoleId == 2) {
                tv1.setVisibility(View.VISIBLE);
                //已处理的记录显示最后修改人，其余从服务端查询审核人列表
                if (item.Status == 1 || item.Status == 4 || item.Status == 2 || item.Status == 3) {
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Statuses 1, 2, 3 and 4 already carry the last modifier, so the
                            // dialog is built from LastModifyName and LastModifyTel with no
                            // network call.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ApprovalRecordAdapter.this.activity);
                            String message="真实姓名 ："+ item.LastModifyName+"\n"+"手机号码 ："+ item.LastModifyTel+"\n";
                            builder.setMessage(message);
                            builder.setTitle("审核人信息列表");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                }else {
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request body nests the record id under "Search", giving
                            // {"Search":{"id":<Id>}}.
                            Map<String, Object> param = new HashMap<>();
                            Map<String, Object> id = new HashMap<>();
                            id.put("id", item.Id);
                            param.put("Search", id);
                            MyLog.e(GsonUtils.toJson(param));
                            ApiClient.getInstance(activity).postJson("api/DirectorBusApplyInfo/GetApproverDataList",
                                    GsonUtils.toJson(param), new ApiClient.ResponseCallback() {
                                @Override
                                public void success(String response) throws IOException {
                                    MyLog.e(response);
                                    ApprovalPersonBean approverDataListBean = GsonUtils.fromJson(response, ApprovalPersonBean.class);
                                    // The dialog only appears when the response reports Success.
                                    // Otherwise, and on a network failure, the tap shows nothing.
                                    if (approverDataListBean.Success) {
                                        String message="";
                                        // Each reviewer adds a name line and a phone line to the
                                        // message. An empty list gives a dialog with only the
                                        // title and the button.
                                        for (ApprovalPersonBean.DataBean bean : approverDataListBean.Data) {
                                            String  c="真实姓名 ："+ bean.RealName+"\n"+"手机号码 ："+ bean.Tel+"\n";
                                            message+=c;
                                        }
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ApprovalRecordAdapter.this.activity);
                                        builder.setMessage(message);
                                        builder.setTitle("审核人信息列表");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }

                                }
                                @Override
                                public void failed(IOException e) {

                                }
                            });
                        }
                    });
                }

            } else {
                tv1.setVisibility(View.GONE);
            }
        }
        TextView tvIdNum = holder.getView(R.id.tvIdNum);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        TextView tvRoseName = holder.getView(R.id.tvRoseName);
        TextView tvPeopelName = holder.getView(R.id.tvPeopelName);
        tvPhone.setText(item.Tel);
        tvRoseName.setText(item.RoleName);
        tvPeopelName.setText(item.RealName);
        tvIdNum.setText(TextUtils.isEmpty(item.RealId)?"":(item.RealId.substring(0, 6) + "****" + item.RealId.substring
                (item.RealId.length() - 4)));
        TextView tvPosition = holder.getView(R.id.tvPosition);
        ExamineAppyInfos examineAppyInfo = item.ExamineAppyInfo;
        // If ExamineAppyInfo is null, the dereference throws and the catch shows an empty position
        // instead.
        try {
            tvPosition.setText((TextUtils.isEmpty(examineAppyInfo.Postion)?"":examineAppyInfo.Postion));
        }catch (Exception e){
            tvPosition.setText("");
        }


        TextView tvDate = holder.getView(R.id.tvDate);
        // Drops the last 4 characters of CreateTime, the same trimming as in the pending list.
        // CreateTime must be at least 4 characters long.
        tvDate.setText(item.CreateTime.substring(0, item.CreateTime.length() - 4));

        if (item.RoleId == 2) {
            TextView tvJglb = holder.getView(R.id.tvJglb);
            tvJglb.setText(levelName(examineAppyInfo.JGJB));
            TextView tvXzdw = holder.getView(R.id.tvXzdw);
            tvXzdw.setText(examineAppyInfo.XZQDMNAME);
            TextView tvSsdw = holder.getView(R.id.tvSsdw);
            tvSsdw.setText("湖南省" + (TextUtils.isEmpty(examineAppyInfo.CITYNAME) ? "" : examineAppyInfo.CITYNAME)
                    + (TextUtils.isEmpty(examineAppyInfo.COUNTYNAME) ? "" : examineAppyInfo.COUNTYNAME));
        }
        TextView tvSpyj = holder.getView(R.id.tvSpyj);
        // Shows the LastModifyDescription text as the rejection reason. The button is only visible
        // for Status 3, set below.
        tvSpyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ApprovalRecordAdapter.this.activity);
                String message=(TextUtils.isEmpty(item.LastModifyDescription)?"":item.LastModifyDescription);
                builder.setMessage(message);
                builder.setTitle("否决原因");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        TextView tvStatus = holder.getView(R.id.tvAgree);

        // Status 1 and 4 show the reviewed badge, 3 shows the rejected badge plus the reason
        // button, and 0 shows a clickable withdraw action. Any other status shows a blank badge.
        if (item.Status == 1 || item.Status == 4) {
            tvSpyj.setVisibility(View.GONE);
            tvStatus.setText("已审核");
            tvStatus.setBackgroundResource(R.drawable.button_green);
            tvStatus.setClickable(false);
        } else if (item.Status == 3) {// 已否决
            tvSpyj.setVisibility(View.VISIBLE);
            tvStatus.setText("已否决");
            tvStatus.setClickable(false);
            tvStatus.setBackgroundResource(R.drawable.button_green);

        } else if (item.Status == 0) {
            tvSpyj.setVisibility(View.GONE);
            tvStatus.setText("撤回");
            tvStatus.setClickable(true);
            tvStatus.setBackgroundResource(R.drawable.login);
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Withdrawing sends status "5" to the listener with the item and its holder.
                    listener.onRecordAction(item, holder, "5");
                }
            });
        } else {
            tvSpyj.setVisibility(View.GONE);
            tvStatus.setText("");
            // Clearing the listener keeps a recycled row from firing the withdraw action of a
            // different record.
            tvStatus.setOnClickListener(null);
            tvStatus.setClickable(false);
        }
    }

    public interface OnRecordActionListener {
        void onRecordAction(ApprovalBean.DataBean item, BaseViewHolder holder, String status);
    }
}
