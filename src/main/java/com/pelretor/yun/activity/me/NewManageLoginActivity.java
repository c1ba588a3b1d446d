/*
 * Signs a director in with a mobile number and an SMS code, then stores the returned account
 * locally and opens the main screen. The send-code button validates the number, requests a code
 * and, once the server accepts, runs a 60-second SendCodeTimer that shows the seconds left and
 * re-enables the button at the end. The login button validates both fields, swaps itself for a
 * spinner and posts the login; handleLoginResult restores the button and either saves the account
 * and roles or sends an account without a phone number to the bind-phone screen.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;


public class NewManageLoginActivity extends BaseActivity {


    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.regist_tv)
    TextView registTv;
    @BindView(R.id.et_mobile)
    ClearEditText mobileEt;
    @BindView(R.id.et_code)
    ClearEditText codeEt;
    @BindView(R.id.tv_sendcode)
    Button sendCodeTv;

    /**
     * Built once in initView and reused for every send; onDestroy cancels it so no tick touches
     * the button after the activity is gone.
     */
    private SendCodeTimer sendCodeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmanage_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // 60000 ms total with a tick every 1000 ms gives about sixty updates before onFinish
        // re-enables the button.
        sendCodeTimer= new SendCodeTimer(60000,1000);
    }

    @Override
    protected void onDestroy() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 验证码倒计时，每1s调一次 onTick 方法
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables both clickable and enabled, since the send path turns off clickable first and
         * enabled only after the server accepts.
         */
        @Override
        public void onFinish() {
            sendCodeTv.setClickable(true);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update while the activity is finishing.
            if (!isFinishing()) {
                // Splits the remaining time into units but shows only the seconds part; for
                // example 42500 ms gives day 0, hour 0, minute 0, second 42 and the label "42秒".
                long day = millisUntilFinished / (1000 * 24 * 60 * 60); //单位天
                long hour = (millisUntilFinished - day * (1000 * 24 * 60 * 60)) / (1000 * 60 * 60); //单位时
                long minute = (millisUntilFinished - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60)) / (1000 * 60); //单位分
                long second = (millisUntilFinished - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;    //单位秒

                sendCodeTv.setText(second + "秒");
            }
        }
    }

    /**
     * 处理主管登录结果
     */
    private void handleLoginResult(String result) {
        // Restores the login button and hides the spinner first, whatever the result.
        loginTv.setVisibility(View.VISIBLE);
        wait_login.hide();
        wait_login.setVisibility(View.GONE);
        ManageBean manage_bean = GsonUtils.fromJson(result, ManageBean.class);
        if (manage_bean.Success) {
            UserInfoDaoBean userInfoDaoBean = new UserInfoDaoBean();
            userInfoDaoBean.setLoginUserId(manage_bean.Data.Id);
            // Marks the stored login as active with login sort "4"; this record is saved only in
            // the branch where a phone number exists.
            userInfoDaoBean.setLoginStatus("1");
            userInfoDaoBean.setLoginSort("4");
            userInfoDaoBean.setAccountToken(manage_bean.Data.AccountToken);


            ManageDaoBean manageDaoBea = new ManageDaoBean();
            ManageBean.DataBean Data = manage_bean.Data;
            // Role rows are written before the phone check, so they are stored even when the flow
            // goes on to phone binding.
            for (ManageBean.DataBean.RoleList items:Data.RoleList){
                PermissionDaoBean permissionDaoBean = new PermissionDaoBean();
                permissionDaoBean.setId(items.Id);
                permissionDaoBean.setRoleName(items.RoleName);
                UtilsDao.insertPermissionDao(permissionDaoBean);
            }
            manageDaoBea.setId(Data.Id);
            manageDaoBea.setUserName(Data.UserName);
            manageDaoBea.setOrgCode(Data.OrgCode);
            manageDaoBea.setDirectorOrgCode(Data.DirectorOrgCode);
            manageDaoBea.setTel(Data.Tel);
            manageDaoBea.setRealId(Data.RealId);
            manageDaoBea.setRealName(Data.RealName);
            manageDaoBea.setDepartment(Data.Department);
            manageDaoBea.setPosition(Data.Position);
            manageDaoBea.setAuthorState(Data.AuthorState);
            manageDaoBea.setFaceVerify(Data.FaceVerify);
            manageDaoBea.setCreatedTime(Data.CreatedTime);
            manageDaoBea.setOrgName(Data.OrgName);
            manageDaoBea.setForeignId(Data.ForeignId);
            manageDaoBea.setUserImagePath(Data.UserImagePath);
            manageDaoBea.setStatus(Data.Status);
            manageDaoBea.setSource(Data.Source);

            // An account with no phone number is passed to BindTelActivity under the key "data"
            // and is not saved here; otherwise the id is written to shared preferences, the user
            // and director records are saved and MainActivity opens.
            if (TextUtils.isEmpty(Data.Tel)){
                Intent intent = new Intent();
                ToastUtils.showShort("当前账号未绑定手机号，请先绑定手机号");
                intent.setClass(NewManageLoginActivity.this, BindTelActivity.class);
                intent.putExtra("data",Data);
                startActivity(intent);
                finish();
            }else{
                SharedPrefUtil.getInstance(activity).putString("loginUserId", manage_bean.Data.Id);
                UtilsDao.insertUserInfoDao(userInfoDaoBean);
                UtilsDao.insertManageDao(manageDaoBea);
                startActivity(new Intent(NewManageLoginActivity.this, MainActivity.class));
                finish();
            }
        } else {
            // On failure the server's message is shown and the user stays on this screen.
            ToastUtils.showShort(manage_bean.Msg);
        }
    }

    @OnClick({R.id.login_tv, R.id.regist_tv,R.id.tv_sendcode})
    public void onViewClicked(View view) {
        // Both fields are read and one map is built for every click, though only the login and
        // send-code branches use them.
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        HashMap<String,Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.login_tv:
                // Checks run in order, empty number, then number format, then empty code, and the
                // first failure shows a toast and stops.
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
                // Hides the login button while the request is in flight, so it cannot be sent
                // twice; both callbacks bring it back.
                loginTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                
                // Login body sent as JSON: the phone number, a fixed DirectorType of 2 and the
                // entered code.
                map.put("Tel",mobile);
                map.put("DirectorType",2);
                map.put("VerificationCode",code);
                
                ApiClient.getInstance(this).postJson("api/ThreeApi/UnifiedLogin/DirectorLogin",
                        GsonUtils.toJson(map),
                        new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                Toast.makeText(NewManageLoginActivity.this,"错误：   "+e.getMessage(),Toast.LENGTH_LONG).show();
                                loginTv.setVisibility(View.VISIBLE);
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                            }

                            @Override
                            public void success(String data) throws IOException {
                                handleLoginResult(data);
                            }
                        });
                break;
            case R.id.regist_tv://去注册
                Intent intent = new Intent();
                intent.setClass(NewManageLoginActivity.this, SupervisorRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sendcode:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                // Only clickable is turned off here; enabled is turned off once the server
                // confirms, and both are restored on failure or when the timer ends.
                sendCodeTv.setClickable(false);
                
                // Sent as request parameters, not JSON: the phone number and a fixed checkCodeType
                // of 3.
                map.put("telNumber",mobile);
                map.put("checkCodeType",3);

                ApiClient.getInstance(this).requestWithParams("api/ThreeApi/SMS/SendVerificationCode",
                        map,
                        new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("错误：   "+e.getMessage());
                                sendCodeTv.setClickable(true);
                            }

                            @Override
                            public void success(String data) throws IOException {
                                
                                BaseBean base_bean = GsonUtils.fromJson(data, BaseBean.class);
                                // The countdown starts only after the server reports success; a
                                // refusal shows its message and makes the button clickable again.
                                if (base_bean.Success){
                                    sendCodeTimer.start();
                                    sendCodeTv.setEnabled(false);
                                    ToastUtils.showShort("验证码发送成功");
                                }else {
                                    ToastUtils.showShort(base_bean.Msg);
                                    sendCodeTv.setClickable(true);
                                }
                            }
                        });
                break;
        }
    }
}
