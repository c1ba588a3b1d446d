/*
 * Shows the user settings list and sends each row tap to its screen. initView reads the login
 * status, account sort and organisation state once from the local user record. For sorts "3" and
 * "4" it hides the register, password, WeChat and phone rows, and otherwise shows them. It always
 * hides the exit row. Most taps send a logged-out user (status "0") to LoginActivity instead of
 * the target.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.activity.AuthInfoProcessingActivity;
import com.dorlelix.activity.NoticeAuthActivity;

import java.util.HashMap;

/**
 * 用户设置界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.ll_register_info)
    LinearLayout ll_register_info;
    @BindView(R.id.ll_update_password)
    LinearLayout ll_update_password;
    @BindView(R.id.ll_wx_login)
    LinearLayout ll_wx_login;
    @BindView(R.id.reload_update_phone_layout)
    LinearLayout reload_update_phone_layout;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_exit)
    LinearLayout ll_exit;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.real_auth_layout)
    ConstraintLayout real_auth_layout;
    @BindView(R.id.real_auth_push_layout)
    ConstraintLayout real_auth_push_layout;

    /**
     * Defaults to "0" and keeps it when no user record exists, so every login-gated row then
     * redirects to the login screen.
     */
    String loginStatus = "0";
    String loginSort = "0";
    /**
     * Stays null without a user record; the exit branch checks it for emptiness before comparing.
     */
    String orgAuthState;
    private UserInfoDaoBean userInfo;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("用户设置");
        ll_exit.setVisibility(View.GONE);

        userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo != null) {
            loginStatus = userInfo.getLoginStatus();
            loginSort = userInfo.getLoginSort();
            orgAuthState = userInfo.getOrgAuthorState();
            // The real-auth row stays hidden unless the stored permission set contains this code
            // and a user record exists.
            if (ActivityUtils.getPermission("processerroridcode")) {
                real_auth_layout.setVisibility(View.VISIBLE);
            }
        }
        
        // Sorts "3" and "4" get a reduced list; line1 is not hidden here, only made visible in the
        // other branch.
        if (userInfo != null && (userInfo.getLoginSort().equals("3") || userInfo.getLoginSort().equals("4"))) {
            ll_register_info.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
            ll_wx_login.setVisibility(View.GONE);
            ll_update_password.setVisibility(View.GONE);
            reload_update_phone_layout.setVisibility(View.GONE);

        } else {
            ll_register_info.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            ll_wx_login.setVisibility(View.VISIBLE);
            ll_update_password.setVisibility(View.VISIBLE);
            reload_update_phone_layout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.ll_register_info, R.id.ll_update_password, R.id.ll_wx_login, R.id.reload_update_phone_layout, R.id.ll_about, R.id.ll_exit,R.id.real_auth_push_layout})
    public void onViewClicked(View view) {
        // One Intent is reused by whichever case runs; each case sets its own target class before
        // starting it.
        Intent inettt = new Intent();
        switch (view.getId()) {
            case R.id.ll_update_password: //修改密码
                if (loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    inettt.setClass(SettingActivity.this, LoginActivity.class);
                    startActivity(inettt);
                    return;
                }
                inettt.setClass(SettingActivity.this, RetrieveAct.class);
                startActivity(inettt);
                break;
            case R.id.ll_wx_login: //微信登录设置
                if (loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    inettt.setClass(SettingActivity.this, LoginActivity.class);
                    startActivity(inettt);
                    return;
                }
                inettt.setClass(SettingActivity.this, BindMessageActivity.class);
                startActivity(inettt);
                break;
            case R.id.reload_update_phone_layout: //更换手机号
                if (loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    inettt.setClass(SettingActivity.this, LoginActivity.class);
                    startActivity(inettt);
                    return;
                }
                ActivityUtils.startActivity(SettingActivity.this, AuthInfoProcessingActivity.class);
                break;
            case R.id.real_auth_push_layout: //安管人员证照上报
                HashMap<String, Object> params = new HashMap<>();
                // msgType 4 is passed to the notice screen as a parameter to select this report
                // flow.
                params.put("msgType", 4);
                ActivityUtils.startActivity(SettingActivity.this, NoticeAuthActivity.class, params);
                break;
            case R.id.ll_about: //关于湘建云
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.ll_register_info:
                // This row also requires a member record, not just a logged-in status.
                if (UtilsDao.queryMemberDao() == null || loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    inettt.setClass(SettingActivity.this, LoginActivity.class);
                    startActivity(inettt);
                    return;
                }
                // Users holding the complaints-processing permission see the handling list, and
                // others see the submit-feedback screen.
                if (ActivityUtils.getPermission("complaintsprocess")) {
                    startActivity(new Intent(SettingActivity.this, MyDisposeActivity.class));
                } else {
                    startActivity(new Intent(SettingActivity.this, RequestIdeaAct.class));
                }
                break;
            // initView hides this row, so the case runs only if the row is shown again.
            case R.id.ll_exit:
                if (loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    inettt.setClass(SettingActivity.this, LoginActivity.class);
                    startActivity(inettt);
                    return;
                }
                // Sort "1" accounts are refused self-deregistration, and sort "2" accounts whose
                // organisation state is "0" are refused while under review; all other accounts
                // reach LogoutActivity.
                if (!TextUtils.isEmpty(loginSort) && loginSort.equals("1")) {
                    ToastUtils.showShort("企业用户不允许自行注销");
                    return;
                }
                if (!TextUtils.isEmpty(orgAuthState) && orgAuthState.equals("0") && loginSort.equals("2")) {
                    ToastUtils.showShort("企业账号审核中");
                    return;
                }
                inettt.setClass(SettingActivity.this, LogoutActivity.class);
                startActivity(inettt);
                break;
        }
    }
}
