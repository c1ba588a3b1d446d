/*
 * Binds each permit number string from ExamineAdapter's split list into the sgxkCode text view,
 * logging a separator line on every bind.
 */
package com.pelretor.yun.adapter.me.safe;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.MyLog;

public class ExamineContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public ExamineContentAdapter() {
        super(R.layout.item_sgxknum);
    }


    @Override
    protected void convert(BaseViewHolder helper, final String content) {
        TextView sgxkCode = helper.getView(R.id.sgxkCode);

        sgxkCode.setText(content);
        MyLog.e("===================");
    }

}
