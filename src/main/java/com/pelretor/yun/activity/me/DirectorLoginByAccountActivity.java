/*
 * Shows an account and password form and posts the credentials as JSON. While the request runs, a
 * loading indicator replaces the next button. Both the success and failure callbacks restore the
 * button and hide the indicator. On success the response is parsed as a ManageBean and the phone
 * number is read from its Data.
 */
package com.pelretor.yun.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.ManageBean;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号密码登录
 */
public class DirectorLoginByAccountActivity extends BaseActivity {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_director_login_by_account;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("绑定账号");
    }

    /**
     * Empty account is checked before empty password; either one shows a toast and returns before
     * any request or UI change.
     */
    @OnClick({R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                String accountText = account.getText().toString();
                String passwordText = password.getText().toString();

                if (TextUtils.isEmpty(accountText)) {
                    ToastUtils.showShort("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(passwordText)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                // The indicator replaces the next button so the form cannot be sent twice while a
                // request is in progress.
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                nextTv.setVisibility(View.GONE);
                Map<String, Object> params = new HashMap<>();
                params.put("UserName", accountText);
                params.put("PassWord", passwordText);
                // Fields go in as UserName and PassWord inside a JSON body.
                ApiClient.getInstance(this).postJson("api/LocalDirectorUser/DirectorLoginByAccount", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {
                        // Runs before parsing so the button comes back even if the response cannot
                        // be read.
                        wait_login.setVisibility(View.GONE);
                        wait_login.hide();
                        nextTv.setVisibility(View.VISIBLE);
                        // Reading Data.Tel requires the response to contain a Data object.
                        ManageBean manageBean = GsonUtils.fromJson(json, ManageBean.class);
                        String tel = manageBean.Data.Tel;
                        TextUtils.isEmpty(tel);
                    }

                    @Override
                    public void failed(IOException e) {
                        wait_login.setVisibility(View.GONE);
                        wait_login.hide();
                        nextTv.setVisibility(View.VISIBLE);
                    }
                });
                break;

        }
    }
}
