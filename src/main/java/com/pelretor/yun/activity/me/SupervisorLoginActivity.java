/*
 * Logs a supervisor in with a phone number and an SMS code. The code button validates the number,
 * blocks further taps and calls sendVerificationCode; after a successful send, SendCodeTimer
 * counts down 60 seconds on the button and re-enables it at the end. The login button validates
 * both fields and calls directorLogin. On success, directorLogin saves the user record, one
 * permission record per role and the manage record locally, stores the user id in shared
 * preferences, opens MainActivity and finishes. A phone number can also arrive from the launching
 * intent or from the registration screen's result.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.PermissionDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.ManageBean;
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
import java.util.HashMap;

/**
 * 用途：平台监管登陆获取验证码
 */
public class SupervisorLoginActivity extends BaseActivity {
    @BindView(R.id.mobileEt)
    ClearEditText mobileEt;
    @BindView(R.id.codeEt)
    ClearEditText codeEt;
    @BindView(R.id.tv_login)
    TextView loginTv;
    @BindView(R.id.supervisor_regist)
    TextView registTv;
    @BindView(R.id.login_type)
    TextView login_type;
    @BindView(R.id.tv_code)
    Button sendCodeTv;
    @BindView(R.id.inputLL)
    LinearLayout inputLL;
    @BindView(R.id.login_ll)
    LinearLayout login_ll;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;

    /**
     * Created once in initView with a 60,000 ms total and 1,000 ms ticks. It is started only after
     * a successful send and cancelled in onDestroy.
     */
    SendCodeTimer codeTimer;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.supervisor_login_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText(" ");
        login_type.setText("普通用户登录");

