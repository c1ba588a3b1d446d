/*
 * Handles a tap on a photo's delete icon. It refuses with a toast unless the adapter's currentUser
 * equals the bean's USERNAME. Otherwise it shows a confirmation dialog whose positive button runs
 * ConfirmDeleteListener and whose negative button runs CancelDeleteListener.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.model.me.safe.DetailsBean;

class DeleteClickListener implements View.OnClickListener {

    final DetailsBean bean;

    final ExamineDetailsAdapter adapter;

    DeleteClickListener(ExamineDetailsAdapter adapter, DetailsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }


    @Override
    public void onClick(View view) {
        // equals is called on currentUser, so the adapter must be given a non-null user for this
        // check to run.
        if (!adapter.currentUser.equals(bean.USERNAME)) {
            ToastUtils.showShort("仅限修改本人提交的数据");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("确认删除？");
        builder.setNegativeButton("取消", new CancelDeleteListener(this));
        builder.setPositiveButton("确定", new ConfirmDeleteListener(this));
        builder.create().show();
    }
}
