/*
 * initView only sets the title and hooks the edit button. onResume reads the supervisor record
 * from UtilsDao and writes its fields into six text views each time the screen comes to the front,
 * so changes saved elsewhere appear on return.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.widget.TextView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;

/**
 * The signed-in supervisor's information, as stored at login (MeFragment1 opens it from the
 * card at its top); its button edits it in UpdateSupervisorActivity. Shown afresh on each return.
 */
public class ManageInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_info;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tooBarTitleTv)).setText("个人信息");
        // Only opens the edit screen and gets no result back, so this screen relies on onResume to
        // pick up any edits.
        findViewById(R.id.manage_info_update).setOnClickListener(v -> startActivity(new Intent(this, UpdateSupervisorActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ManageDaoBean manage = UtilsDao.queryManageDao();
        // With no stored record the views keep what they already showed, which is the layout's
        // defaults on the first display.
        if (manage == null) {
            return;
        }
        ((TextView) findViewById(R.id.manage_info_name)).setText(manage.getRealName());
        ((TextView) findViewById(R.id.manage_info_tel)).setText(manage.getTel());
        ((TextView) findViewById(R.id.manage_info_org)).setText(manage.getOrgName());
        ((TextView) findViewById(R.id.manage_info_department)).setText(manage.getDepartment());
        ((TextView) findViewById(R.id.manage_info_position)).setText(manage.getPosition());
        ((TextView) findViewById(R.id.manage_info_auth)).setText(Boolean.TRUE.equals(manage.getIsAuthUser()) ? "已实名" : "未实名");
    }
}