        setLayoutPrams(inputLL, 25, 0.1f, 0, 0f);
        setLayoutPrams(login_ll, 24, 0.1f, 30, 0f, -1, 44);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mobileEt.getLayoutParams();
        // The phone field is resized to the screen width minus 80 dp, converted to pixels.
        params.width = screenWidth - Utils.dip2px(80f);
        mobileEt.setLayoutParams(params);
        codeTimer = new SendCodeTimer(60000L, 1000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10086 is the request code used when opening SupervisorRegisterActivity. A non-empty
        // "tel" extra in its result fills the phone field. A null intent or missing extras throw
        // inside the try and are ignored, leaving the field unchanged.
        if (requestCode == 10086) {
            try {
                Bundle b = data.getExtras();
                String tel = b.getString("tel");
                if (!TextUtils.isEmpty(tel)) {
                    mobileEt.setText(tel);
                }
            } catch (Exception e) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void directorLogin(String tel, String verificationCode) {
        // The login button is hidden and the spinner shown until a callback restores them, which
        // prevents a second login request.
        loginTv.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Tel", tel);
        params.put("VerificationCode", verificationCode);
        String json = GsonUtils.toJson(params);
        ApiClient api = ApiClient.getInstance(SupervisorLoginActivity.this);
        api.postJson("api/ThreeApi/UnifiedLogin/DirectorLogin", json, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                Toast.makeText(SupervisorLoginActivity.this, "错误：   " + e.getMessage(), Toast.LENGTH_LONG).show();
                loginTv.setVisibility(View.VISIBLE);
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
            }

            @Override
            public void success(String json) throws IOException {
                loginTv.setVisibility(View.VISIBLE);
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                ManageBean bean = GsonUtils.fromJson(json, ManageBean.class);
                if (bean.Success) {
                    UserInfoDaoBean userInfoDaoBean = new UserInfoDaoBean();
                    // The returned id goes both to shared preferences under "loginUserId" and into
                    // a new user record with login status "1" and login sort "3".
                    SharedPrefUtil.getInstance(activity).putString("loginUserId", bean.Data.Id);
                    userInfoDaoBean.setLoginUserId(bean.Data.Id);
                    userInfoDaoBean.setLoginStatus("1");
                    userInfoDaoBean.setLoginSort("3");
                    userInfoDaoBean.setAccountToken(bean.Data.AccountToken);
                    UtilsDao.insertUserInfoDao(userInfoDaoBean);
                    ManageDaoBean manageDaoBean = new ManageDaoBean();
                    ManageBean.DataBean data = bean.Data;
                    // Each role becomes its own PermissionDaoBean holding the role's Id and name.
                    // An empty role list writes none.
                    if (!data.RoleList.isEmpty()) {
                        for (ManageBean.DataBean.RoleList roleList : data.RoleList) {
                            PermissionDaoBean permissionDaoBean = new PermissionDaoBean();
                            permissionDaoBean.setId(roleList.Id);
                            permissionDaoBean.setRoleName(roleList.RoleName);
                            UtilsDao.insertPermissionDao(permissionDaoBean);
                        }
                    }

                    // Every field of the returned data is copied one-to-one into the manage record
                    // before it is inserted.
                    manageDaoBean.setId(data.Id);
                    manageDaoBean.setUserName(data.UserName);
                    manageDaoBean.setOrgCode(data.OrgCode);
                    manageDaoBean.setNickName(data.NickName);
                    manageDaoBean.setSex(data.Sex);
                    manageDaoBean.setBirthday(data.Birthday);
                    manageDaoBean.setDirectorOrgCode(data.DirectorOrgCode);
                    manageDaoBean.setTel(data.Tel);
                    manageDaoBean.setRealId(data.RealId);
                    manageDaoBean.setRealName(data.RealName);
                    manageDaoBean.setDepartment(data.Department);
                    manageDaoBean.setPosition(data.Position);
                    manageDaoBean.setAuthorState(data.AuthorState);
                    manageDaoBean.setFaceVerify(data.FaceVerify);
                    manageDaoBean.setCreatedTime(data.CreatedTime);
                    manageDaoBean.setOrgName(data.OrgName);
                    manageDaoBean.setForeignId(data.ForeignId);
                    manageDaoBean.setUserImagePath(data.UserImagePath);
                    manageDaoBean.setDeptType(data.DeptType);
                    manageDaoBean.setPCode(data.PCode);
                    manageDaoBean.setCCode(data.CCode);
                    manageDaoBean.setSCode(data.SCode);
                    manageDaoBean.setStatus(data.Status);
                    manageDaoBean.setSource(data.Source);
                    UtilsDao.insertManageDao(manageDaoBean);

                    // MainActivity is started before finish, so pressing back from it does not
                    // return to this login screen.
                    Intent intent = new Intent(SupervisorLoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    finish();
                } else {
                    ToastUtils.showShort(bean.Msg);
                }
            }
        });
    }


    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // The number is read again from the field. The click handler has already checked that it
        // is non-empty and well formed.
        String tel = mobileEt.getText().toString();

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("telNumber", tel);
        // Sent as form parameters, not JSON, with a fixed checkCodeType of "3".
        params.put("checkCodeType", "3");

        ApiClient api = ApiClient.getInstance(this);
        api.post("api/ThreeApi/SMS/SendVerificationCode", params, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
                Toast.makeText(SupervisorLoginActivity.this, "错误：   " + e.getMessage(), Toast.LENGTH_LONG).show();
                // On failure the timer is not started and the button becomes clickable again, so
                // the user can retry at once.
                sendCodeTv.setClickable(true);
            }

            @Override
            public void success(String json) throws IOException {
                // On success the countdown starts and the button is disabled. onFinish later
                // restores its clickable and enabled states and its label.
                codeTimer.start();
                sendCodeTv.setEnabled(false);
                MyLog.e(json);
            }
        });

    }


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
            // Ticks that arrive while the activity is finishing are ignored, so the button is not
            // touched.
            if (isFinishing()) {
                return;
            }
            // The remaining time is reduced modulo an hour and then modulo a minute, then divided
            // into whole seconds. For 59,500 ms left, both modulos leave 59,500 and the button
            // shows "59秒". The same arithmetic turns exactly 60,000 ms into 0.
            long millis = millisUntilFinished;
            millis %= (1000 * 60 * 60);
            millis %= (1000 * 60);
            long second = millis / 1000;
            sendCodeTv.setText(second + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops tick and finish callbacks from touching the button after the
        // screen is destroyed.
        codeTimer.cancel();
        wait_login.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    protected void onResume() {
        // The code button is made clickable again on every resume. While a countdown runs it is
        // still disabled through setEnabled.
        sendCodeTv.setClickable(true);
        super.onResume();

        Intent intent = getIntent();
        // A "tel" extra is applied once and then removed, so later resumes keep whatever has been
        // typed or returned.
        String tel = intent.getStringExtra("tel");
        // A "tel" extra is applied only when it is non-empty, and it is removed straight away.
        if (!TextUtils.isEmpty(tel)) {
            mobileEt.setText(tel);
            intent.removeExtra("tel");
        }
        // The keyboard-blocking helper is registered with the login row on each resume and
        // unregistered in onPause, so the two calls stay paired.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(login_ll)
                .register();
    }

    @OnClick({R.id.layout_root, R.id.tv_login, R.id.tv_code, R.id.supervisor_regist, R.id.normal_login})
    public void onViewClicked(View view) {
        // Any handled tap first closes an open soft keyboard. This is why the layout_root case
        // needs no action of its own.
        if (SoftInputUtil.isOpen()) {
            SoftInputUtil.hideSysSoftInput(this);
        }
        Intent intent = new Intent();
        String mobile = mobileEt.getText().toString();
        String et_code = codeEt.getText().toString();
        switch (view.getId()) {
            case R.id.layout_root:
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(this);
                }
                break;
            case R.id.tv_login:
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                } else if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(et_code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                directorLogin(mobile, et_code);
                break;
            case R.id.tv_code:
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                } else if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // Clickability is turned off before the request so repeated taps cannot send
                // several codes. The failure callback or the timer's finish restores it.
                sendCodeTv.setClickable(false);
                sendVerificationCode();

                break;
            case R.id.supervisor_regist:

                intent.setClass(this, SupervisorRegisterActivity.class);
                // Started for a result so that the 10086 branch in onActivityResult can receive a
                // registered phone number.
                startActivityForResult(intent, 10086);
                break;
            case R.id.normal_login:
                // Switching to the ordinary login screen leaves this activity on the back stack.
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
