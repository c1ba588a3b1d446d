/*
 * Exercises the account screens reached from LoginActivity: ordinary and supervisor registration,
 * password reset by SMS, enterprise account retrieval, rebinding a phone through OCR and a face
 * check, the agreement pages, and the form rules behind them. Private helpers fill each form and
 * then click its commit button. They take an SMS code from Screens.code when none is given. Tests
 * then follow the screen that was started, or read the toast or dialog left behind. The face
 * check's outcome is set through the "webank.face.success" system property, which is cleared in
 * finally so it cannot reach later tests.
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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelix.activity.NoticeAuthActivity;
import com.dorlelix.activity.ReloadBindAccountActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** Jobs 32-37 (register, reset, retrieve, rebind, the agreement pages) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Resets the shared Screens state so codes, accounts and toasts from an earlier test are
        // not seen here.
        Screens.fresh();
    }

    @After
    public void settle() {
        // Runs after every test, failed ones included.
        Screens.settle();
    }

    /** The SMS code that a click on send has phone sent. */


    private static LoginActivity login() {
        // Builds a fresh login screen through setup(); each call gives a new instance with empty
        // fields.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The view under root that shows text. */
    private static View withText(View root, String text) {
        // Depth-first search that needs an exact text match. It returns the first match in child
        // order, or null when nothing in the tree matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Only a ViewGroup has children to descend into; any other view that failed the test above
        // ends this branch.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** RegisterAct filled in for phone with a code (null: one sent), the password twice and the agreement as given. */
    private static RegisterAct register(String phone, String code, String password, String again, boolean agree) {
        // A new RegisterAct is built on each call, so two calls in one test never share typed
        // fields.
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(register, R.id.mobileEt, phone);
        // A null code makes Screens.code fetch one for the phone through the send button. Any
        // other code is typed as is, so a fixed "123456" is never actually sent.
        type(register, R.id.codeEt, code == null ? code(register, R.id.sendCodeTv, phone) : code);
        type(register, R.id.pwdEt, password);
        type(register, R.id.pwd2Et, again);
        if (agree) {
            // The agreement box is clicked only when agree is true; left alone, the commit must be
            // refused.
            click(register, R.id.registReadTv);
        }
        click(register, R.id.commitTv);
        return register;
    }

    /** RetrieveAct filled in for phone with a code (null: one sent) and the new password twice. */
    private static RetrieveAct reset(RetrieveAct reset, String phone, String code, String password, String again) {
        type(reset, R.id.mobileEt, phone);
        type(reset, R.id.codeEt, code == null ? code(reset, R.id.sendCodeTv, phone) : code);
        type(reset, R.id.pwdEt, password);
        type(reset, R.id.pwd2Et, again);
        click(reset, R.id.commitTv);
        return reset;
    }

    /** SupervisorRegisterActivity filled in for phone with a code (null: one sent), with or without the agreement. */
    private static SupervisorRegisterActivity registerSupervisor(String phone, String code, boolean agree) {
        // Only the phone and code vary; the identity, organisation and job fields are fixed
        // values.
        SupervisorRegisterActivity register = Robolectric.buildActivity(SupervisorRegisterActivity.class).setup().get();
        type(register, R.id.register_name, "钱进");
        type(register, R.id.register_code, "420923199505056789");
        type(register, R.id.org_name_icon, "示例县住房和城乡建设局");
        type(register, R.id.org_code_icon, "11420923MB0000001X");
        type(register, R.id.departmentNames, "质量安全股");
        type(register, R.id.org_job_icon, "科员");
        type(register, R.id.mobileEt, phone);
        type(register, R.id.codeEt, code == null ? code(register, R.id.sendCodeTv, phone) : code);
        if (agree) {
            click(register, R.id.registReadTv);
        }
        click(register, R.id.commitTv);
        return register;
    }

    @Test
    public void job32RegisterThenLogInAutomatically() {
        LoginActivity login = login();
        click(login, R.id.regist_tv);
        follow(login, RegisterAct.class);
        RegisterAct register = register("13800000008", null, "abcd1234", "abcd1234", true);
        // The registration notice appears only after the server answers, so the test waits for it.
        waitFor("the registration notice", () -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The confirm button is found by its exact text in the dialog's views; if it were missing,
        // withText would return null and this call would throw.
        withText(notice.getWindow().getDecorView(), "确定").performClick();
        follow(register, MainActivity.class);
        // Automatic login leaves the registered phone number stored as the login user name.
        assertEquals("13800000008", SharedPrefUtil.getInstance(register).getString("loginUserName"));
    }

    @Test
    public void job33RegisterASupervisorWhoThenLogsIn() {
        SupervisorRegisterActivity register = registerSupervisor("13900000007", null, true);
        // A successful supervisor registration closes its screen; the toast asks the user to log
        // in.
        waitFor("the registration", register::isFinishing);
        assertEquals("注册成功，请登录", toast());

        NewManageLoginActivity login = Robolectric.buildActivity(NewManageLoginActivity.class).setup().get();
        type(login, R.id.et_mobile, "13900000007");
        // The supervisor logs in with a code sent to the registered phone on
        // NewManageLoginActivity.
        type(login, R.id.et_code, code(login, R.id.tv_sendcode, "13900000007"));
        click(login, R.id.login_tv);
        follow(login, MainActivity.class);
        // The stored manager record must carry the real name typed into the registration form.
        assertEquals("钱进", UtilsDao.queryManageDao().getRealName());
    }

    @Test
    public void job34ResetThePasswordBySms() {
        LoginActivity login = login();
        click(login, R.id.forget_pwd_tv);
        // The new password is sent together with a fresh SMS code, through the helper.
        RetrieveAct reset = reset(follow(login, RetrieveAct.class), "13800000004", null, "newpass88", "newpass88");
        ForgetResultAct done = follow(reset, ForgetResultAct.class);
        click(done, R.id.commitTv);
        LoginActivity again = follow(done, LoginActivity.class);
        // Switches the login screen to password mode. The account name, not the phone, is then
        // typed with the new password, and reaching MainActivity shows the reset took effect.
        click(again, R.id.goPwdLoginTv);
        type(again, R.id.mobile_password, "zhangsan");
        type(again, R.id.pwd_et, "newpass88");
        click(again, R.id.login_tv);
        follow(again, MainActivity.class);
    }

    /** Picks an image file in the picker that a tap on list's add tile opens. */
    private static void pickImage(FindAccountActivity screen, int list, String name) throws Exception {
        // The add tile is expected to be the last laid-out child of the list. Tapping its image
        // must start a GET_CONTENT request for a result.
        RecyclerView images = screen.findViewById(list);
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A real 40x30 JPEG is written into the cache folder, so the screen can open and decode
        // the returned Uri.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker's own Intent with RESULT_OK and the file's Uri, as the gallery would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idles the main looper so whatever the screen posts while handling the result runs before
        // the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void job35RetrieveAnEnterpriseAccountWithAContact() throws Exception {
        LoginActivity login = login();
        click(login, R.id.qyzhzh);
        FindAccountActivity find = follow(login, FindAccountActivity.class);
        type(find, R.id.et_code, "91420923MA4F000001");
        type(find, R.id.et_orgName, "示例建设集团有限公司");
        pickImage(find, R.id.recyclerview, "licence.jpg");
        pickImage(find, R.id.recyclerview1, "report.jpg");
        click(find, R.id.ll_iv1);
        type(find, R.id.change_name, "李娜");
        type(find, R.id.change_code, "420923198505052345");
        type(find, R.id.change_phone, "13800000002");
        type(find, R.id.change_yzm, code(find, R.id.sendCodeTv, "13800000002"));
        type(find, R.id.change_em, "lina@example.com");
        click(find, R.id.tv_ok);
        waitFor("the request", find::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** LoginActivity's 身份验证绑定手机号 through the phone's SMS check and the ID card's OCR, to step 200. */
    private static ReloadBindAccountActivity rebindUpToTheCard(String phone) {
        LoginActivity login = login();
        click(login, R.id.login_type_2);
        click(login, R.id.ll_ysxy);
        NoticeAuthActivity notice = follow(login, NoticeAuthActivity.class);
        click(notice, R.id.next_btn);
        ReloadBindAccountActivity check = follow(notice, ReloadBindAccountActivity.class);
        type(check, R.id.phone_input, phone);
        type(check, R.id.phone_code, code(check, R.id.get_phone_code_view, phone));
        // Camera permission is granted before the check button, so the OCR step after it is not
        // stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(check, R.id.check_btn);
        // The same Activity class serves both steps; follow takes the instance started by the
        // check screen.
        ReloadBindAccountActivity card = follow(check, ReloadBindAccountActivity.class);
        // The name and ID number come back filled in on the card step, without the test typing
        // them.
        assertEquals("张三", text(card, R.id.user_name_input));
        assertEquals("110101199003070011", text(card, R.id.user_idNo_view));
        click(card, R.id.upload_id_card_submit_btn);
        return card;
    }

    @Test
    public void job36RebindThePhoneAfterOcrAndFaceCheck() {
        ReloadBindAccountActivity card = rebindUpToTheCard("13800000009");
        // The end item becomes visible only after the face check succeeds; the test waits for it.
        waitFor("the end step", () -> card.findViewById(R.id.end_item).isShown());
        click(card, R.id.loginLink);
        LoginActivity login = follow(card, LoginActivity.class);
        type(login, R.id.mobile_et, "13800000009");
        type(login, R.id.codeEt, code(login, R.id.sendCode_tv, "13800000009"));
        click(login, R.id.login_tv);
        follow(login, MainActivity.class);
        // After logging in by SMS with the newly bound phone, the stored user id must equal the
        // expected account id.
        assertEquals("1004", SharedPrefUtil.getInstance(login).getString("loginUserId"));
    }

    @Test
    public void aFailedFaceCheckLeavesThePhone() {
        // Setting this property to false makes the face check fail for this test only; finally
        // clears it again.
        System.setProperty("webank.face.success", "false");
        try {
            ReloadBindAccountActivity card = rebindUpToTheCard("13800000009");
            // String.valueOf turns a missing toast into "null", so startsWith cannot throw while
            // polling.
            waitFor("the face check's refusal", () -> String.valueOf(toast()).startsWith("刷脸失败"));
            // A failed face check must not reach the end step.
            assertFalse(card.findViewById(R.id.end_item).isShown());
            LoginActivity login = login();
            type(login, R.id.mobile_et, "13800000009");
            type(login, R.id.codeEt, code(login, R.id.sendCode_tv, "13800000009"));
            click(login, R.id.login_tv);
            // The phone was never bound, so logging in with it is refused and no screen follows.
            waitFor("the refusal", () -> "该手机号未注册".equals(toast()));
            assertNull(Screens.nextScreen(login));
        } finally {
            System.clearProperty("webank.face.success");
        }
    }

    @Test
    public void job37TheAgreementAndPrivacyPages() throws Exception {
        // Each row pairs a page title with the file name its page is served under.
        for (String[] page : new String[][]{{"用户协议", "userxieyi"}, {"隐私政策", "xieyi"}}) {
            LoginActivity login = login();
            click(login, page[0].equals("用户协议") ? R.id.user_tv : R.id.hidden_tv);
            MeWebView web = follow(login, MeWebView.class);
            assertEquals(page[0], text(web, R.id.tooBarTitleTv));
            String url = shadowOf((WebView) web.findViewById(R.id.meWebView)).getLastLoadedUrl();
            // The WebView must load HttpApi.baseUrl + "Upload/" + name + ".html", for example
            // "Upload/xieyi.html" for the privacy policy.
            assertEquals(HttpApi.baseUrl + "Upload/" + page[1] + ".html", url);
            // Fetches that address over a real connection and checks that the page contains its
            // own title.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(page[0]));
            }
        }
    }

    @Test
    public void registrationNeedsTheAgreementBox() {
        // Without the agreement box the form is refused on the device before any request, so the
        // toast is read without waiting.
        register("13800000008", "123456", "abcd1234", "abcd1234", false);
        assertEquals("请点击阅读并同意", toast());
        // No registration notice may appear.
        assertNull(ShadowDialog.getLatestDialog());

        SupervisorRegisterActivity supervisor = registerSupervisor("13900000007", "123456", false);
        assertEquals("请点击阅读并同意", toast());
        // One idle step gives any queued work a chance to run, and the screen must still be open
        // afterwards.
        Screens.idle(1);
        assertFalse(supervisor.isFinishing());
    }

    @Test
    public void aPasswordTooShortOrRepeatedWronglyIsRefused() {
        // "abc1234" has 7 characters, one short of the 8-14 range, so the length rule refuses it.
        register("13800000008", "123456", "abc1234", "abc1234", true);
        assertEquals("密码长度在8-14个字符之间", toast());
        // The passwords differ only in their last character, so only the match rule can refuse
        // them.
        register("13800000008", "123456", "abcd1234", "abcd1235", true);
        assertEquals("密码与确认密码不一致", toast());

        RetrieveAct reset = Robolectric.buildActivity(RetrieveAct.class).setup().get();
        // Both reset calls reuse one RetrieveAct, so each refusal must leave the screen usable.
        reset(reset, "13800000004", "123456", "abc1234", "abc1234");
        assertEquals("密码长度在8-14个字符之间", toast());
        reset(reset, "13800000004", "123456", "abcd1234", "abcd1235");
        assertEquals("密码与确认密码不一致", toast());
    }

    @Test
    public void aWrongRegistrationOrResetCodeIsRefused() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(register, R.id.mobileEt, "13800000008");
        // Asks for a real code for this phone first, so the mismatch below is a wrong code and not
        // a missing one.
        String sent = code(register, R.id.sendCodeTv, "13800000008");
        // Waits until the send has succeeded before a wrong code is tried.
        waitFor("the sending", () -> "验证码发送成功".equals(toast()));
        // "222222" is used if the sent code happens to be "111111", and "111111" otherwise, so the
        // typed code never matches.
        register("13800000008", sent.equals("111111") ? "222222" : "111111", "abcd1234", "abcd1234", true);
        assertEquals("验证码输入错误", toast());
        assertNull(ShadowDialog.getLatestDialog());

        RetrieveAct reset = Robolectric.buildActivity(RetrieveAct.class).setup().get();
        type(reset, R.id.mobileEt, "13800000004");
        sent = code(reset, R.id.sendCodeTv, "13800000004");
        waitFor("the sending", () -> "验证码发送成功".equals(toast()));
        reset(reset, "13800000004", sent.equals("111111") ? "222222" : "111111", "abcd1234", "abcd1234");
        assertEquals("验证码输入错误", toast());
        Screens.idle(1);
        // ForgetResultAct must not be started after the wrong code.
        assertNull(Screens.nextScreen(reset));
    }
}
