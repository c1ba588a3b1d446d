/*
 * Binds the project rows of the safety-evaluation list and routes taps on each row to other
 * screens. convert sets a status label, icon and colour from ID and SJZT, then shows XMNAME and
 * BDNAME. It also wires four click targets. The whole row returns the project to the calling
 * activity, but only in mode 2 and only when a permission flag allows it. The other three targets
 * open the basic-information, review-details and log screens. An ID of -1 marks a project that has
 * no evaluation yet, and several branches depend on it.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.ReviewDetailsActivity;
import com.pelretor.yun.activity.me.safe.SafeBasicInformationActivity;
import com.pelretor.yun.activity.me.safe.SafeLogActivity;
import com.pelretor.yun.model.me.safe.SafeListBean;
import com.pelretor.yun.utils.Utils;

/**
 * 安全考评列表适配器
 */
public class SafeListAdapter extends BaseQuickAdapter<SafeListBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Host activity used to convert dp, load resources and start screens; in mode 2 it also
     * receives setResult and finish, so it must be the screen that expects the selected project
     * back.
     */
    Activity activity;
    /**
     * Only the value 2 makes a row tap do anything; the value is also forwarded as the "type"
     * extra to the basic-information screen.
     */
    int mode;

    /**
     * The item_safe_list layout must provide every view id looked up in convert.
     */
    public SafeListAdapter(Activity activity, int mode) {
        super(R.layout.item_safe_list);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SafeListBean.DataBean.ListBean item) {

        LinearLayout ll_item_for_edit_check = helper.getView(R.id.ll_item);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every row except the first gets a -15dp top margin, so it overlaps the card above by
        // 15dp. Both branches set the margin explicitly because recycled holders keep the params
        // of their previous position.
        if (helper.getLayoutPosition() != 0) {
            lp.topMargin = Utils.dip2px(activity, -15);
        } else {
            lp.topMargin = Utils.dip2px(activity, 0);
        }
        ll_item_for_edit_check.setLayoutParams(lp);

        TextView tv_safe_list_name = helper.getView(R.id.tv_safe_list_name);
        TextView tv_safe_list_bd = helper.getView(R.id.tv_safe_list_bd);

        ll_item_for_edit_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In mode 2, a project with an evaluation (ID != -1) is gated by ISEDITQX, and one
                // without (ID == -1) is gated by ISKPQX. Either way, a flag of 1 returns XCSGID,
                // XMNAME and XMTYPE with result code 88 and closes the host. Any other flag value
                // shows a no-permission toast, and in other modes the tap is ignored.
                if (mode == 2 && item.ID != -1) {
                    if (item.ISEDITQX==1) {
                        Intent i = new Intent();
                        i.putExtra("XCSGID", item.XCSGID);
                        i.putExtra("XMNAME", item.XMNAME);
                        i.putExtra("XMTYPE", item.XMTYPE);
                        activity.setResult(88, i);
                        activity.finish();
                    } else {
                        ToastUtils.showShort("无当前项目权限");
                    }
                } else if (mode == 2 && item.ID == -1) {
                    //有考评权限
                    if (item.ISKPQX == 1) {
                        Intent i = new Intent();
                        i.putExtra("XCSGID", item.XCSGID);
                        i.putExtra("XMNAME", item.XMNAME);
                        i.putExtra("XMTYPE", item.XMTYPE);
                        activity.setResult(88, i);
                        activity.finish();
                    }else {
                        ToastUtils.showShort("无当前项目权限");
                    }
                }
            }
        });

        View ll_open_safe_check = helper.getView(R.id.ll_open_safe_check);
        ll_open_safe_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ID is passed as is, so the basic-information screen can receive -1 for a project
                // that has not been evaluated.
                Intent intent = new Intent(activity, SafeBasicInformationActivity.class);
                intent.putExtra("ID", item.ID);
                intent.putExtra("SJZT", item.SJZT);
                intent.putExtra("xmname", item.XMNAME);
                intent.putExtra("XCSGID", item.XCSGID);
                intent.putExtra("type", mode);
                activity.startActivity(intent);
            }
        });

        View ll_review_details = helper.getView(R.id.ll_review_details);
        ll_review_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the log button, this opens whatever the ID, including -1.
                Intent intent = new Intent(activity, ReviewDetailsActivity.class);
                intent.putExtra("ID", item.ID);
                intent.putExtra("XCSGID", item.XCSGID);
                intent.putExtra("SJZT", item.SJZT);

                activity.startActivity(intent);
            }
        });

        View ll_safe_log = helper.getView(R.id.ll_safe_log);
        ll_safe_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log screen needs an existing evaluation; for ID -1 only a toast is shown.
                if (item.ID != -1) {
                    Intent intent = new Intent(activity, SafeLogActivity.class);
                    intent.putExtra("ID", item.ID);
                    intent.putExtra("XCSGID", item.XCSGID);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showShort("当前项目还未开始考评哦！");
                }
            }
        });

        TextView tv_xmpf_status = helper.getView(R.id.tv_xmpf_status);

        // The status is chosen as follows: ID -1 gives grey "not evaluated"; otherwise SJZT 1
        // gives blue "in progress", and any other SJZT gives green "finished". For example, ID 7
        // with SJZT 0 shows finished.
        if (item.ID == -1) {
            //未考评
            Drawable draw = activity.getResources().getDrawable(R.mipmap.icon_xmp_no);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
            // drawable's minimum size before it is attached to the right side.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());

            tv_xmpf_status.setText("未考评");
            tv_xmpf_status.setTextColor(Color.parseColor("#FF999999"));
            tv_xmpf_status.setCompoundDrawables(null, null, draw, null);
            tv_xmpf_status.setCompoundDrawablePadding(5);

        }else{
            if (item.SJZT == 1) {
                //考评中
                Drawable draw = activity.getResources().getDrawable(R.mipmap.icon_xmp_runing);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());

                tv_xmpf_status.setTextColor(Color.parseColor("#FF3474C6"));
                tv_xmpf_status.setText("考评中");
                tv_xmpf_status.setCompoundDrawables(null, null, draw, null);
                tv_xmpf_status.setCompoundDrawablePadding(5);

            } else {
                //已完成
                Drawable draw = activity.getResources().getDrawable(R.mipmap.icon_xmp_finish);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());

                tv_xmpf_status.setTextColor(Color.parseColor("#FF57C285"));
                tv_xmpf_status.setText("已完成");
                tv_xmpf_status.setCompoundDrawables(null, null, draw, null);
                tv_xmpf_status.setCompoundDrawablePadding(5);

            }
        }


        // The name and BD text are set last and on every bind, so recycled rows never keep another
        // project's text.
        tv_safe_list_name.setText(item.XMNAME);
        tv_safe_list_bd.setText(item.BDNAME);
    }
}
