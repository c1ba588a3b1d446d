/*
 * Lets the user set a new password using an SMS code sent to the phone number stored in the member
 * record. initView loads that number into phone, getPhoneCode sends a code and runs a 60-second
 * countdown guarded by is_send_code, and the confirm path calls handleConfirm, which validates and
 * copies the trimmed inputs into phone_code and new_password before the request reads them. The
 * password is passed through Utils.md5 and upper-cased before it is posted. Two eye buttons each
 * switch one password field between two input types.
 */
package com.dorlelix.activity.setting;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrebex.utils.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.util.HashMap;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.phone_view)
    TextView phone_view;
    @BindView(R.id.phone_code_view)
    TextView phone_code_view;
    @BindView(R.id.get_phone_code_view)
    TextView get_phone_code_view;
    @BindView(R.id.new_password_view)
    EditText new_password_view;
    @BindView(R.id.confirm_new_password_view)
    EditText confirm_new_password_view;
    @BindView(R.id.password_eye_toggle_1)
    ImageView password_eye_toggle_1;
    @BindView(R.id.password_eye_toggle_2)
    ImageView password_eye_toggle_2;

    /**
     * True from a successful send until the countdown ends; while true a click only shows a "code
     * already sent" toast.
     */
    Boolean is_send_code = false;
    /**
     * Filled from the member record in initView and used by both the code request and the submit;
     * it stays empty when there is no record.
     */
    String phone = "";
    /**
     * Written by handleConfirm on each confirm click, valid or not, so these hold the trimmed
     * inputs from the last click.
     */
    String phone_code = "";
    String new_password = "";

    MemberDaoBean memberDaoBean;

    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_password;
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
        tooBarTitleTv.setText("修改密码");
        // Without a member record the login screen is started and phone stays empty.
        memberDaoBean = UtilsDao.queryMemberDao();
        if (null != memberDaoBean) {
            phone = memberDaoBean.getUserTel();
            phone_view.setText(phone);
        } else {
            ToastUtils.showShort("请登录后使用");
            ActivityUtils.startActivity(this, LoginActivity.class);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.backImg, R.id.get_phone_code_view, R.id.confirm_btn, R.id.password_eye_toggle_1, R.id.password_eye_toggle_2})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.get_phone_code_view:
                getPhoneCode(phone);
                break;
            case R.id.confirm_btn:
                // handleConfirm both validates and fills phone_code and new_password, so it must
                // run before params is built.
                if (handleConfirm()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tel", phone);
                    // Only the password is transformed; the phone and code are sent as held in the
                    // fields.
                    params.put("pwd", Utils.md5(new_password).toUpperCase());
                    params.put("verificationCode", phone_code);
                    ApiClient.getInstance(this).post("api/ThreeApi/UnifiedLogin/UpdateUserPwdByCode", params, new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            Log.e("http", "修改密码成功失败" + e);
                            ToastUtils.showShort("修改密码失败");
                        }

                        @Override
                        public void success(String res) throws IOException {
                            BaseBean baseBean = GsonUtils.fromJson(res, BaseBean.class);
                            // On success the screen closes; otherwise the server's Msg is shown
                            // and the inputs stay for another attempt.
                            if (baseBean.Success) {
                                ToastUtils.showShort("修改密码成功");
                                finish();
                            } else {
                                ToastUtils.showShort(baseBean.Msg);
                            }
                        }
                    });
                }
                break;
            case R.id.password_eye_toggle_1:
                // Each eye button flips its field between input types 129 and 145 and swaps the
                // icon to match; any current type other than 129 is treated as the second state
                // and set to 129.
                if (new_password_view.getInputType() == 129) {
                    password_eye_toggle_1.setImageResource(R.mipmap.easy_open);
                    new_password_view.setInputType(145);
                } else {
                    password_eye_toggle_1.setImageResource(R.mipmap.easy_close);
                    new_password_view.setInputType(129);
                }
                break;
            //确认密码显示/隐藏
            case R.id.password_eye_toggle_2:
                if (confirm_new_password_view.getInputType() == 129) {
                    password_eye_toggle_2.setImageResource(R.mipmap.easy_open);
                    confirm_new_password_view.setInputType(145);
                } else {
                    password_eye_toggle_2.setImageResource(R.mipmap.easy_close);
                    confirm_new_password_view.setInputType(129);
                }
                break;
        }
    }

    /**
     * 校验数据准备提交
     */
    private Boolean handleConfirm() {
        // Inputs are trimmed, so surrounding spaces neither count toward the length nor cause a
        // mismatch.
        phone_code = phone_code_view.getText().toString().trim();
        new_password = new_password_view.getText().toString().trim();
        String confirm_new_password = confirm_new_password_view.getText().toString().trim();

        // Checks run in order and stop at the first failure: empty code, empty password, fewer
        // than 8 characters (a 7-character password fails), empty confirmation, then an exact
        // match between the two.
        if (StringUtils.isEmpty(phone_code)) {
            ToastUtils.showShort("验证码不能为空");
            return false;
        } else if (StringUtils.isEmpty(new_password)) {
            ToastUtils.showShort("新密码不能为空");
            return false;
        } else if (new_password.length() < 8) {
            ToastUtils.showShort("密码长度在8-14个字符之间");
            return false;
        } else if (StringUtils.isEmpty(confirm_new_password)) {
            ToastUtils.showShort("确认密码不能为空");
            return false;
        } else if (!new_password.equals(confirm_new_password)) {
            ToastUtils.showShort("新密码与确认密码不一致");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取手机验证码
     *
     * @param phone 手机号码
     */
    private void getPhoneCode(String phone) {
        // A click during the countdown only shows a toast and sends nothing.
        if (is_send_code) {
            ToastUtils.showShort("已发送验证码");
        } else {
            // The reply is only logged, not parsed; reaching this callback is enough to start the
            // countdown.
            Api.withContext(this).sendPhoneCode(2, phone).success(res -> {
                ToastUtils.showShort("验证码发送成功");
                Log.i("getPhoneCode", "getPhoneCode：" + res);
                countDownTimer = new CountDownTimer(60000, 1000) {
                    // 固定间隔调用
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds by integer division, e.g. 30999 ms left shows "30 秒".
                        get_phone_code_view.setText(millisUntilFinished / 1000 + " 秒");

                    }

                    // 倒计时结束后调用
                    @Override
                    public void onFinish() {
                        // onFinish restores the label and clears the flag so a new code can be
                        // requested.
                        get_phone_code_view.setText("发送验证码");
                        is_send_code = false;
                    }
                }.start();   // 启动倒计时
                // Set once the timer is running, so a later click gets the toast instead of a
                // second send.
                is_send_code = true;
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the view after destruction; the null check covers
        // a screen where no code was sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
