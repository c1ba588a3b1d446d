/*
 * Robolectric tests of the login routes. They cover SMS code and password on LoginActivity, the
 * supervisor mode behind login_type_2, NewManageLoginActivity, phone binding in BindTelActivity,
 * and WeChat's answer delivered to WXEntryActivity. Each test types and clicks through Screens'
 * helpers and follows the started Intent to the next Activity. It then checks what the login left
 * in SharedPrefUtil's preferences, the UtilsDao records and the Me tab. weChatAnswers is
 * package-visible and is reused by SettingsJobsTest to play WeChat's reply. The later tests cover
 * refusals: wrong or reused codes, a refused token, frozen or cancelled supervisors, a missing
 * agreement and repeated network failure.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.code;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.UserLogin;
import com.pelretor.yun.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import backend.WeChat;

/** Jobs 28-31 (the logins) from the Me tab's login or their Activity, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Each test starts from the state Screens.fresh sets up, so a login made by one test is not
     * seen by the next.
     */
    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Selects the tab at index 3 and drains the main looper so the Me tab's views are in place
     * before they are read; main is returned for chaining.
     */
    private static MainActivity meTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** MainActivity's Me tab, logged out, and the LoginActivity its login button opens. */
    private static LoginActivity loginFromMeTab() {
        // The MainActivity is built and set up fresh, then switched to the Me tab before its login
        // button is clicked.
        MainActivity main = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(main, R.id.loginBtnTv);
        return follow(main, LoginActivity.class);
    }

    /** The SMS code that a click on send has phone sent. */

    /** Types phone into LoginActivity's SMS form, has a code sent and types the code. */
    private static void smsCode(LoginActivity login, String phone) {
        // The phone is typed before code(...) presses send, so the form holds that number when the
        // code is requested; the returned code is then typed in.
        type(login, R.id.mobile_et, phone);
        type(login, R.id.codeEt, code(login, R.id.sendCode_tv, phone));
    }


    /**
     * Reads a preference from the app's SharedPrefUtil, where the login keeps values such as
     * loginUserId and loginStatus.
     */
    private static String pref(String key) {
        return SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    @Test
    public void job28SmsLoginChoosesOneOfThePhonesAccounts() {
        LoginActivity login = loginFromMeTab();
        smsCode(login, "13800000001");
        click(login, R.id.login_tv);
        // The account sheet appears only after the server's reply, so the test waits for a
        // BottomSheetDialog instead of checking at once.
        waitFor("the account sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_account);
        // The dialog's RecyclerView is measured and laid out by hand on a 1080x1920 box so that
        // its rows exist as child views that can be counted and clicked.
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1080, 1920);
        assertEquals(2, accounts.getChildCount());
        // The phone has two accounts; the second row is picked, and clicking its textView2 chooses
        // that account.
        View wangfang = accounts.getChildAt(1);
        assertEquals("王芳", ((TextView) wangfang.findViewById(R.id.textView1)).getText().toString());
        assertEquals("个人用户", ((TextView) wangfang.findViewById(R.id.textView3)).getText().toString());
        wangfang.findViewById(R.id.textView2).performClick();

        MainActivity main = meTab(follow(login, MainActivity.class));
        // The chosen account is checked in three places: the preference, the member record and the
        // name shown on the Me tab.
        assertEquals("1003", pref("loginUserId"));
        assertEquals("1003", UtilsDao.queryMemberDao().getUserId());
        assertEquals("wangfang", text(main, R.id.nameTv));
        assertFalse(main.findViewById(R.id.loginBtnTv).isShown());
    }

    @Test
    public void job29PasswordLoginRemembersThePassword() {
        LoginActivity login = loginFromMeTab();
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, "zhangwei");
        type(login, R.id.pwd_et, "12345678");
        // save_pwd_tv turns on remembering. A second LoginActivity built afterwards proves it by
        // showing both fields filled.
        click(login, R.id.save_pwd_tv);
        click(login, R.id.login_tv);
        MainActivity main = meTab(follow(login, MainActivity.class));
        assertEquals("zhangwei", text(main, R.id.nameTv));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangwei", text(again, R.id.mobile_password));
        assertEquals("12345678", text(again, R.id.pwd_et));
    }

    /** Job 29 as a supervisor (the tab's password mode is hidden: its button is pressed as it is) and job 30's binding. */
    @Test
    public void job29And30SupervisorPasswordLoginBindsAPhoneFirst() {
        // login_type_2 switches to supervisor mode. regist_read_tv ticks the agreement that
        // supervisor logins need, as supervisorLoginNeedsTheAgreementBox shows.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_type_2);
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, "xinzhuguan");
        type(login, R.id.pwd_et, "12345678");
        click(login, R.id.regist_read_tv);
        click(login, R.id.login_tv);

        // This supervisor is sent to BindTelActivity first; binding a phone with its SMS code
        // completes the login.
        BindTelActivity bind = follow(login, BindTelActivity.class);
        type(bind, R.id.mobile_et, "13900000002");
        type(bind, R.id.code_et, code(bind, R.id.send_code_tv, "13900000002"));
        click(bind, R.id.bind_tv);
        follow(bind, MainActivity.class);
        assertEquals("3002", pref("loginUserId"));
        assertEquals("3002", UtilsDao.queryManageDao().getId());
        assertEquals("the bound phone is kept", "13900000002", UtilsDao.queryManageDao().getTel());
    }

    @Test
    public void job30SupervisorSmsLoginRegistersAnUnknownPhone() {
        // In supervisor mode an SMS login with a phone no record holds still reaches MainActivity,
        // and the supervisor record then carries that phone.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_type_2);
        smsCode(login, "13900000009");
        click(login, R.id.regist_read_tv);
        click(login, R.id.login_tv);
        follow(login, MainActivity.class);
        assertEquals("13900000009", UtilsDao.queryManageDao().getTel());
    }

    @Test
    public void job30OtherLoginScreenLogsASupervisorIn() {
        // NewManageLoginActivity logs a supervisor in by phone and SMS code alone, with no
        // agreement box to tick.
        NewManageLoginActivity login = Robolectric.buildActivity(NewManageLoginActivity.class).setup().get();
        type(login, R.id.et_mobile, "13900000001");
        type(login, R.id.et_code, code(login, R.id.tv_sendcode, "13900000001"));
        click(login, R.id.login_tv);
        follow(login, MainActivity.class);
        assertEquals("3001", pref("loginUserId"));
        assertEquals("王强", UtilsDao.queryManageDao().getRealName());
    }

    /**
     * WeChat's answer to a SendAuth.Req of the given state, as to LoginActivity's WeChat button
     * (WeChat is not here: the test plays it), handed over through the SDK's channel as the WeChat
     * app does.
     */
    static WXEntryActivity weChatAnswers(String code, String state) {
        // A LoginActivity is built first, because WeChat's answer follows a tap on that screen's
        // WeChat button.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // An OK SendAuth.Resp carrying the code and state is written into a Bundle, together with
        // the token key the SDK's channel expects.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // The Intent that send started is taken from the shadow application, and WXEntryActivity
        // is built from it so the entry screen reads the SDK's own bundle.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void job31WeChatLoginOfABoundAccount() {
        // The code comes from backend.WeChat for an openid that, as the later checks show, belongs
        // to user 1001; the state wechat_login marks the answer as a login.
        WXEntryActivity entry = weChatAnswers(WeChat.authorize("wx-openid-1001"), "wechat_login");
        MainActivity main = meTab(follow(entry, MainActivity.class));
        assertEquals("1001", pref("loginUserId"));
        assertEquals("zhangwei", text(main, R.id.nameTv));
    }

    @Test
    public void job31WeChatLoginOfAnUnknownAccountGoesToRegister() {
        // An openid no account holds leads to RegisterAct instead of MainActivity.
        WXEntryActivity entry = weChatAnswers(WeChat.authorize("wx-openid-new"), "wechat_login");
        follow(entry, RegisterAct.class);
    }

    @Test
    public void supervisorLoginNeedsTheAgreementBox() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_type_2);
        type(login, R.id.mobile_et, "13900000001");
        // The code typed here need not be valid, since the missing agreement refuses the login
        // before any check of the code.
        type(login, R.id.codeEt, "123456");
        click(login, R.id.login_tv);
        assertEquals("请点击阅读并同意", toast());
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, "zhuguan");
        type(login, R.id.pwd_et, "12345678");
        click(login, R.id.login_tv);
        assertEquals("请点击阅读并同意", toast());
        // Idling lets any delayed start be recorded before the test checks that no screen was
        // started.
        Screens.idle(1);
        assertNull(Screens.nextScreen(login));

        click(login, R.id.regist_read_tv);
        click(login, R.id.login_tv);
        follow(login, MainActivity.class);
    }

    @Test
    public void aWrongOrUsedSmsCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        smsCode(login, "13800000004");
        String code = text(login, R.id.codeEt);
        // Picks a code that surely differs from the real one: 222222 when the real code is 111111,
        // otherwise 111111.
        type(login, R.id.codeEt, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.login_tv);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(toast()));

        type(login, R.id.codeEt, code);
        click(login, R.id.login_tv);
        follow(login, MainActivity.class);

        // A new screen using the code already spent on a successful login is refused, so each code
        // works once.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.mobile_et, "13800000004");
        type(again, R.id.codeEt, code);
        click(again, R.id.login_tv);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(toast()));
        assertNull(Screens.nextScreen(again));
    }

    @Test
    public void aTokenTheServerRefusesLeavesTheAppLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // getUserInfo is called directly with a token the backend does not know; the refusal sets
        // loginStatus to 0 and shows a toast.
        new UserLogin(login).getUserInfo("no-such-token");
        waitFor("the refusal", () -> "0".equals(pref("loginStatus")));
        assertEquals("登录已失效，请重新登录", Screens.toast());
        // and so does a call that fails
        Screens.offline(() -> {
            new UserLogin(login).getUserInfo("any-token");
            waitFor("the failure", () -> "0".equals(pref("loginStatus")));
        });
    }

    @Test
    public void aFrozenOrCancelledSupervisorIsRefused() {
        // Each pair holds a supervisor phone and the toast that account's state brings.
        for (String[] account : new String[][]{{"13900000003", "当前账户已冻结"}, {"13900000004", "当前账户已注销"}}) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.login_type_2);
            smsCode(login, account[0]);
            click(login, R.id.regist_read_tv);
            click(login, R.id.login_tv);
            waitFor(account[1], () -> account[1].equals(toast()));
            assertNull(Screens.nextScreen(login));
        }
    }

    /** The exit is only checked as scheduled: running it would end the test's JVM. */
    @Test
    public void theAppExitsAfterMoreThanThreeFailedRequests() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, "zhangwei");
        type(login, R.id.pwd_et, "12345678");
        int closed;
        // Binding port 0 and closing the socket at once gives a local port nothing listens on, so
        // every login request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // HttpApi.baseUrl is static, so it is saved and restored in finally; otherwise later tests
        // in the same JVM would keep hitting the closed port.
        String backend = HttpApi.baseUrl;
        HttpApi.baseUrl = "http://127.0.0.1:" + closed + "/";
        try {
            click(login, R.id.login_tv);
            waitFor("the exit notice", () -> "登录多次失败，即将退出app，请咨询相关技术服务单位".equals(toast()));
            // The exit is checked as exitRunnable being queued on the activity's handler. Removing
            // it in finally keeps it from ever running.
            assertTrue(login.handler.hasCallbacks(login.exitRunnable));
        } finally {
            login.handler.removeCallbacks(login.exitRunnable);
            HttpApi.baseUrl = backend;
        }
        // After the notice the login form is still on screen.
        assertTrue(login.findViewById(R.id.login_tv).isShown());
    }
}
