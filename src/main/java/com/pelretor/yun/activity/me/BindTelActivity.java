/*
 * Binds a phone number to an account handed in through the "data" intent extra, then records that
 * account as the logged-in user. The send-code button asks the server to text a verification code.
 * Only on success does it start a 60-second countdown that keeps the button disabled. The bind
 * button posts the token, number and code as JSON. On success it writes the login record, roles
 * and profile to the local database, saves the user id in shared preferences, opens MainActivity
 * and closes this screen. The bind callback reads manageData, so it depends on initView having
 * loaded it.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ManageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BindTelActivity extends BaseActivity {
    @BindView(R.id.mobile_et)
    ClearEditText mobileEt;
    @BindView(R.id.code_et)
    ClearEditText codeEt;
    @BindView(R.id.bind_tv)
    TextView bindTv;
    @BindView(R.id.send_code_tv)
    Button sendCodeTv;
    /**
     * Created once in initView and started only after a code is sent successfully; cancelled in
     * onDestroy so ticks stop touching the button once the screen is gone.
     */
    private SendCodeTimer sendCodeTimer;
    /**
     * Account passed in from the previous screen; the bind success callback copies nearly every
     * field of it into the profile record.
     */
    private ManageBean.DataBean manageData;
    /**
     * Set only when manageData is non-null, so a non-empty token also means manageData exists;
     * both click branches check this before making any request.
     */
    private String accountToken;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).transparentStatusBar().applySystemFits(false).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_tel;
    }

    @Override
    protected void initView() {
        super.initView();
        manageData = (ManageBean.DataBean) getIntent().getSerializableExtra("data");
        // 1000 * 60 gives 60000 ms in total, with onTick called about every 1000 ms.
        sendCodeTimer = new SendCodeTimer(1000 * 60, 1000);
        if (manageData != null) {
            accountToken = manageData.AccountToken;
        }
    }

    @Override
    protected void onResume() {
        // Restores clickability on return; during a countdown the button is also
        // setEnabled(false), so taps stay blocked until onFinish.
        sendCodeTv.setClickable(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bind_tv, R.id.send_code_tv})
    public void onViewClicked(View view) {
        // Both inputs are read for either button; the params map is shared, but each branch puts
        // in only its own keys.
        final String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.bind_tv:
                // Checks run in a fixed order: token, empty number, number format, then code; the
                // first failure shows a toast and stops before any request.
                if (TextUtils.isEmpty(accountToken)) {
                    ToastUtils.showShort("AccountToken为空，请重新登录");
                    return;
                }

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

                // The server receives these three keys as a JSON body through postJson, not as
                // form parameters.
                params.put("AccountToken", accountToken);
                params.put("Tel", mobile);
                params.put("VerificationCode", code);

                String json = GsonUtils.toJson(params);
                ApiClient.getInstance(this).postJson("api/ThreeApi/UnifiedLogin/UpdateDirectorTelNo", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String data) throws IOException {
                        MyLog.e(data);
                        BaseBean baseBean = GsonUtils.fromJson(data, BaseBean.class);
                        // A false Success leaves the user on this screen with the server's Msg
                        // shown as a toast.
                        if (baseBean.Success) {
                            UserInfoDaoBean manageInfoDaoBean = new UserInfoDaoBean();
                            manageInfoDaoBean.setLoginUserId(manageData.Id);
                            manageInfoDaoBean.setLoginStatus("1");
                            manageInfoDaoBean.setLoginSort("3");
                            manageInfoDaoBean.setAccountToken(manageData.AccountToken);

                            ManageDaoBean manageDaoBean = new ManageDaoBean();
                            // Each role is inserted as its own permission record before the login
                            // and profile records are saved.
                            if (!manageData.RoleList.isEmpty()) {
                                PermissionDaoBean role;
                                for (ManageBean.DataBean.RoleList r : manageData.RoleList) {
                                    role = new PermissionDaoBean();
                                    role.setId(r.Id);
                                    role.setRoleName(r.RoleName);
                                    UtilsDao.insertPermissionDao(role);
                                }
                            }
                            manageDaoBean.setId(manageData.Id);
                            manageDaoBean.setUserName(manageData.UserName);
                            manageDaoBean.setOrgCode(manageData.OrgCode);
                            manageDaoBean.setNickName(manageData.NickName);
                            manageDaoBean.setSex(manageData.Sex);
                            manageDaoBean.setBirthday(manageData.Birthday);
                            manageDaoBean.setDirectorOrgCode(manageData.DirectorOrgCode);
                            // Tel takes the number just bound, not the one in manageData, so the
                            // stored profile matches the server after the update.
                            manageDaoBean.setTel(mobile);
                            manageDaoBean.setRealId(manageData.RealId);
                            manageDaoBean.setRealName(manageData.RealName);
                            manageDaoBean.setDepartment(manageData.Department);
                            manageDaoBean.setPosition(manageData.Position);
                            manageDaoBean.setAuthorState(manageData.AuthorState);
                            manageDaoBean.setFaceVerify(manageData.FaceVerify);
                            manageDaoBean.setCreatedTime(manageData.CreatedTime);
                            manageDaoBean.setOrgName(manageData.OrgName);
                            manageDaoBean.setForeignId(manageData.ForeignId);
                            manageDaoBean.setUserImagePath(manageData.UserImagePath);
                            manageDaoBean.setDeptType(manageData.DeptType);
                            manageDaoBean.setPCode(manageData.PCode);
                            manageDaoBean.setCCode(manageData.CCode);
                            manageDaoBean.setSCode(manageData.SCode);
                            manageDaoBean.setStatus(manageData.Status);
                            manageDaoBean.setSource(manageData.Source);

                            manageDaoBean.setPCodeName(manageData.PCodeName);
                            manageDaoBean.setCCodeName(manageData.CCodeName);
                            manageDaoBean.setSCodeName(manageData.SCodeName);

                            manageDaoBean.setDeptTypeName(manageData.DeptTypeName);

                            // Order matters: the user id goes into preferences, then the login and
                            // profile rows are inserted, then MainActivity starts; finish() takes
                            // this screen off the back stack.
                            SharedPrefUtil.getInstance(activity).putString("loginUserId", manageData.Id);
                            UtilsDao.insertUserInfoDao(manageInfoDaoBean);//信息存入数据库
                            UtilsDao.insertManageDao(manageDaoBean);
                            Intent intent = new Intent(BindTelActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            MyLog.e(baseBean.Msg);
                            ToastUtils.showShort(baseBean.Msg);
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        // A network failure is only logged, so the user sees no toast and can tap
                        // bind again.
                        MyLog.e("错误 ：  ===>  " + e.getMessage());
                    }
                });

                break;
            case R.id.send_code_tv:

                if (TextUtils.isEmpty(accountToken)) {
                    ToastUtils.showShort("AccountToken为空，请重新登录");
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }

                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                // Made non-clickable before the request so repeated taps cannot send several
                // codes; both failure paths below make it clickable again.
                sendCodeTv.setClickable(false);

                params.put("telNumber", mobile);
                params.put("checkCodeType", 5);

                ApiClient.getInstance(this).get("api/ThreeApi/SMS/SendVerificationCode", params, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {

                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        if (baseBean.Success) {
                            // The countdown starts only after the server confirms, and
                            // setEnabled(false) keeps the button inert until onFinish enables it.
                            sendCodeTimer.start();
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
                break;
        }
    }

    /**
     * Inner class, so it can change the enclosing activity's send button directly.
     */
    class SendCodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Undoes both blocks set when sending, clickable and enabled, and puts back the
            // original label.
            sendCodeTv.setClickable(true);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips updates once the activity is finishing, since the view may be on its way out.
            if (!isFinishing()) {
                // Splits the remaining time into days, hours, minutes and seconds, but only the
                // seconds are shown; for example 45300 ms gives 0, 0, 0 and 45, so the label reads
                // "45秒". A value of exactly 60000 would give min 1 and s 0.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000);
                sendCodeTv.setText(s + "秒");
            }
        }
    }
}
