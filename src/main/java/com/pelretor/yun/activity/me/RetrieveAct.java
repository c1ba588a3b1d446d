/*
 * Resets a password by phone number. Asking for a code draws a random six-digit number on the
 * device, stores it with the current time under the "retrieveCode" preference and sends it through
 * the SMS endpoint. Submitting validates the fields, then asks RegisterAct.isHistoryCode about the
 * typed code and that key before posting the phone number and the MD5 of the new password.
 * myCountDown locks the send button for sixty seconds; it starts on send and is cancelled on a
 * transport failure of the send and on destroy. A successful reset opens ForgetResultAct and
 * finishes this screen.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;

public class RetrieveAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.mobileEt)
    ClearEditText mobileEt;
    @BindView(R.id.codeEt)
    ClearEditText codeEt;
    @BindView(R.id.pwdEt)
    ClearEditText pwdEt;
    @BindView(R.id.pwd2Et)
    ClearEditText pwd2Et;
    @BindView(R.id.sendCodeTv)
    TextView sendCodeTv;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    /**
     * Created in initView, so the send click relies on initView having run first.
     */
    MyCountDown myCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.me_retrieve_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("找回密码");
        // 60 000 ms in total, ticking once per 1 000 ms.
        myCountDown = new MyCountDown(1 * 60 * 1000, 1000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(commitTv).register();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from touching sendCodeTv after the activity is
        // gone.
        if (myCountDown != null) {
            myCountDown.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.commitTv, R.id.sendCodeTv})
    public void onViewClicked(View view) {
        if(SoftInputUtil.isOpen()){
            SoftInputUtil.hideSysSoftInput(this);
        }
        // gotoNext and the two inputs are read on every click; only a successful commit uses
        // gotoNext.
        Intent gotoNext = new Intent();
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        switch (view.getId()) {

            case R.id.commitTv:
                String pwd =     pwdEt.getText().toString();
                String pwd2 = pwd2Et.getText().toString();
                // Checks run in order and the first failure shows its toast and returns: phone
                // empty, phone format, code, password, length, confirmation, match.
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                // Only the lower bound of 8 characters is enforced here.
                if (pwd.length() < 8) {
                    ToastUtils.showShort("密码长度在8-14个字符之间");
                    return;
                }
                if (StringUtils.isEmpty(pwd2)) {
                    ToastUtils.showShort("确认密码不能为空");
                    return;
                }
                if (!pwd.equals(pwd2)) {
                    ToastUtils.showShort("密码与确认密码不一致");
                    return;
                }
                // When this returns false nothing is shown and the button stays as it was.
                if (RegisterAct.isHistoryCode(codeEt.getText().toString(), "retrieveCode")) {
                    // Swapping the button for the spinner blocks a second submit while the request
                    // runs; both callbacks swap them back.
                    commitTv.setVisibility(View.GONE);
                    wait_login.setVisibility(View.VISIBLE);
                    wait_login.show();

                    HashMap<String, Object> parameterMap = new HashMap<>();
                    parameterMap.put("tel", mobile);
                    // The new password is sent as Utils.md5 of the text, never as typed.
                    parameterMap.put("pwd", Utils.md5(pwd));
                    HttpApi.getInstance(this).post("api/ThreeApi/UnifiedLogin/UpdateUserPwd", parameterMap, new HttpApi.MyCallback() {
                        @Override
                        public void success(String res) throws IOException {
                            MyLog.e("res;:" + res);
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                            commitTv.setVisibility(View.VISIBLE);
                            // The server's Success flag decides between moving on and showing its
                            // Msg.
                            BaseBean bean = GsonUtils.fromJson(res, BaseBean.class);
                            if (bean.Success) {
                                gotoNext.setClass(RetrieveAct.this, ForgetResultAct.class);
                                startActivity(gotoNext);
                                finish();
                            } else {
                                ToastUtils.showShort(bean.Msg);
                            }
                        }

                        @Override
                        public void failed(IOException ex) {
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                            commitTv.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(ex.getMessage());
                        }
                    });
                }

                break;

            case R.id.sendCodeTv:
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // The countdown starts and the button is disabled before the request; only the
                // failure callback undoes both.
                myCountDown.start();
                sendCodeTv.setEnabled(false);

                // six-digit code, 100000..999999
                int code_result = 100000 + new SecureRandom().nextInt(900000);
                // Stored as the code, an underscore and the current epoch millis, e.g. 123456_
                // followed by the time; each send overwrites the previous entry.
                SharedPrefUtil.getInstance(this).putString("retrieveCode", code_result + "_" + System.currentTimeMillis());
                sendCode(mobile, code_result, 2);
                break;
        }
    }

    /**
     * Sends the three values as a GET to the SMS endpoint; this screen passes checkCodeType 2. A
     * reply with Success false only toasts Msg and leaves the countdown running.
     */
    public void sendCode(String telNumber, int verificationCode, int checkCodeType) {
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("telNumber", telNumber);
        parameterMap.put("verificationCode", verificationCode);
        parameterMap.put("checkCodeType", checkCodeType);
        HttpApi.getInstance(this).get("api/ThreeApi/SMS/SendCheckCode", parameterMap, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("res;:" + res);
                BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                if (baseBean.Success) {
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }

            @Override
            public void failed(IOException ex) {
                ToastUtils.showShort("验证码发送失败");
                myCountDown.cancel();
                sendCodeTv.setEnabled(true);
                sendCodeTv.setText("发送验证码");
            }
        });
    }

    /**
     * Countdown that writes the remaining seconds into sendCodeTv and restores it when time runs
     * out.
     */
    class MyCountDown extends CountDownTimer {

        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The isFinishing check skips label updates once the activity is closing.
            if (!isFinishing()) {
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);

                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000))
                        - hour * (60 * 60 * 1000)) / (60 * 1000);

                // Each larger unit is subtracted before the next; e.g. 45 300 ms gives day 0, hour
                // 0, min 0, s 45, shown as "45秒".
                long s = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour
                        * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;

                sendCodeTv.setText(s + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables sending and restores the original label.
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");

        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
}
