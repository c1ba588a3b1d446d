/*
 * Binds account record entries into a fixed row layout, copying their fields into text views and
 * turning the Status code into a coloured label. Unlike the other adapters here, it has no
 * load-more support and sets no margins.
 */
package com.pelretor.yun.adapter.me;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.AccountBackBean;

public class RecordsListAdapter extends BaseQuickAdapter<AccountBackBean.DataBean, BaseViewHolder> {
    public RecordsListAdapter() {
        super(R.layout.account_back_records_list_item);
    }

    //设置数据
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AccountBackBean.DataBean dataBean) {

        TextView company = baseViewHolder.getView(R.id.tv_company);
        TextView number = baseViewHolder.getView(R.id.tv_number);
        TextView name = baseViewHolder.getView(R.id.tv_document);
        TextView unicode = baseViewHolder.getView(R.id.tv_unicode);
        TextView manager = baseViewHolder.getView(R.id.tv_manager);
        TextView organization = baseViewHolder.getView(R.id.tv_organization);
        TextView register = baseViewHolder.getView(R.id.tv_register);
        TextView recordstatus = baseViewHolder.getView(R.id.tv_recordstatus);
        TextView tel = baseViewHolder.getView(R.id.tv_tel);
        TextView date = baseViewHolder.getView(R.id.tv_date);
        TextView status = baseViewHolder.getView(R.id.tv_status);
        // The view ids do not follow the bean fields: tv_company shows RecId, tv_number shows Id
        // and tv_document shows OrgName.
        company.setText(dataBean.RecId);
        number.setText(dataBean.Id);
        name.setText(dataBean.OrgName);
        unicode.setText(dataBean.CreditCode);
        // ApplicationFrom must be non-null. "0" picks the first of two fixed source labels, and
        // any other value picks the second.
        organization.setText(dataBean.ApplicationFrom.equals("0")?"湘建云APP":"智慧住建云");
        // "0" (created), "1" (approved) and "3" (awaiting manual review) are shown in blue, while
        // "2" (rejected) is red and appends Remark. Any other code leaves the view's previous text
        // and colour.
        switch (dataBean.Status){
            case "0":
                status.setText("创建");
                status.setTextColor(Color.BLUE);
                break;
            case "1":
                status.setText("审核通过");
                status.setTextColor(Color.BLUE);
                break;
            case "2":
                status.setText("被否决:"+ dataBean.Remark);
                status.setTextColor(Color.RED);
                break;
            case "3":
                status.setText("等待人工审核");
                status.setTextColor(Color.BLUE);
                break;

        }


        manager.setText(dataBean.UserealName);
        register.setText(dataBean.Idcode);
        tel.setText(dataBean.Tel);
        // CreateDate must have at least 19 characters, and only the first 19 are shown.
        date.setText(dataBean.CreateDate.substring(0,19));

    }

}
