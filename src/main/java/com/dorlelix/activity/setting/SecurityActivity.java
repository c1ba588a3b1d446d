/*
 * Handles taps on the account-and-security rows, all routed through the @OnClick handler
 * onViewClicked. onResume re-reads the stored user every time the screen comes back, so a login
 * finished in LoginActivity is seen on return. Password change, password retrieval and logout need
 * a stored user; without one they show a toast and open LoginActivity. Retrieval also needs
 * real-name authentication.
 */
package com.dorlelix.activity.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.AccountRetrievalActivity;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.activity.logout.LogoutActivity;
import com.dorlelix.activity.logout.LogoutEntranceActivity;

/**
 * 账号与安全
 */
public class SecurityActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    @SuppressLint("NonConstantResourceId")
    TextView tooBarTitleTv;

    /**
     * Null means no stored user. onResume refreshes it, and onViewClicked reads it.
     */
    UserInfoDaoBean userInfoDaoBean;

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
        tooBarTitleTv.setText("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queried on each resume rather than once in onCreate, so every click decision uses the
        // state after any login or logout done on another screen.
        userInfoDaoBean = UtilsDao.queryUserInfoDao();
    }

    @OnClick(
            {R.id.ll_authlevel,
            R.id.ll_mobilelogin,
            R.id.ll_fingerlogin,
            R.id.ll_updatePassword,
            R.id.ll_retrativePassword,
            R.id.ll_groupNumber,
            R.id.account_logout_ly}
    )
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View view) {
        // Branches on the clicked row's id. Each id listed in @OnClick has its own branch, and no
        // other id reaches this method.
        int id = view.getId();
        // The auth level, binding, fingerprint and device rows only pass their label to the
        // mvvmhabit ToastUtils.showShort and open no screen.
        if (id == R.id.ll_authlevel) {

            me.goldze.mvvmhabit.utils.ToastUtils.showShort("账号等级");
        } else if (id == R.id.ll_mobilelogin) {

            me.goldze.mvvmhabit.utils.ToastUtils.showShort("账号绑定");
        } else if (id == R.id.ll_fingerlogin) {

            me.goldze.mvvmhabit.utils.ToastUtils.showShort("指纹登录");
        } else if (id == R.id.ll_updatePassword) {
            // Without a user, this row sends the user to LoginActivity and returns before opening
            // UpdatePasswordActivity.
            if (userInfoDaoBean == null) {
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("请登录后使用");
                ActivityUtils.startActivity(this, LoginActivity.class);
                return;
            }
            ActivityUtils.startActivity(this, UpdatePasswordActivity.class);
            return;
        } else if (id == R.id.ll_retrativePassword) {
            if (userInfoDaoBean == null) {
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("请登录后使用");
                ActivityUtils.startActivity(this, LoginActivity.class);
                return;
            }
            // A logged-in user who is not authenticated stays on this screen and sees only the
            // toast.
            if (!userInfoDaoBean.getIsAuthUser()) {
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("请完成实名认证后使用");
                return;
            }
            ActivityUtils.startActivity(this, AccountRetrievalActivity.class);
            return;
        } else if (id == R.id.ll_groupNumber) {

            me.goldze.mvvmhabit.utils.ToastUtils.showShort("曾用设备");
        } else if (id == R.id.account_logout_ly) {
            // Without a stored user, this row opens LoginActivity after ToastUtils.showShort. With one, it opens
            // LogoutEntranceActivity.
            if (userInfoDaoBean == null) {
                // This branch uses the blankj ToastUtils, while every other branch uses the
                // mvvmhabit one.
                ToastUtils.showShort("请登录后使用");
                ActivityUtils.startActivity(this, LoginActivity.class);
                return;
            }

            ActivityUtils.startActivity(this, LogoutEntranceActivity.class);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }
}
