/*
 * Binds the rows of a paged list of authorization records. Each row shows a person's name, the
 * organization name and a reformatted creation time, and tapping a row opens
 * AuthListDetailsActivity with the record and the current recordType. setRecordType picks which
 * name field is shown, and it is read again on every bind and on every tap.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.AuthListDetailsActivity;
import com.pelretor.yun.model.me.AuthListBean;
import com.pelretor.yun.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 授权记录
 */
public class AuthListAdapter extends BaseQuickAdapter<AuthListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 1 shows UserRealName and any other value shows RealName. The detail screen receives the same
     * value.
     */
    int recordType = 1;
    Activity activity;


    public AuthListAdapter(Activity activity) {
        super(R.layout.item_auth_record);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthListBean.DataBean item) {
        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row after the first gets a -15 dp top margin so it overlaps the row above. The
        // first row keeps 0 so it is not pulled above the list's top edge.
        if (holder.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -15F);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0F);
        }
        linearLayout.setLayoutParams(layoutParams);

        TextView tvSByName = holder.getView(R.id.tvSByName);
        TextView tvBCOpinionStatus = holder.getView(R.id.tvBCOpinionStatus);

        if (recordType == 1) {
            tvSByName.setText(TextUtils.isEmpty(item.UserRealName) ? "" : item.UserRealName);
        } else {
            tvSByName.setText(TextUtils.isEmpty(item.RealName) ? "" : item.RealName);
        }
        tvBCOpinionStatus.setText(TextUtils.isEmpty(item.OrgName) ? "" : item.OrgName);

        TextView tvOpinionTime = holder.getView(R.id.tvOpinionTime);
        // Parsing and then formatting with the same pattern rewrites the time in that pattern.
        // Parsing reads from the start, so any text after the seconds is dropped. If parsing
        // fails, the time text is cleared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(item.CreateTime);
            String stringDate = sdf.format(date);
            tvOpinionTime.setText(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            tvOpinionTime.setText("");
        }


        View content = holder.getView(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is put straight into the Intent, so DataBean has to be Serializable or
                // Parcelable. recordType is read when the row is tapped, not when it is bound.
                Intent intent = new Intent(activity, AuthListDetailsActivity.class);
                intent.putExtra("AuthListBean", item);
                intent.putExtra("RecordType", recordType);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Only rows bound after this call use the new name field. Rows already on screen change once
     * the adapter rebinds them.
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
