/*
 * Runs the login screen for two account types, ordinary users and supervisors, each with an
 * SMS-code mode and a password mode; WeChat authorization, registration, account recovery and
 * agreement pages are reached from the same screen. All taps go through onViewClicked.
 * switchLoginType and switchLoginMode set the shared fields registerType and loginMode and choose
 * which input panel is visible. The login tap then goes to loginByPhoneCode or loginWithMode,
 * which check the fields, show the spinner in place of the login button and call the server
 * through ApiClient. User logins pass the returned data to UserLogin, while supervisor responses
 * are parsed and stored locally by handleManageLogin before MainActivity or BindTelActivity opens.
 * The request methods share the counter loginFailCount, and after more than three failures a
 * delayed runnable ends the process. A 60-second CodeCountDownTimer locks the send-code button,
 * and an EventBus message of "2" brings the login button back.
 */
package com.pelretor.yun.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.App;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.adapter.me.AccountLoginAdapter;
import com.pelretor.yun.database.AccountDaoBean;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.PermissionDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.AccountLoginBean;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.model.me.ManageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.utils.UserLogin;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.ClearEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.talrebex.utils.ActivityUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.utils.Log;
import com.dorlelix.activity.NoticeAuthActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Fields marked with BindView are bound to views in the activity_login layout; the rest hold the
 * screen's mode and retry state.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.wx_login_tv)
    TextView wxLoginTv;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.mobile_et)
    ClearEditText mobileEt;
    @BindView(R.id.mobile_password)
    ClearEditText mobile_password;
    @BindView(R.id.pwd_et)
    ClearEditText pwdEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.ll_ysxy)
    LinearLayout ll_ysxy;
    @BindView(R.id.img_password)
    ImageView img_password;

    /**
     * Created in initView and cancelled in onDestroy; switchLoginType also stops it early when the
     * login type changes.
     */
    private CodeCountDownTimer codeTimer;
    @BindView(R.id.regist_read_tv)
    TextView registReadTv;
    @BindView(R.id.goKaoPingLoginTv)
    TextView goKaoPingLoginTv;
    @BindView(R.id.login_type_1)
    TextView login_type_1;
    @BindView(R.id.login_type_2)
    TextView login_type_2;
    @BindView(R.id.qyzhzh)
    TextView qyzhzh;
    @BindView(R.id.text_ps)
    TextView text_ps;
    @BindView(R.id.login_message)
    LinearLayout login_message;

    @BindView(R.id.login_password)
    LinearLayout login_password;

    @BindView(R.id.goPwdLoginTv)
    TextView goPwdLoginTv;
    @BindView(R.id.goMobileLoginTv)
    TextView goMobileLoginTv;
    @BindView(R.id.regist_tv)
    TextView registTv;
    @BindView(R.id.save_pwd_tv)
    TextView savePwdTv;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.hidden_tv)
    TextView hiddenTv;
    @BindView(R.id.phone_number_retrieve_layout)
    RelativeLayout phone_number_retrieve_layout;
    /**
     * Toggled by regist_read_tv, and checked only by the supervisor modes 3 and 4, which refuse to
     * send a request while it is false.
     */
    private boolean agreeChecked = false;

    //注册类型：1用户；2主管
    private int registerType = 1;
    //登录模式：1用户短信；2用户密码；3主管短信；4主管密码
    private int loginMode = 1;

    @BindView(R.id.codeEt)
    ClearEditText codeEt;
    @BindView(R.id.sendCode_tv)
    Button sendCodeTv;
    /**
     * Tracks whether pwdEt currently masks its text; it starts true, so the first tap on
     * img_password reveals the password.
     */
    private boolean passwordHidden = true;
    /**
     * Reset to 0 on each login tap and raised by the request methods. Trace for password mode: the
     * tap sets 0, loginWithMode raises it to 1, and each failure retries and raises it again (2,
     * 3, 4). The failure seen at 4 is greater than 3 and schedules the exit, so one tap sends at
     * most four requests.
     */
    private int loginFailCount = 1;

    /**
     * Created with no Looper argument while the activity is constructed, so it posts to the main
     * thread; it is used only to delay exitRunnable.
     */
    Handler handler=new Handler();
    Runnable exitRunnable=new Runnable() {
        @Override
        public void run() {
            // Ends this app's own process. The following System.exit only matters if killProcess
            // returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    };

    /**
     * 点击触发
     */
    @OnClick({R.id.forget_pwd_tv, R.id.goKaoPingLoginTv, R.id.goMobileLoginTv, R.id.goPwdLoginTv, R.id.hidden_tv, R.id.img_password, R.id.login_tv, R.id.login_type_1, R.id.login_type_2, R.id.ll_ysxy, R.id.qyzhzh, R.id.regist_read_tv, R.id.regist_tv, R.id.save_pwd_tv, R.id.sendCode_tv, R.id.user_tv, R.id.wx_login_tv})
    public void onViewClicked(View view) {
        // The keyboard is closed first so that pages opened below, toasts and panel changes are
        // not hidden behind it.
        if (SoftInputUtil.isOpen()) {
            SoftInputUtil.hideSysSoftInput(this);
        }
        // Read once for every tap, but only the sendCode_tv branch uses it; the login methods read
        // the field again themselves.
        String mobile = mobileEt.getText().toString();
        boolean rememberFlag;
        // One empty Intent is shared by every branch that opens another screen, and each branch
        // sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.forget_pwd_tv://修改密码
                intent.setClass(LoginActivity.this, RetrieveAct.class);
                startActivity(intent);
                break;
            case R.id.goKaoPingLoginTv://跳转其他登录方式
                intent.setClass(this, NewManageLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.goMobileLoginTv:
                switchLoginMode(1);
                break;
            case R.id.goPwdLoginTv:
                switchLoginMode(2);
                break;
            case R.id.hidden_tv://隐私政策
                MyLog.e("================隐私政策======================");
                intent.setClass(LoginActivity.this, MeWebView.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("fileName", "xieyi");
                startActivity(intent);
                break;
            case R.id.img_password:
                // Swaps between plain and masked display and changes the eye icon to match, then
                // flips the flag so the next tap reverses it.
                if (passwordHidden) {
                    img_password.setImageDrawable(getResources().getDrawable(R.mipmap.easy_open));
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    pwdEt.setTransformationMethod(hideReturnsTransformationMethod);
                    passwordHidden = false;
                } else {
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    pwdEt.setTransformationMethod(passwordTransformationMethod);
                    img_password.setImageDrawable(getResources().getDrawable(R.mipmap.easy_close));
                    passwordHidden = true;
                }
                // 光标移到文本末尾
                int start = pwdEt.getText().toString().length();
                pwdEt.setSelection(start);
                break;
            case R.id.login_tv:
                // Each new login tap starts from zero, so failures from an earlier tap never count
                // toward the exit limit of this one.
                loginFailCount = 0;
                // Mode 1 takes a detour through loginByPhoneCode, which first looks up how many
                // accounts share the phone number; modes 2 to 4 post straight away.
                switch (loginMode) {
                    case 1: //个人短信登录
                        loginByPhoneCode();
                        break;
                    case 2: //个人密码登录
                        loginWithMode(2);
                        break;
                    case 3: //主管短信登录
                        loginWithMode(3);
                        break;
                    case 4: //主管密码登录
                        loginWithMode(4);
                        break;
                }
                break;
            case R.id.login_type_1:
                // switchLoginType sets registerType and a default loginMode but leaves the panels
                // alone; switchLoginMode(1) then shows the SMS panel and chooses 1 or 3 from the
                // new registerType.
                switchLoginType(1);
                switchLoginMode(1);
                break;
            case R.id.login_type_2:
                switchLoginType(2);
                switchLoginMode(1);
                break;
            case R.id.ll_ysxy:
                HashMap<String, Object> params = new HashMap<>();
                params.put("msgType", 4);
                // The map goes to ActivityUtils.startActivity, and msgType 4 picks which notice
                // NoticeAuthActivity shows.
                ActivityUtils.startActivity(this, NoticeAuthActivity.class, params);
                break;
            case R.id.qyzhzh://找回账号
                intent.setClass(this, FindAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.regist_read_tv://阅读并同意
                // The icon is set for the new state before the flag flips: when it was checked,
                // the unchecked icon is drawn.
                if (agreeChecked) {
                    registReadTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_regist_read_false, 0, 0, 0);
                } else {
                    registReadTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_regist_read, 0, 0, 0);
                }
                agreeChecked = !agreeChecked;
                break;
            case R.id.regist_tv://注册
                goRegister();
                break;
            case R.id.save_pwd_tv://保存密码
                // Turning on stores the account and password currently typed at once; turning off
                // deletes the stored row. saveAccountPref repeats this after a successful password
                // login so the stored copy matches what was used.
                rememberFlag = SharedPrefUtil.getInstance(this).getBool("rememberPwd_Flag");
                if (rememberFlag) {
                    savePwdTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_save_pwd_false, 0, 0, 0);
                    UtilsDao.deleteAccountDao();
                } else {
                    savePwdTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_save_pwd, 0, 0, 0);
                    AccountDaoBean accountDaoBean = new AccountDaoBean();
                    accountDaoBean.setAccount(mobile_password.getText().toString());
                    accountDaoBean.setPassword(pwdEt.getText().toString());
                    UtilsDao.insertAccountDao(accountDaoBean);
                }
                // The flag is saved after the storage change, so restoreSavedAccount on the next
                // launch and saveAccountPref read the new state.
                SharedPrefUtil.getInstance(this).putBool("rememberPwd_Flag", !rememberFlag);
                break;
            case R.id.sendCode_tv:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // The button stops taking clicks before the request so repeated taps cannot send
                // several codes; every failure path in sendVerifyCode and onResume make it
                // clickable again.
                sendCodeTv.setClickable(false);
                // 3 is the only checkCodeType this screen sends.
                sendVerifyCode(3);
                break;
            case R.id.user_tv://用户协议
                MyLog.e("================用户协议======================");
                intent.setClass(LoginActivity.this, MeWebView.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("fileName", "userxieyi");
                startActivity(intent);
                break;
            case R.id.wx_login_tv://微信登录
                loginWeChat();
                break;
            default:
                break;
        }
    }

    /**
     * 微信登录
     */
    private void loginWeChat() {
        // If WeChat is missing, only a toast is shown and the login button stays as it is.
        if (App.wxApi.isWXAppInstalled()) {
            // 发送授权登录信息给微信
            wait_login.setVisibility(View.VISIBLE);
            wait_login.show();
            loginTv.setVisibility(View.GONE);
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks for user-profile authorization, and the state string is set on the
            // request sent to WeChat.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            App.wxApi.sendReq(req);
        } else {
            ToastUtils.showShort("您未安装最新版微信！");
        }
    }

    /**
     * 登录流程
     */
    @Override
    protected void initView() {
        // EventBus is registered here and unregistered in onDestroy, so onEvent receives messages
        // only while the screen exists.
        super.initView();
        EventBus.getDefault().register(this);
        // The screen always opens on the user type in SMS mode, which is loginMode 1.
        switchLoginType(1);
        switchLoginMode(1);
        goKaoPingLoginTv.setVisibility(View.GONE);
        // 60,000 ms in total with a tick every 1,000 ms, so the button counts down through the
        // seconds of one minute.
        codeTimer = new CodeCountDownTimer(1000 * 60, 1000);
        //保存密码
        restoreSavedAccount();
        //未登录时清除悬浮球
        UserInfoDaoBean bean = UtilsDao.queryUserInfoDao();
        // When no user info is stored, the floating view is removed only if one is showing, and
        // the four isHas flags are cleared with it.
        if (bean == null && FloatingView.get().getView()!=null) {  //先判空
            FloatingView.get().remove();
            isHasSSP=false;
            isHasZXJC=false;
            isHasZXZG= false;
            isHasRD=false;
        }
    }

    /**
     * Fills the password-mode fields only when the remember flag is on and a stored account row
     * exists; empty or null stored values become empty text.
     */
    private void restoreSavedAccount() {
        boolean rememberFlag = SharedPrefUtil.getInstance(this).getBool("rememberPwd_Flag", false);
        if (rememberFlag) {//已记住密码：显示密码
            AccountDaoBean account = UtilsDao.queryAccountDao();
            if (account != null) {
                mobile_password.setText(TextUtils.isEmpty(account.getAccount()) ? "" : account.getAccount());
                pwdEt.setText(TextUtils.isEmpty(account.getPassword()) ? "" : account.getPassword());
                savePwdTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.me_save_pwd, 0, 0, 0);
            }
        }
    }

    /**
     * 手机短信登录
     */
    private void loginByPhoneCode() {

        // Checks the phone and code here, but the lookup request carries only the phone; the code
        // is checked by the server later, in loginWithMode(1) or loginWithAccount.
        final String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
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
        params.put("Phone", mobile);
        ApiClient.getInstance(this).get("api/ThreeApi/UnifiedLogin/getNormalAccountByTel", params,
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        // On a network failure the counter rises and the whole lookup runs again,
                        // up to four lookups in total, as traced at loginFailCount.
                        loginFailCount++;
                        if (loginFailCount > 3) {
                            ToastUtils.showShort("登录多次失败，即将退出app，请咨询相关技术服务单位");
                            handler.postDelayed(exitRunnable, 3000);
                        } else {
                            ToastUtils.showShort(e.getMessage());
                            // The retry starts before the three lines below, so those lines bring
                            // back the login button while the retried request is still running.
                            loginByPhoneCode();
                        }
                        loginTv.setVisibility(View.VISIBLE);
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(String data) throws IOException {
                        MyLog.e("个人短信登录==> " + data);
                        AccountLoginBean entity = GsonUtils.fromJson(data, AccountLoginBean.class);
                        if (entity.Success) {
                            // With two or more accounts for the number the user picks one in the
                            // bottom sheet; with zero or one, loginWithMode(1) posts without a
                            // UserId. The spinner stays visible on this path, because the next
                            // step shows it again anyway.
                            if (entity.Data.size() > 1) {
                                showAccountChooser(entity.Data);
                            } else {
                                loginWithMode(1);
                            }
                        } else {
                            ToastUtils.showShort(entity.Msg);
                            loginTv.setVisibility(View.VISIBLE);
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //BottomSheetDialog
    public void showAccountChooser(List<AccountLoginBean.DataBean> accountList) {
        // Lists the accounts in a bottom sheet. Picking one closes the sheet and logs in as that
        // account, and any way of closing the sheet brings the login button back through
        // onAccountDialogDismissed.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_account_chooser, null);
        dialog.setContentView(view);
        // design_bottom_sheet is the container of the material bottom sheet; its background is
        // replaced only when the lookup finds it.
        View bottomSheetView = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            bottomSheetView.setBackgroundResource(R.drawable.bottom_sheet_bg);
        }
        RecyclerView rv = view.findViewById(R.id.recycler_view_account);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's click callback receives the chosen account and passes it on with the
        // dialog so the sheet can be closed first.
        BaseQuickAdapter<AccountLoginBean.DataBean, BaseViewHolder> adapter = new AccountLoginAdapter(LoginActivity.this, accountBean -> {
            onAccountSelected(dialog, accountBean);
        });
        dialog.setOnDismissListener(this::onAccountDialogDismissed);
        adapter.setList(accountList);
        rv.setAdapter(adapter);
        dialog.show();
    }

    /**
     * The parameter hides the field of the same name, so callers choose the mode and every retry
     * in the callbacks reuses that same value. The counter is raised before the checks, so a check
     * that fails still counts toward the limit.
     */
    private void loginWithMode(int loginMode) {
        loginFailCount++;
        // The version code is sent only by the user modes 1 and 2; the supervisor requests do not
        // include it.
        int versionCode = MainActivity.getVersionCode(getApplicationContext());
        String mobile = mobileEt.getText().toString();
        String upCode = codeEt.getText().toString();
        String account = mobile_password.getText().toString();
        String password = pwdEt.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        switch (loginMode) {
            case 1://用户短信登录
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(upCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                loginTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                // Mode 1 sends form parameters with no UserId, so the server picks the account for
                // the phone itself; loginWithAccount sends the same request with a UserId.
                params.put("telNo", mobile);
                params.put("verificationCode", upCode);
                params.put("versionNumber", versionCode);
                MyLog.e(GsonUtils.toJson(params));
                ApiClient.getInstance(this).post("api/ThreeApi/UnifiedLogin/UserLoginByTel", params,
                        new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                // The counter was already raised when this call began, so the
                                // value is compared as it is; while it is 3 or less the same mode
                                // runs again.
                                if (loginFailCount > 3) {
                                    ToastUtils.showShort("登录多次失败，即将退出app，请咨询相关技术服务单位");
                                    handler.postDelayed(exitRunnable, 3000);
                                } else {
                                    ToastUtils.showShort(e.getMessage());
                                    loginWithMode(loginMode);
                                }
                                loginTv.setVisibility(View.VISIBLE);
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                            }

                            @Override
                            public void success(String data) throws IOException {
                                MyLog.e("个人短信登录==> " + data);
                                LoginModel entity = GsonUtils.fromJson(data, LoginModel.class);
                                if (entity.Success) {
                                    // On success the spinner is left showing and UserLogin takes
                                    // over the rest of the login from the returned data.
                                    new UserLogin(LoginActivity.this).getUserInfo(entity.Data);
                                } else {
                                    ToastUtils.showShort(entity.Msg);
                                    loginTv.setVisibility(View.VISIBLE);
                                    wait_login.hide();
                                    wait_login.setVisibility(View.GONE);
                                }
                            }
                        });
                break;
            case 2://用户密码登录
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                loginTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                params.put("userName", account);
                // The user password is sent as an upper-case MD5 hex string; supervisor mode 4
                // sends the same digest in lower case.
                params.put("password", Utils.md5(password).toUpperCase());
                params.put("versionNumber", versionCode);
                ApiClient.getInstance(this).post("api/ThreeApi/UnifiedLogin/UserLoginByAccount", params,
                        new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                if (loginFailCount > 3) {
                                    ToastUtils.showShort("登录多次失败，即将退出app，请咨询相关技术服务单位");
                                    handler.postDelayed(exitRunnable, 3000);
                                } else { 
                                    ToastUtils.showShort(e.getMessage());
                                    loginWithMode(loginMode);
                                }
                                loginTv.setVisibility(View.VISIBLE);
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                            }

                            @Override
                            public void success(String data) throws IOException {
                                MyLog.e("个人账号登录==> " + data);
                                LoginModel entity = GsonUtils.fromJson(data, LoginModel.class);
                                if (entity.Success) {
                                    // The remember setting is applied only after a successful
                                    // password login, so a failed attempt never changes the stored
                                    // account.
                                    saveAccountPref();
                                    new UserLogin(LoginActivity.this).getUserInfo(entity.Data);
                                } else {
                                    ToastUtils.showShort(entity.Msg);
                                    loginTv.setVisibility(View.VISIBLE);
                                    wait_login.hide();
                                    wait_login.setVisibility(View.GONE);
                                }
                            }
                        });
                break;
            case 3://主管短信登录
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(mobile)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(upCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // Only supervisor logins require the agreement to be checked; the agreement row is
                // shown only on the supervisor tab.
                if (!agreeChecked) {
                    ToastUtils.showShort("请点击阅读并同意");
                    return;
                }
                loginTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                params.put("Tel", mobile);
                // The supervisor modes build a JSON body with postJson, while the user modes send
                // the map through post.
                params.put("DirectorType", 1);
                params.put("VerificationCode", upCode);
                MyLog.e("json;:" + GsonUtils.toJson(params));
                ApiClient.getInstance(this).postJson("api/LocalDirectorUser/Login", GsonUtils.toJson(params),
                        new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                if (loginFailCount > 3) {
                                    ToastUtils.showShort("登录多次失败，即将退出app，请咨询相关技术服务单位");
                                    handler.postDelayed(exitRunnable, 3000);
                                } else { 
                                    ToastUtils.showShort(e.getMessage());
                                    loginWithMode(loginMode);
                                }
                                loginTv.setVisibility(View.VISIBLE);
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                            }

                            @Override
                            public void success(String data) throws IOException {
                                MyLog.e("主管短信登录==> " + data);
                                // Success and failure of the supervisor login are both decided
                                // inside handleManageLogin from the response body.
                                handleManageLogin(data);
                            }
                        });
                break;
            case 4://主管密码登录
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                if (!agreeChecked) {
                    ToastUtils.showShort("请点击阅读并同意");
                    return;
                }
                loginTv.setVisibility(View.GONE);
                wait_login.setVisibility(View.VISIBLE);
                wait_login.show();
                params.put("userName", account);
                // Same MD5 as mode 2 but in lower case, and sent as a JSON body.
                params.put("password", Utils.md5(password).toLowerCase());
                String json = GsonUtils.toJson(params);
                ApiClient.getInstance(this).postJson("api/ThreeApi/UnifiedLogin/DirectorLoginByUserName", json,
                        new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                if (loginFailCount > 3) {
                                    ToastUtils.showShort("登录多次失败，即将退出app，请咨询相关技术服务单位");
                                    handler.postDelayed(exitRunnable, 3000);
                                } else { 
                                    ToastUtils.showShort(e.getMessage());
                                    loginWithMode(loginMode);
                                }
                                loginTv.setVisibility(View.VISIBLE);
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                            }

                            @Override
                            public void success(String data) throws IOException {
                                MyLog.e("主管账号登录==> " + data);
                                handleManageLogin(data);

                            }
                        });
                break;
        }
    }

    /**
     * Does the same as loginWithMode(1) but adds the UserId chosen in the bottom sheet. The
     * counter is not reset here, so it continues from the lookup: a lookup that worked the first
     * time leaves 0, and this call raises it to 1.
     */
    private void loginWithAccount(AccountLoginBean.DataBean accountBean) {
        loginFailCount++;
        String mobile = mobileEt.getText().toString();
        String upCode = codeEt.getText().toString();
        int versionCode = MainActivity.getVersionCode(getApplicationContext());
        HashMap<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!Utils.isMobile(mobile)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(upCode)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        loginTv.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        params.put("telNo", mobile);
        params.put("verificationCode", upCode);
        params.put("UserId", accountBean.UserId);
        params.put("versionNumber", versionCode);
        MyLog.e(GsonUtils.toJson(params));
        ApiClient.getInstance(this).post("api/ThreeApi/UnifiedLogin/UserLoginByTel", params,
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        if (loginFailCount > 3) {
                            ToastUtils.showShort("登录多次失败，即将退出app，请咨询相关技术服务单位");
                            handler.postDelayed(exitRunnable, 3000);
                        } else {
                            ToastUtils.showShort(e.getMessage());
                            // Each retry reuses the same chosen account; more than three failures
                            // in total schedule the exit.
                            loginWithAccount(accountBean);
                        }
                        loginTv.setVisibility(View.VISIBLE);
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(String data) throws IOException {
                        MyLog.e("多账号登录==> " + data);
                        LoginModel entity = GsonUtils.fromJson(data, LoginModel.class);
                        if (entity.Success) {
                            new UserLogin(LoginActivity.this).getUserInfo(entity.Data);
                        } else {
                            ToastUtils.showShort(entity.Msg);
                            loginTv.setVisibility(View.VISIBLE);
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 主管登录
     */
    private void handleManageLogin(String responseText) {
        // The login button comes back before the response is read, so every outcome, including
        // refused or frozen accounts, leaves the screen ready to try again.
        loginTv.setVisibility(View.VISIBLE);
        wait_login.hide();
        wait_login.setVisibility(View.GONE);
        final ManageBean bean;
        UserInfoDaoBean data = new UserInfoDaoBean();
        // The user-info record marks a supervisor login with LoginStatus "1" and LoginSort "3" and
        // keeps the returned Id and token.
        bean = GsonUtils.fromJson(responseText, ManageBean.class);
        MyLog.e("res===" + bean);
        if (bean.Success) {
            MyLog.e("res1111===" + bean);
            //保存密码
            saveAccountPref();
            data.setLoginUserId(bean.Data.Id);
            data.setLoginStatus("1");
            data.setLoginSort("3");
            data.setAccountToken(bean.Data.AccountToken);
            ManageDaoBean manageDaoBean = new ManageDaoBean();
            ManageBean.DataBean manageData = bean.Data;

            // Roles are inserted before the Tel check, so they are stored even when the flow goes
            // on to BindTelActivity and the user info is never saved.
            if (!manageData.Status.equals("2") && !manageData.Status.equals("3") && !manageData.RoleList.isEmpty())
                for (ManageBean.DataBean.RoleList temp : manageData.RoleList) {
                    PermissionDaoBean p = new PermissionDaoBean();
                    p.setId(temp.Id);
                    p.setRoleName(temp.RoleName);
                    UtilsDao.insertPermissionDao(p);
                }
            // Status "2" and "3" only show a toast and keep the user on this screen; nothing more
            // is stored for them.
            if (manageData.Status.equals("2")) {
                ToastUtils.showShort("当前账户已注销");
            } else if (manageData.Status.equals("3")) {
                ToastUtils.showShort("当前账户已冻结");
            } else {
                manageDaoBean.setId(manageData.Id);
                manageDaoBean.setUserName(manageData.UserName);
                manageDaoBean.setOrgCode(manageData.OrgCode);
                manageDaoBean.setNickName(manageData.NickName);
                manageDaoBean.setSex(manageData.Sex);
                manageDaoBean.setBirthday(manageData.Birthday);
                manageDaoBean.setDirectorOrgCode(manageData.DirectorOrgCode);
                manageDaoBean.setTel(manageData.Tel);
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
                manageDaoBean.setStatus(manageData.Status);
                manageDaoBean.setSource(manageData.Source);
                // A NullPointerException in any of these five copies is logged, the copies after
                // it are skipped, and the rest of the login still goes on.
                try {
                    manageDaoBean.setIsAuthUser(manageData.IsAuthUser);
                    manageDaoBean.setRealPersonAuth(manageData.IsRealPersonAuth);
                    manageDaoBean.setLastRealNameAuthTime(manageData.LastRealNameAuthTime);
                    manageDaoBean.setAllowUpdateRealInfo(manageData.AllowUpdateRealInfo);
                    manageDaoBean.setAllowUpdateAuthInfo(manageData.AllowUpdateAuthInfo);
                } catch (NullPointerException e) {
                    Log.e("login manage", e.getMessage());
                }
                // Without a phone number, manageData is passed as the "data" extra to
                // BindTelActivity and neither the user-info nor the manage row is inserted.
                if (TextUtils.isEmpty(manageData.Tel)) {
                    Intent intent = new Intent();
                    ToastUtils.showShort("当前账号未绑定手机号，请先绑定手机号");
                    intent.setClass(LoginActivity.this, BindTelActivity.class);
                    intent.putExtra("data", manageData);
                    startActivity(intent);
                    finish();
                } else {
                    // The user id goes into shared preferences and both records are stored before
                    // MainActivity opens; finishing removes the login screen from the back stack.
                    SharedPrefUtil.getInstance(activity).putString("loginUserId", bean.Data.Id);
                    UtilsDao.insertUserInfoDao(data);
                    UtilsDao.insertManageDao(manageDaoBean);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            ToastUtils.showShort(bean.Msg);
        }
    }

    //保存密码
    private void saveAccountPref() {
        // Makes storage match the remember flag: on, the account and password now typed overwrite
        // the stored row; off, the row is deleted.
        boolean rememberFlag = SharedPrefUtil.getInstance(this).getBool("rememberPwd_Flag");
        if (rememberFlag) {
            AccountDaoBean daoBean = new AccountDaoBean();
            daoBean.setAccount(mobile_password.getText().toString());
            daoBean.setPassword(pwdEt.getText().toString());
            UtilsDao.insertAccountDao(daoBean);
        } else {
            UtilsDao.deleteAccountDao();
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(int type) {
        // The checks run again because this method is the one that gives the button back its
        // clicks on failure; the caller has already disabled it.
        String mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            sendCodeTv.setClickable(true);
            return;
        }
        if (!Utils.isMobile(mobile)) {
            ToastUtils.showShort("手机号格式不正确");
            sendCodeTv.setClickable(true);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("telNumber", mobile);
        params.put("checkCodeType", type);
        ApiClient.getInstance(this).get("api/ThreeApi/SMS/SendVerificationCode", params,
                new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("错误：   " + e.getMessage());
                        sendCodeTv.setClickable(true);
                    }

                    @Override
                    public void success(String data) throws IOException {
                        BaseBean entity = GsonUtils.fromJson(data, BaseBean.class);
                        if (entity.Success) {
                            // On success the timer starts and setEnabled(false) keeps the button
                            // off until onFinish, even after onResume makes it clickable again.
                            codeTimer.start();
                            sendCodeTv.setEnabled(false);
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            ToastUtils.showShort(entity.Msg);
                            sendCodeTv.setClickable(true);
                        }
                    }
                });
    }

    /**
     * 注册
     */
    private void goRegister() {
        // registerType comes from switchLoginType: 1 opens user registration and 2 opens
        // supervisor registration.
        Intent intent = new Intent();
        switch (registerType) {
            case 1://用户
                intent.setClass(this, RegisterAct.class);
                break;
            case 2://主管
                intent.setClass(this, SupervisorRegisterActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * 切换登录方式：用户/主管
     */
    private void switchLoginType(int type) {
        //切换登录类型时，重置短信发送按钮
        if (!sendCodeTv.getText().toString().equals("发送验证码")) {
            // Any text other than the idle label means a countdown is running. cancel stops the
            // ticks, and because CountDownTimer.cancel does not call onFinish, it is called here
            // to restore the label and the button.
            codeTimer.cancel();
            codeTimer.onFinish();
        }
        switch (type) {
            case 1://用户
                // Sets the register type and a default loginMode only; which panel shows is left
                // to switchLoginMode, which callers run right after this.
                registerType = 1;
                loginMode = 1;
                mobile_password.setHint("请输入用户名");//登录账号输入框提示文字更改
                login_type_1.setTextColor(getResources().getColor(R.color.f3474C6));
                login_type_1.setTextSize(17);
                login_type_2.setTextColor(getResources().getColor(R.color.FF666666));
                login_type_2.setTextSize(14);
                wxLoginTv.setVisibility(View.VISIBLE);//微信登录按钮
                forgetPwdTv.setVisibility(View.VISIBLE);//忘记密码按钮
                qyzhzh.setVisibility(View.VISIBLE);//企业账号按钮
                // text_ps is made visible only in this branch; the supervisor branch changes its
                // text and relies on it already being visible.
                text_ps.setVisibility(View.VISIBLE);
                text_ps.setText("注意：在住建云网站上已经注册过的用户可直接用手机号登录");
                registTv.setVisibility(View.VISIBLE);
                ll_ysxy.setVisibility(View.GONE);
                phone_number_retrieve_layout.setVisibility(View.VISIBLE);
                break;
            case 2://主管
                registerType = 2;
                loginMode = 3;
                mobile_password.setHint("请输入用户名");//登录账号输入框提示文字更改
                login_type_1.setTextColor(getResources().getColor(R.color.FF666666));
                login_type_1.setTextSize(14);
                login_type_2.setTextColor(getResources().getColor(R.color.f3474C6));
                login_type_2.setTextSize(17);
                wxLoginTv.setVisibility(View.GONE);//微信登录按钮
                forgetPwdTv.setVisibility(View.GONE);//忘记密码按钮
                qyzhzh.setVisibility(View.GONE);//企业账号按钮
                text_ps.setText("注意：此操作为手机号码一键注册、登录，如无账号会自动注册");
                // INVISIBLE keeps the register button's space in the layout, while the other
                // hidden views use GONE and leave none.
                registTv.setVisibility(View.INVISIBLE);
                ll_ysxy.setVisibility(View.VISIBLE);
                phone_number_retrieve_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 切换登录模式
     */
    private void switchLoginMode(int mode) {
        // Maps the requested panel and the current registerType to loginMode: SMS gives 1 for
        // users or 3 for supervisors, password gives 2 or 4. For example, the supervisor tab in
        // password mode gives 4.
        switch (mode) {
            case 1://短信登录
                if (registerType == 1) {
                    loginMode = 1;
                    goPwdLoginTv.setVisibility(View.VISIBLE);
                } else {
                    loginMode = 3;
                    goPwdLoginTv.setVisibility(View.GONE);
                }
                login_message.setVisibility(View.VISIBLE);
                login_password.setVisibility(View.GONE);
                goMobileLoginTv.setVisibility(View.GONE);
                break;
            case 2://密码登录
                if (registerType == 1) {
                    loginMode = 2;
                } else {
                    loginMode = 4;
                }
                login_message.setVisibility(View.GONE);
                login_password.setVisibility(View.VISIBLE);
                goMobileLoginTv.setVisibility(View.VISIBLE);
                goPwdLoginTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(LoginActivity.this)
                .transparentStatusBar()//透明状态栏
                .applySystemFits(false)
                .init();
    }

    /**
     * An inner class so that it can reach sendCodeTv and isFinishing of the activity that owns it.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Called when the minute ends and also directly from switchLoginType, so the idle
            // label and both clickable and enabled states are restored in one place.
            sendCodeTv.setClickable(true);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that arrive after the activity begins finishing are ignored, so the view is
            // not updated then.
            if (!isFinishing()) {
                // Removes whole days, hours and minutes in turn and keeps the seconds within the
                // current minute. Example: 59,500 ms stays 59,500 after each step, and 59,500 /
                // 1000 gives 59, shown as 59 seconds.
                long dayRemainder = millisUntilFinished - (millisUntilFinished / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
                long hourRemainder = dayRemainder - (dayRemainder / (1000 * 60 * 60)) * (1000 * 60 * 60);
                long minuteRemainder = hourRemainder - (hourRemainder / (1000 * 60)) * (1000 * 60);
                long seconds = minuteRemainder / 1000;
                sendCodeTv.setText(seconds + "秒");
            }
        }
    }

    /**
     * The sheet is closed before the login request, so the dismiss listener runs too;
     * loginWithAccount shows the spinner again itself.
     */
    private void onAccountSelected(BottomSheetDialog dialog, AccountLoginBean.DataBean accountBean) {
        dialog.dismiss();
        loginWithAccount(accountBean);
    }

    /**
     * Brings the login button back however the sheet is closed, including the close done on a
     * selection.
     */
    private void onAccountDialogDismissed(DialogInterface dialogInterface) {
        loginTv.setVisibility(View.VISIBLE);
        wait_login.hide();
        wait_login.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after destroy; unregistering matches the
        // register call in initView.
        codeTimer.cancel();
        wait_login.hide();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the views can change directly; null, empty and any text
     * other than "2" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {
        if (!TextUtils.isEmpty(messageBean.getMessage())) {
            if (messageBean.getMessage().equals("2")) {
                MyLog.e("登录失败====》");
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                loginTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        // Returning to the screen makes the send-code button clickable again, for example after
        // leaving during a request; during a countdown it still stays disabled until onFinish.
        sendCodeTv.setClickable(true);
        super.onResume();
    }
}
