/*
 * Lets a logged-in user move their account to a new phone number. It shows the stored current
 * number, sends a verification code to the old number and another to the new one, then submits
 * both codes, the new number and device details to the server. Each code button has its own flag
 * and 60-second CountDownTimer: the flag blocks repeat sends until the timer's onFinish clears it,
 * and onDestroy cancels both timers. initView must run before any click, because the submit path
 * reads the userInfoDaoBean it loads. On success the user is logged out and told to sign in with
 * the new number.
 */
package com.dorlelix.activity.setting;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.utils.ActivityUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class UpdateBindPhoneActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Local user record loaded once in initView; it supplies the login user id sent as UserId, and
     * the submit branch dereferences it without a null check.
     */
    UserInfoDaoBean userInfoDaoBean;
    @BindView(R.id.protect_layout)
    LinearLayout protect_layout;
    @BindView(R.id.new_phone_layout)
    LinearLayout new_phone_layout;
    @BindView(R.id.old_phone_view)
    TextView old_phone_view;
    @BindView(R.id.phone_code_text)
    EditText phone_code_text;
    @BindView(R.id.get_phone_code_view)
    TextView get_phone_code_view;
    @BindView(R.id.new_phone_text)
    EditText new_phone_text;
    @BindView(R.id.new_phone_code_text)
    EditText new_phone_code_text;
    @BindView(R.id.new_get_phone_code_view)
    TextView new_get_phone_code_view;
    @BindView(R.id.completed_btn)
    TextView completed_btn;

    @BindView(R.id.loading_btn)
    AVLoadingIndicatorView loading_btn;
    /**
     * True from a successful send of the old-number code until its countdown finishes; while true,
     * getPhoneCode ignores clicks. It starts as false, so unboxing never meets null.
     */
    Boolean is__old_send_code = false;
    /**
     * Same role as is__old_send_code for the new-number button, so the two send cooldowns run
     * independently.
     */
    Boolean is_new_send_code = false;
    /**
     * Null until the first successful old-number send; kept so onDestroy can cancel a countdown
     * that is still running.
     */
    CountDownTimer oldCodeTimer;
    CountDownTimer newCodeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_phone;
    }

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
        tooBarTitleTv.setText("更换绑定手机号");
        // Loaded here and not refreshed later, so a submit uses the user id as it was when the
        // screen opened.
        userInfoDaoBean = UtilsDao.queryUserInfoDao();
        MemberDaoBean memberDaoBean = UtilsDao.queryMemberDao();
        // With no member record the view keeps its layout text, and that text is what a code is
        // then requested for.
        if (null != memberDaoBean) {
            old_phone_view.setText(memberDaoBean.getUserTel());
        }
    }


    @OnClick({R.id.completed_btn, R.id.get_phone_code_view, R.id.new_get_phone_code_view})
    protected void onViewClicked(View view) {
        // All four inputs are read on every click, even though each case uses only some of them,
        // so every branch sees the text as it is at click time.
        String old_phone = old_phone_view.getText().toString();
        String phone_code = phone_code_text.getText().toString();
        String new_phone = new_phone_text.getText().toString();
        String new_phone_code = new_phone_code_text.getText().toString();
        switch (view.getId()) {
            case R.id.get_phone_code_view:
                // The old number comes from the read-only view filled in initView, so it is not
                // format-checked before the request.
                getPhoneCode(old_phone);
                break;
            case R.id.new_get_phone_code_view:
                // The empty check runs first so a blank field gets its own prompt; the
                // exact-mobile regex then rejects anything else that is not a full number, such as
                // a number missing a digit.
                if (StringUtils.isEmpty(new_phone)) {
                    ToastUtils.showShort("请输入新手机号");
                    new_phone_text.requestFocus();
                } else if (!RegexUtils.isMobileExact(new_phone)) {
                    ToastUtils.showShort("请输入正确的的新手机号码");
                    new_phone_text.requestFocus();
                } else {
                    getNewPhoneCode(new_phone);
                }
                break;
            case R.id.completed_btn:
                // Checks run in field order and stop at the first failure, focusing that field. A
                // blank new number fails isMobileExact, so it needs no separate empty test here.
                if (StringUtils.isEmpty(phone_code)) {
                    ToastUtils.showShort("请输入当前设备手机验证码");
                    phone_code_text.requestFocus();
                } else if (!RegexUtils.isMobileExact(new_phone)) {
                    ToastUtils.showShort("请输入正确的的新手机号码");
                    new_phone_text.requestFocus();
                } else if (StringUtils.isEmpty(new_phone_code)) {
                    ToastUtils.showShort("请输入新手机号验证码");
                    new_phone_code_text.requestFocus();
                } else {
                    // The button is swapped for the spinner so the change cannot be submitted
                    // twice while the request runs; both callbacks restore the button before doing
                    // anything else.
                    completed_btn.setVisibility(View.GONE);
                    loading_btn.setVisibility(View.VISIBLE);
                    loading_btn.show();
                    Map<String, Object> postBody = new HashMap<>();
                    postBody.put("UserId", userInfoDaoBean.getLoginUserId());


                    postBody.put("NewTel", new_phone);
                    postBody.put("NewTelVCode", new_phone_code);
                    postBody.put("OldTelCode", phone_code);
                    // The device serial, the manufacturer and model joined by a single space, and
                    // the MAC address are sent together with the codes.
                    String deviceSN = ActivityUtils.getSN(this);
                    String deviceName = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
                    postBody.put("DeviceSN", deviceSN);
                    postBody.put("DeviceName", deviceName);
                    postBody.put("ClientMac", ActivityUtils.getMac(this));
                    // The map is serialised to JSON with Gson and posted as the request body.
                    ApiClient.getInstance(this).postJson("api/AppUser/UpdateUserTel", GsonUtils.toJson(postBody), new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            loading_btn.setVisibility(View.GONE);
                            loading_btn.hide();
                            completed_btn.setVisibility(View.VISIBLE);
                            ToastUtils.showShort("更换绑定手机号失败，请检查网络后重试");
                        }

                        @Override
                        public void success(String res) {
                            loading_btn.setVisibility(View.GONE);
                            loading_btn.hide();
                            completed_btn.setVisibility(View.VISIBLE);
                            MyLog.e("res;:" + res);
                            // The reply is parsed as BaseBean; Success decides between ending the
                            // session and showing the server's Msg, leaving the inputs for another
                            // try.
                            BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                            if (baseBean.Success) {
                                ToastUtils.showShort("更换绑定手机号成功，请使用新手机号登录");
                                // Ending the session here makes the user sign in again, as the
                                // toast above asks, with the new number; "0" is passed through
                                // unchanged.
                                Utils.exitLogin(UpdateBindPhoneActivity.this, "0");
                            } else {
                                ToastUtils.showShort(baseBean.Msg);
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * 获取手机验证码
     *
     * @param phone 手机号码
     */
    private void getPhoneCode(String phone) {
        // A click while the flag is set does nothing and shows no message.
        if (!is__old_send_code) {
            // The flag is set only in the success branch, so a rejected send leaves the button
            // usable at once.
            Api.withContext(this).sendPhoneCode(6, phone).success(res -> {
                BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                if (baseBean.Success) {
                    ToastUtils.showShort("验证码发送成功");
                    is__old_send_code = true;
                    get_phone_code_view.setTextColor(getResources().getColor(R.color.gray_999));
                    // 60000 ms with 1000 ms ticks; onTick shows whole seconds by integer division,
                    // e.g. 59500 ms left displays "59 秒后重试".
                    oldCodeTimer = new CountDownTimer(60000, 1000) {
                        // 固定间隔调用
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onTick(long millisUntilFinished) {
                            get_phone_code_view.setText(millisUntilFinished / 1000 + " 秒后重试");

                        }

                        // 倒计时结束后调用
                        @Override
                        public void onFinish() {
                            // Restores the label and blue colour, and clears the flag so the old
                            // number can be sent a code again.
                            get_phone_code_view.setText("获取验证码");
                            get_phone_code_view.setTextColor(getResources().getColor(R.color.blue));
                            is__old_send_code = false;
                        }
                    }.start();   // 启动倒计时
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            });
        }
    }

    /**
     * 获取新手机号验证码
     *
     * @param phone 手机号码
     */
    private void getNewPhoneCode(String phone) {
        // Mirrors getPhoneCode for the new number, with its own flag and timer so both countdowns
        // can run at once.
        if (!is_new_send_code) {
            Api.withContext(this).sendPhoneCode(6, phone).success(res -> {
                BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                if (baseBean.Success) {
                    is_new_send_code = true;
                    new_get_phone_code_view.setTextColor(getResources().getColor(R.color.gray_999));
                    ToastUtils.showShort("新手机号验证码发送成功");
                    newCodeTimer = new CountDownTimer(60000, 1000) {
                        // 固定间隔调用
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onTick(long millisUntilFinished) {
                            new_get_phone_code_view.setText(millisUntilFinished / 1000 + " 秒后重试");

                        }

                        // 倒计时结束后调用
                        @Override
                        public void onFinish() {
                            new_get_phone_code_view.setTextColor(getResources().getColor(R.color.blue));
                            new_get_phone_code_view.setText("获取验证码");
                            is_new_send_code = false;
                        }
                    }.start();   // 启动倒计时
                } else {
                    ToastUtils.showShort(baseBean.Msg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The timers' callbacks write to this screen's views; cancelling stops ticks after
        // destruction. The null checks cover the case where no code was ever sent.
        if (oldCodeTimer != null) {
            oldCodeTimer.cancel();
        }
        if (newCodeTimer != null) {
            newCodeTimer.cancel();
        }
        super.onDestroy();
    }
}
