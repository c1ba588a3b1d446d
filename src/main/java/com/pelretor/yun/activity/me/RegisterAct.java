/*
 * Registration screen: the user enters a phone number, requests an SMS code, types a password
 * twice, ticks the agreement and then submits. Tapping send makes a six-digit code on the device,
 * stores it with the current time under the "registerCode" preference key, starts a 60-second
 * countdown on the send button and asks the server to text that code. Submitting checks every
 * field in a fixed order, compares the typed code with the stored one through isHistoryCode, and
 * posts the phone and Utils.md5 of the password to the register endpoint. A successful reply opens
 * a dialog whose button calls goLogin, and a successful login result is handed to UserLogin.
 */
package com.pelretor.yun.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.App;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.PublicPopupDialog;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.UserLogin;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;

public class RegisterAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.registReadTv)
    TextView registReadTv;
    @BindView(R.id.commitTv)
    TextView commitTv;

    @BindView(R.id.pwdEt)
    ClearEditText pwdEt;

    @BindView(R.id.pwd2Et)
    ClearEditText pwd2Et;

    @BindView(R.id.mobileEt)
    ClearEditText mobileEt;

    @BindView(R.id.codeEt)
    ClearEditText codeEt;
    @BindView(R.id.sendCodeTv)
    Button sendCodeTv;

    /**
     * Agreement checkbox state, flipped by each tap on registReadTv; submitting is refused while
     * it is false.
     */
    boolean isRead = false;
    /**
     * Created in initView. The same instance is started by each send tap and cancelled in
     * onDestroy or when the send request fails.
     */
    MyCountDown myCountDown;

    /**
     * Loading spinner shown in place of commitTv while the login request from goLogin is in
     * flight.
     */
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;


    @Override
    protected int getLayoutId() {
        return R.layout.me_register_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText(" ");
        // 60000 ms span with 1000 ms ticks: the send button text counts down in seconds and the
        // button is enabled again after 60 s.
        myCountDown = new MyCountDown(60000, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so the keyboard helper is attached only while
        // this screen is in front.
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // commitTv is the view handed to the keyboard helper; it is registered again on every
        // resume because onPause unregisters it.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(commitTv).register();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching sendCodeTv once the activity is
        // destroyed.
        if (myCountDown != null) {
            myCountDown.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.userTv, R.id.hiddenTv, R.id.registReadTv, R.id.commitTv, R.id.goPwdLoginTv, R.id.sendCodeTv})
    public void onViewClicked(View view) {
        // The intent and the current phone and code texts are read once for all branches, though
        // only some branches use them.
        Intent intent = new Intent();
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        switch (view.getId()) {
            case R.id.userTv:
                MyLog.e("================用户协议======================");
                // Both agreement links open MeWebView, passing a page title and a fileName extra.
                intent.setClass(this, MeWebView.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("fileName", "userxieyi");
                startActivity(intent);
                break;
            case R.id.hiddenTv:
                MyLog.e("================隐私政策======================");
                intent.setClass(this, MeWebView.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("fileName", "xieyi");
                startActivity(intent);
                break;
            case R.id.registReadTv://是否阅读并同意
                // The icon for the new state is set before isRead flips: if isRead was true, the
                // unchecked icon is shown and then isRead becomes false.
                if (isRead) {
                    registReadTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_regist_read_false, 0, 0, 0);
                } else {
                    registReadTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_regist_read, 0, 0, 0);
                }
                isRead = !isRead;
                break;
            case R.id.commitTv://注册
                // Checks stop at the first failure with a toast, in this order: empty phone, phone
                // format, empty code, empty password, fewer than 8 characters, empty confirmation,
                // mismatch, unticked agreement. For example, a 7-character password is refused
                // before the confirmation is looked at.
                String password = pwdEt.getText().toString();
                String password2 = pwd2Et.getText().toString();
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

                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }

                if (password.length() < 8) {
                    ToastUtils.showShort("密码长度在8-14个字符之间");
                    return;
                }

                if (StringUtils.isEmpty(password2)) {
                    ToastUtils.showShort("确认密码不能为空");
                    return;
                }
                if (!password.equals(password2)) {
                    ToastUtils.showShort("密码与确认密码不一致");
                    return;
                }

                if (!isRead) {
                    ToastUtils.showShort("请点击阅读并同意");
                    return;
                }
                //验证是否正确
                if (RegisterAct.isHistoryCode(codeEt.getText().toString(), "registerCode")) {
                    //发送注册信息
                    HashMap<String, Object> map = new HashMap<>();
                    // Runs only after isHistoryCode accepted the typed code; that method shows its
                    // own toast for each rejection, so there is no else branch. The server gets
                    // the phone as tel and the password only after Utils.md5.
                    map.put("tel", mobile);
                    map.put("password", Utils.md5(password));
                    HttpApi.getInstance(this).post("api/ThreeApi/UnifiedLogin/UserRegister",
                            map,
                            new HttpApi.MyCallback() {
                                @Override
                                public void success(String res) throws IOException {
                                    MyLog.e("res;:" + res);
                                    // Success opens the blocking dialog that leads to login.
                                    // ErrorCode 4 shows the server message plus a hint to try
                                    // account or code login, and any other failure shows only the
                                    // message.
                                    BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                                    if (baseBean.Success) {
                                        showDialog(baseBean.Msg);
                                    } else {
                                        if (baseBean.ErrorCode == 4) {
                                            ToastUtils.showShort(baseBean.Msg + "请尝试用账号登录或者验证码登录");
                                        } else {
                                            ToastUtils.showShort(baseBean.Msg);
                                        }
                                    }

                                }

                                @Override
                                public void failed(IOException e) {
                                    // A network failure only toasts the exception message; the
                                    // form stays filled, so the user can submit again.
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                }
                break;
            case R.id.goPwdLoginTv:
                finish();
                break;
            case R.id.sendCodeTv://发送
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // The phone checks repeat those of submit, so no code is made for an empty or
                // malformed number. The button stays disabled until MyCountDown.onFinish, or until
                // the send request fails.
                myCountDown.start();
                sendCodeTv.setEnabled(false);
                // 6位验证码：100000-999999
                int pwd = new SecureRandom().nextInt(900000) + 100000;
                MyLog.e("你本次生成的6位安全验证码已生成");
                // Stored as code, underscore, send time in millis; code 482913 sent at time t is
                // stored as 482913_t. Each send overwrites the entry, so only the latest code can
                // pass isHistoryCode.
                SharedPrefUtil.getInstance(this).putString("registerCode", pwd + "_" + System.currentTimeMillis());
                sendCode(mobile, pwd, 1);
                break;
        }
    }

    /**
     * 弹框
     *
     * @param msg
     */
    private void showDialog(String msg) {
        // The dialog cannot be cancelled, so its single button is the only way out; the button
        // starts goLogin with the typed phone and an empty second argument, then dismisses the
        // dialog.
        PublicPopupDialog.Builder builder = new PublicPopupDialog.Builder(this);
        builder.setSingleButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goLogin(mobileEt.getText().toString(), "");
                dialog.dismiss();
            }
        }).setCancelable(false);

        builder.setTitle("提示")
                .setMessage(msg).create().show();
    }

    /**
     * 用户登录
     */
    private void goLogin(String userName, String verificationCode) {
        // commitTv is hidden and the spinner shown until either callback restores them, so the
        // button cannot be pressed again during the request.
        commitTv.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", verificationCode);
        HttpApi.getInstance(this).post("api/ThreeApi/UnifiedLogin/UserLogin",
                map,
                new HttpApi.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        commitTv.setVisibility(View.VISIBLE);
                        wait_login.setVisibility(View.GONE);
                        wait_login.hide();
                        MyLog.e("res;:" + res);
                        LoginModel loginModel = GsonUtils.fromJson(res, LoginModel.class);
                        // On success the returned Data goes to UserLogin.getUserInfo; a failed
                        // login only toasts the message and the user stays on this screen.
                        if (loginModel.Success) {
                            new UserLogin(RegisterAct.this).getUserInfo(loginModel.Data);
                        } else {
                            ToastUtils.showShort(loginModel.Msg);
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        commitTv.setVisibility(View.VISIBLE);
                        wait_login.setVisibility(View.GONE);
                        wait_login.hide();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * 验证码超时
     *
     * @param curCode
     * @return
     */
    public static boolean isHistoryCode(String curCode, String key) {
        // The key selects which stored entry to check, and this screen passes "registerCode". The
        // method is static, so it reads preferences through the application context. A missing or
        // empty entry means no code was sent and is reported as invalid.
        String historyCode = SharedPrefUtil.getInstance(App.getAppContext()).getString(key);
        if(!StringUtils.isEmpty(historyCode)){
            // The part after the underscore is the send time. For example, a code stored 1000 ms
            // ago gives r = 1000.
            long recodeTime = Long.parseLong(StringUtils.substringAfter(historyCode,"_"));
            long r = System.currentTimeMillis() - recodeTime;
            historyCode = StringUtils.substringBefore(historyCode,"_");
            MyLog.e("r:" + r);
            // Only more than 60000 ms counts as expired, so a code entered exactly 60 s after
            // sending still passes; this window matches the button countdown. Inside the window
            // the code must match by exact string equality.
            if (r > 60 * 1000) {//验证码超时
                ToastUtils.showShort("验证码超时");
                return false;
            } else {
                if (historyCode.equals(curCode)) {
                    return true;
                } else {
                    ToastUtils.showShort("验证码输入错误");
                    return false;
                }
            }
        }else{
            ToastUtils.showShort("验证码失效");
            return false;
        }

    }


    /**
     * @param mobile
     * @param pwd    --验证码
     * @param type   --验证码类型，注册时为1
     */
    public void sendCode(String mobile, int pwd, int type) {
        // Sends the phone, the locally made code and the type (1 for registration) as GET
        // parameters. A reply with Success false only toasts and leaves the countdown running. A
        // network failure cancels the countdown and restores the button at once, so the user can
        // retry.
        HashMap<String, Object> map = new HashMap<>();
        map.put("telNumber", mobile);
        map.put("verificationCode", pwd);
        map.put("checkCodeType", type);
        HttpApi.getInstance(this).get("api/ThreeApi/SMS/SendCheckCode", map, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("验证码res;:" + res);
                BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);//验证码发送返回
                if (baseBean.Success) {
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                myCountDown.cancel();
                sendCodeTv.setEnabled(true);
                sendCodeTv.setText("发送验证码");
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * Inner class, so its callbacks can reach sendCodeTv and isFinishing of this activity.
     */
    class MyCountDown extends CountDownTimer {

        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skipped while the activity is finishing. The remaining time is split into days,
            // hours, minutes and seconds, and only the seconds remainder is shown. With the 60 s
            // span, 45300 ms gives 0, 0, 0 and 45, shown as "45秒".
            if (!isFinishing()) {
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                sendCodeTv.setText(second + "秒");
            }
        }

        //倒计时结束
        @Override
        public void onFinish() {
            // Enables the send button again and restores its label once the full span has passed.
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons, with system window fitting and keyboard handling switched on in
        // the immersion bar library.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .keyboardEnable(true)
                .init();
    }
}
