/*
 * Shows which verification steps the stored account has passed. initView reads the single user
 * record from UtilsDao.queryUserInfoDao and restyles the phone row when the login status is "1",
 * and the face-recognition row too when the login sort is a number above zero. The five TextView
 * fields are assigned by AuthLevelActivity_ViewBinding, so binding must happen before initView
 * touches them.
 */
package com.dorlelix.activity.setting;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 认证等级
 */
@SuppressLint("NonConstantResourceId")
public class AuthLevelActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.status_text_view_1)
    TextView status_text_view_1;
    @BindView(R.id.auth_button_view_1)
    TextView auth_button_view_1;
    @BindView(R.id.status_text_view_2)
    TextView status_text_view_2;
    @BindView(R.id.auth_button_view_2)
    TextView auth_button_view_2;

    /**
     * Extends the base immersion setup with dark status-bar icons and system-window fitting so the
     * page content sits below the status bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();

    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("认证等级");
        // With no stored user both rows keep whatever text and background the layout gives them.
        UserInfoDaoBean infoDaoBean = UtilsDao.queryUserInfoDao();
        if(infoDaoBean != null) {
            String loginstatus = infoDaoBean.getLoginStatus();
            String loginsort = infoDaoBean.getLoginSort();
            // Only the exact string "1" marks the phone row. Any other status leaves both rows
            // untouched, even when the login sort is above zero.
            if(loginstatus.equals("1")) {
                //已手机号认证，判断是否有实名认证
                int index = Integer.parseInt(loginsort);
                status_text_view_1.setText("手机号码验证成功");
                auth_button_view_1.setText("已认证");
                auth_button_view_1.setBackground(ContextCompat.getDrawable(this, R.drawable.auth_done_bg));

                if(index > 0) {
                    status_text_view_2.setText("人脸识别验证成功");
                    auth_button_view_2.setText("已认证");
                    auth_button_view_2.setBackground(ContextCompat.getDrawable(this, R.drawable.auth_done_bg));
                }
            }
        }
    }

    /**
     * Supplies the layout that must contain all five ids bound in AuthLevelActivity_ViewBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_level;
    }
}
