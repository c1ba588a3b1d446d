/*
 * Links a WeChat openId, passed in through the intent, to a phone number checked by an SMS code.
 * The send button is blocked before validation. It is unblocked on every failure path, and on
 * success it is disabled for a 60-second countdown. The login button posts number, code and
 * openId. On success it hands the returned data to UserLogin.getUserInfo. On failure it shows the
 * error and restores the button.
 */
package com.pelretor.yun.activity.me;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.UserLogin;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BindWxActivity extends BaseActivity {
    @BindView(R.id.mobile_et)
    ClearEditText mobileEt;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.send_code_tv)
    Button sendCodeTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.code_et)
    ClearEditText codeEt;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    /**
     * Taken from the "openId" intent extra and sent unchanged, even if it is null, as the openId
     * parameter of the bind request.
     */
    private String openId;
    private SendCodeTimer sendCodeTimer;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("绑定手机号");
        // 60000 ms countdown ticking about once per second; started only when a code is sent
        // successfully.
        sendCodeTimer = new SendCodeTimer(1000 * 60, 1000);
        openId = getIntent().getStringExtra("openId");
    }

    @Override
    protected void onDestroy() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.login_tv, R.id.send_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                bindWxByTel();
                break;
            case R.id.send_code_tv:
                // Blocked here, before validation runs, so sendVerificationCode must make the
                // button clickable again on each early return and failure.
                sendCodeTv.setClickable(false);
                sendVerificationCode();
                break;
        }
    }

    /**
     * Validates the number, its format and the code in that order, then swaps the login button for
     * the loading indicator while the request runs.
     */
    private void bindWxByTel() {
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        if (!Utils.isMobile(mobile)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        loginTv.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        Map<String, Object> params = new HashMap<>();
        params.put("telNo", mobile);
        params.put("verificationCode", code);
        params.put("openId", openId);
        ApiClient.getInstance(this).post("api/ThreeApi/UnifiedLogin/BindWxByTel", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                LoginModel loginModel = GsonUtils.fromJson(json, LoginModel.class);
                // On success the indicator stays visible and the login button stays hidden;
                // UserLogin takes over with the returned data.
                if (loginModel.Success) {
                    new UserLogin(BindWxActivity.this).getUserInfo(loginModel.Data);
                } else {
                    ToastUtils.showShort(loginModel.Msg);
                    // Restores the login button and hides the indicator so the user can correct
                    // the code and retry.
                    loginTv.setVisibility(View.VISIBLE);
                    wait_login.hide();
                    wait_login.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(IOException e) {
                Toast.makeText(BindWxActivity.this, "错误：   " + e.getMessage(), Toast.LENGTH_LONG).show();
                loginTv.setVisibility(View.VISIBLE);
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every exit that does not start the countdown sets the button clickable again, so it never
     * stays blocked after a failed attempt.
     */
    private void sendVerificationCode() {
        String mobileText = mobileEt.getText().toString();

        if (TextUtils.isEmpty(mobileText)) {
            ToastUtils.showShort("手机号不能为空");
            sendCodeTv.setClickable(true);
            return;
        }
        if (!Utils.isMobile(mobileText)) {
            ToastUtils.showShort("手机号格式不正确");
            sendCodeTv.setClickable(true);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("telNumber", mobileText);
        params.put("checkCodeType", 5);  //验证码发送类型编码

        ApiClient.getInstance(this).get("api/ThreeApi/SMS/SendVerificationCode", params, new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) throws IOException {
                BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                if (baseBean.Success) {
                    // Starting the timer with setEnabled(false) keeps the button blocked for 60 s;
                    // onFinish enables it again.
                    sendCodeTimer.start();//开启计时器
                    sendCodeTv.setEnabled(false);
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                    sendCodeTv.setClickable(true);
                }
            }

            @Override
            public void failed(IOException e) {
                ToastUtils.showShort("错误：   " + e.getMessage());
                sendCodeTv.setClickable(true);
            }
        });
    }

    /**
     * Same countdown as on the phone-binding screen, acting on this activity's send button.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeTv.setClickable(true);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only the seconds part is displayed; for example 12800 ms left gives min 0 and s 12,
            // shown as "12秒".
            if (!isFinishing()) {
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000);
                sendCodeTv.setText(s + "秒");
            }
        }
    }
}
