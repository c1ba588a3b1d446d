/*
 * Robolectric tests of the account-settings jobs 46-56. They cover password and phone changes,
 * WeChat binding, the deregistration routes, cache clearing and logout, app update and version
 * notes, and the Me page with account switching. They also cover real-name processing and
 * enterprise account retrieval. Each test logs in with Screens.login, opens its first screen with
 * Robolectric or reaches it by clicks, and follows started Intents with Screens.follow. It then
 * checks toasts, preferences and UtilsDao records. Static helpers here tap ListItem rows, press
 * dialog buttons, try a password login, answer the image picker and catch the installer Intent;
 * several are package-visible for reuse.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.code;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.login;
import static com.pelretor.yun.Screens.started;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelix.activity.AuthInfoProcessingActivity;
import com.dorlelix.activity.information_management.PersonActivity;
import com.dorlelix.activity.logout.CompanyAuthLogoutActivity;
import com.dorlelix.activity.logout.CompanyLogoutActivity;
import com.dorlelix.activity.logout.LogoutEntranceActivity;
import com.dorlelix.activity.logout.LogoutPersonActivity;
import com.dorlelix.activity.logout.ManualLogoutDescActivity;
import com.dorlelix.activity.logout.ManualReviewLogoutActivity;
import com.dorlelix.activity.logout.ReviewStatusActivity;
import com.dorlelix.activity.logout.SimplePersonalActivity;
import com.dorlelix.activity.setting.AuthLevelActivity;
import com.dorlelix.activity.setting.SecurityActivity;
import com.dorlelix.activity.setting.SettingActivityV2;
import com.dorlelix.activity.setting.UpdateBindPhoneActivity;
import com.dorlelix.activity.setting.UpdatePasswordActivity;
import com.dorlelix.fragment.MeFragmentV2;
import com.dorlelix.model.ListItem;
import com.pelretor.yun.App;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.database.UserRolesDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.webank.ocr.IdCardResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.WeChat;

/**
 * Jobs 46-56 (account settings), each from its first Activity or a route the code has, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Each test starts from the state Screens.fresh sets up, so logins, deregistrations and
     * bindings do not carry over between tests.
     */
    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }


    /** Taps the row of a settings list (MyListAdapter's ListItems) that shows text. */
    static void item(Activity screen, int list, String text) {
        // Rows are matched by their ListItem text, not by position. getView builds a row view for
        // performItemClick, and the looper is drained so the row's started screen or dialog is in
        // place. A text no row shows fails the test with an AssertionError.
        ListView listView = screen.findViewById(list);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (((ListItem) listView.getAdapter().getItem(i)).getText().equals(text)) {
                listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Presses a button of the dialog shown last: an alert's, or a Modal's (its positive button). */
    static void press(int which) {
        // Framework and AppCompat alerts expose their buttons by which. Any other dialog is taken
        // as a Modal whose buttons are found by id: BUTTON_POSITIVE gives positive_button and any
        // other value gives negative_button. If no button is found, the click throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button;
        if (dialog instanceof android.app.AlertDialog) {
            button = ((android.app.AlertDialog) dialog).getButton(which);
        } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        } else {
            button = dialog.findViewById(which == DialogInterface.BUTTON_POSITIVE ? R.id.positive_button : R.id.negative_button);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String pref(String key) {
        return SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    /** True when LoginActivity's password login of account (12345678) opens MainActivity. */
    static boolean canLogIn(String account) {
        // Logs in by password with the agreement ticked, then waits until a screen is started or
        // the wrong-account toast shows. The one-element array carries the started Intent out of
        // the lambda. Any other refusal toast leaves the wait running until waitFor gives up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, account);
        type(login, R.id.pwd_et, "12345678");
        click(login, R.id.regist_read_tv);
        click(login, R.id.login_tv);
        Intent[] next = new Intent[1];
        waitFor("the login's answer", () -> (next[0] = Screens.nextScreen(login)) != null || "账号或密码错误".equals(toast()));
        return next[0] != null;
    }

    static void grantCamera() {
        // The camera is granted for the face-check step of deregistration.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void job46ChangeThePasswordBySmsCode() {
        login("zhangwei", "12345678");
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        // The path goes from the settings list row into SecurityActivity and then its
        // password-change row.
        item(settings, R.id.listView, "账号与安全");
        SecurityActivity security = follow(settings, SecurityActivity.class);
        click(security, R.id.ll_updatePassword);
        UpdatePasswordActivity update = follow(security, UpdatePasswordActivity.class);
        // The phone field is filled from the logged-in account before anything is typed.
        assertEquals("13800000001", text(update, R.id.phone_view));
        type(update, R.id.phone_code_view, code(update, R.id.get_phone_code_view, "13800000001"));
        type(update, R.id.new_password_view, "abcd1234");
        type(update, R.id.confirm_new_password_view, "abcd1234");
        click(update, R.id.confirm_btn);
        // The screen finishing is the sign that the change was accepted.
        waitFor("the change", update::isFinishing);
        assertEquals("修改密码成功", toast());
        // Logging in with the new password proves it was stored.
        login("zhangwei", "abcd1234");
    }

    @Test
    public void job47ChangeTheBoundPhone() {
        login("zhangwei", "12345678");
        UpdateBindPhoneActivity update = Robolectric.buildActivity(UpdateBindPhoneActivity.class).setup().get();
        // The old phone is shown from the logged-in account; its code is requested and typed
        // first.
        assertEquals("13800000001", text(update, R.id.old_phone_view));
        type(update, R.id.phone_code_text, code(update, R.id.get_phone_code_view, "13800000001"));
        type(update, R.id.new_phone_text, "13800000011");
        // Both phones' codes are requested before a wrong one is tried, so the new phone's real
        // code is still at hand afterwards.
        String newCode = code(update, R.id.new_get_phone_code_view, "13800000011");
        // a wrong code for the new phone spends neither code
        type(update, R.id.new_phone_code_text, newCode.equals("000000") ? "111111" : "000000");
        click(update, R.id.completed_btn);
        waitFor("the refusal", () -> "新手机号验证码错误或已失效".equals(toast()));
        type(update, R.id.new_phone_code_text, newCode);
        click(update, R.id.completed_btn);
        // A successful change logs the account out: LoginActivity is started and the stored user
        // record is removed.
        Intent next = started(update);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        waitFor("the toast", () -> "更换绑定手机号成功，请使用新手机号登录".equals(toast()));
        assertNull(UtilsDao.queryUserInfoDao());
        // Logging in again by account name and password shows the member record now carries the
        // new phone.
        login("zhangwei", "12345678");
        assertEquals("13800000011", UtilsDao.queryMemberDao().getUserTel());
    }

    @Test
    public void job48UnbindAndBindWeChat() {
        login("zhangwei", "12345678");
        // This job goes through SettingActivity, not SettingActivityV2, to reach the binding
        // screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll_wx_login);
        BindMessageActivity bind = follow(settings, BindMessageActivity.class);
        waitShows(bind, "已绑定");
        click(bind, R.id.ll_bind_wx);
        // Unbinding asks first; the positive press unbinds, and the screen then shows the unbound
        // state and the success toast.
        press(DialogInterface.BUTTON_POSITIVE);
        waitShows(bind, "未绑定");
        assertEquals("解绑成功", toast());

        // WeChat is not here: its SDK object records what the app hands over to it
        List<BaseReq> handedOver = new ArrayList<>();
        // App.wxApi is static, so the real object is swapped for a proxy only for the bind click
        // and put back in finally, where later code finds it again.
        IWXAPI real = App.wxApi;
        // The proxy answers every boolean method with TRUE and every other method with null, and
        // records each request passed to sendReq.
        App.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                handedOver.add((BaseReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        try {
            click(bind, R.id.ll_bind_wx);
        } finally {
            App.wxApi = real;
        }
        // One click must hand exactly one auth request to WeChat, with the userinfo scope and the
        // bind state.
        assertEquals(1, handedOver.size());
        SendAuth.Req req = (SendAuth.Req) handedOver.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("wechat_bind", req.state);
        // WeChat's answer: a WeChat that no account holds is bound to the signed-in account
        follow(LoginJobsTest.weChatAnswers(WeChat.authorize("wx-openid-9001"), req.state), MainActivity.class);
        waitShows(Robolectric.buildActivity(BindMessageActivity.class).setup().get(), "已绑定");

        // BindWxActivity: the openId WeChat gave, bound to a phone by its SMS code
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWxActivity.class).putExtra("openId", "wx-openid-1004");
        BindWxActivity byTel = Robolectric.buildActivity(BindWxActivity.class, intent).setup().get();
        type(byTel, R.id.mobile_et, "13800000004");
        type(byTel, R.id.code_et, code(byTel, R.id.send_code_tv, "13800000004"));
        click(byTel, R.id.login_tv);
        follow(byTel, MainActivity.class);
        assertEquals("1004", pref("loginUserId"));
        BindMessageActivity state = Robolectric.buildActivity(BindMessageActivity.class).setup().get();
        waitShows(state, "已绑定");

        // A WeChat login with the openid bound earlier selects user 1001, the account signed in
        // when it was bound.
        follow(LoginJobsTest.weChatAnswers(WeChat.authorize("wx-openid-9001"), "wechat_login"), MainActivity.class);
        assertEquals("1001", pref("loginUserId"));
    }

    @Test
    public void job49DeregisterByReasonWithTheThreeMonthNotice() {
        login("zhangsan", "12345678");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // On this screen mobileEt holds the deregistration reason.
        type(logout, R.id.mobileEt, "不再使用本应用");
        click(logout, R.id.enterprise_next);
        // The notice must mention the three-month wait before the positive press confirms the
        // deregistration.
        android.app.AlertDialog notice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(notice).getMessage().toString().contains("3个月内无法再次注册认证"));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = started(logout);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注销成功", toast());
        // Deregistration logs out: loginStatus is 0 and the user record is gone.
        assertEquals("0", pref("loginStatus"));
        assertNull(UtilsDao.queryUserInfoDao());
        // canLogIn failing shows the account can no longer log in at all.
        assertFalse(canLogIn("zhangsan"));
    }

    @Test
    public void job49DeregisterByFaceAndSmsCode() {
        login("lina", "12345678");
        grantCamera();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security, R.id.account_logout_ly);
        LogoutEntranceActivity entrance = follow(security, LogoutEntranceActivity.class);
        // is_ok ticks the acknowledgement; without it the next button would not lead on.
        click(entrance, R.id.is_ok);
        click(entrance, R.id.next_btn);
        assertTrue(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("3个月内无法再次注册认证"));
        press(DialogInterface.BUTTON_POSITIVE);
        LogoutPersonActivity person = follow(entrance, LogoutPersonActivity.class);
        // The name and ID card are shown masked on the confirmation screen.
        assertEquals("李*", text(person, R.id.name_text_view));
        assertEquals("4209**********2345", text(person, R.id.id_card_label_text_view));
        type(person, R.id.phone_code_view, code(person, R.id.get_phone_code_view, "13800000005"));
        click(person, R.id.confirm_btn_view);
        // After the code is sent, the button's text changes once the face check is done; the
        // second click submits.
        waitFor("the face check", () -> text(person, R.id.confirm_btn_view).equals("提交"));
        click(person, R.id.confirm_btn_view);
        // The final confirmation is a Modal, so the wait also checks that positive_button exists
        // before press looks it up by id.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positive_button) != null);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = started(person);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注销成功", toast());
        assertFalse(canLogIn("lina"));
    }

    @Test
    public void job49DeregisterBySmsCode() {
        login("zhangsan", "12345678");
        SimplePersonalActivity simple = Robolectric.buildActivity(SimplePersonalActivity.class).setup().get();
        assertEquals("13800000004", text(simple, R.id.phone_view));
        // The real code is kept so it can be typed after the wrong one is refused.
        String code = code(simple, R.id.get_phone_code, "13800000004");
        type(simple, R.id.phone_code, "000000");
        click(simple, R.id.submit_btn);
        // Submitting asks first; only after the positive press is the code sent to the backend.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the wrong code refused", () -> "验证码错误或已失效".equals(toast()));
        assertNull(Screens.nextScreen(simple));
        type(simple, R.id.phone_code, code);
        click(simple, R.id.submit_btn);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), started(simple).getComponent().getClassName());
        assertEquals("注销成功", toast());
        assertNull(UtilsDao.queryUserInfoDao());
        assertFalse(canLogIn("zhangsan"));
    }

    @Test
    public void job50DeregisterAnEnterpriseAccount() {
        login("shilijs", "12345678");
        com.dorlelix.activity.logout.LogoutActivity logout = Robolectric.buildActivity(com.dorlelix.activity.logout.LogoutActivity.class).setup().get();
        // Choosing enterprise deregistration asks first; the positive press opens the reason
        // screen.
        item(logout, R.id.listView, "企业账户注销");
        press(DialogInterface.BUTTON_POSITIVE);
        CompanyLogoutActivity reason = follow(logout, CompanyLogoutActivity.class);
        click(reason, R.id.checkbox_4);
        type(reason, R.id.edittext_other, "企业已合并");
        // Ticking checkbox_2 after the other-reason box must clear the other-reason text.
        click(reason, R.id.checkbox_2);
        assertEquals("", text(reason, R.id.edittext_other));
        click(reason, R.id.next_btn);
        CompanyAuthLogoutActivity auth = follow(reason, CompanyAuthLogoutActivity.class);
        // Only the code request is made on this screen before confirming. The review screen then
        // shows the failed state for this account.
        code(auth, R.id.get_phone_code, "13800000002");
        click(auth, R.id.custom_confirm_btn);
        ReviewStatusActivity status = follow(auth, ReviewStatusActivity.class);
        assertEquals("注销失败", text(status, R.id.tips_view));
        assertEquals("请重新申请注销", text(status, R.id.timing_view));
    }

    @Test
    public void job51AskForDeregistrationByManualReview() throws Exception {
        login("zhangwei", "12345678");
        com.dorlelix.activity.logout.LogoutActivity logout = Robolectric.buildActivity(com.dorlelix.activity.logout.LogoutActivity.class).setup().get();
        item(logout, R.id.listView, "人工审核注销");
        ManualReviewLogoutActivity reason = follow(logout, ManualReviewLogoutActivity.class);
        click(reason, R.id.checkbox_4);
        type(reason, R.id.edittext_other, "原手机号已丢失");
        click(reason, R.id.custom_confirm_btn);
        // The reason screen passes the chosen box as selected=4 and the typed text as desc; the
        // test builds the proof screen from that same Intent.
        Intent toProof = started(reason);
        assertEquals("4", toProof.getStringExtra("selected"));
        assertEquals("原手机号已丢失", toProof.getStringExtra("desc"));
        ManualLogoutDescActivity proof = Robolectric.buildActivity(ManualLogoutDescActivity.class, toProof).setup().get();
        // The picked image must show in image_view before the proof is submitted.
        pick(proof, proofImage());
        assertNotNull(((android.widget.ImageView) proof.findViewById(R.id.image_view)).getDrawable());
        click(proof, R.id.custom_confirm_btn);
        assertEquals("提交", toast());
    }

    /**
     * A picked proof image: a picture of the app's (the ImageDecoder of Robolectric's legacy
     * graphics reads no picked file, only resources).
     */
    static Uri proofImage() {
        // An android.resource Uri that names the app's add_pic mipmap by its resource id.
        return Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.mipmap.add_pic);
    }

    /** The image picker ManualLogoutDescActivity opens, answered with uri. */
    static void pick(ManualLogoutDescActivity proof, Uri uri) {
        // add_btn must start a GET_CONTENT chooser for images for a result. The test answers it
        // with RESULT_OK and the uri as data, then drains the looper so the image is set.
        click(proof, R.id.add_btn);
        Intent chooser = shadowOf(proof).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        shadowOf(proof).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job52ClearTheCacheAndLogOut() throws Exception {
        login("zhangwei", "12345678");
        // A 4096-byte file in the cache directory makes the cache size non-zero before the
        // settings list is built.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        ListView list = settings.findViewById(R.id.listView);
        // The list's last row is taken as the cache row; its right text must not read 0K.
        assertNotEquals0K(((ListItem) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getRightText());
        item(settings, R.id.listView, "清除缓存");
        // Clearing asks first; after the positive press the file must be gone.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());

        // Logout also asks first. It then starts MainActivity, sets loginStatus to 0, empties
        // loginUserId and removes both the user and the member records.
        click(settings, R.id.exit_button);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = started(settings);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", pref("loginStatus"));
        assertEquals("", pref("loginUserId"));
        assertNull(UtilsDao.queryUserInfoDao());
        assertNull(com.pelretor.yun.database.DAOFactory.getMemberDAO().getUserInfo());
    }

    private static void assertNotEquals0K(String size) {
        // Fails when the size text is null or reads exactly 0K.
        assertFalse("cache size " + size, size == null || size.equals("0K"));
    }

    @Test
    public void job53UpdateTheAppAndReadTheVersionHistory() throws Exception {
        // No login is needed to reach the about screen, its version and the update check.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll_about);
        AboutActivity about = follow(settings, AboutActivity.class);
        assertEquals("1.2", text(about, R.id.about_version));
        // The update dialog's message starts with the newest version's notes; its ok button starts
        // the download.
        updateDialog(about);
        TextView remark = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(remark.getText().toString().startsWith("1、新增账号与安全设置"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent install = installer(about);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives the APK through the app's content provider, as an Android package
        // type.
        assertEquals("content://com.pelretor.yun.provider/external/1.3.apk", install.getData().toString());
        // The app kills its own process after starting the installer; ShadowProcess records the
        // kill instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The downloaded file is read back from the external storage location that apk gives.
        assertEquals("stand-in APK of version 1.3", new String(Files.readAllBytes(apk("1.3").toPath()), StandardCharsets.UTF_8));

        click(about, R.id.ll_version_log);
        VersionLogActivity log = follow(about, VersionLogActivity.class);
        RecyclerView versions = log.findViewById(R.id.post_recyclerview);
        // The history holds three versions; the list is laid out so the first row's view holder
        // exists to be clicked.
        waitFor("the versions", () -> versions.getAdapter().getItemCount() == 3);
        waitShows(log, "1.3");
        versions.measure(0, 0);
        versions.layout(0, 0, 720, 1280);
        // The first row is the newest version, whose notes screen ends its name with 1.3.
        versions.findViewHolderForAdapterPosition(0).itemView.performClick();
        VersionRemarkActivity notes = follow(log, VersionRemarkActivity.class);
        waitShows(notes, "新增账号注销与人工审核注销");
        assertTrue(text(notes, R.id.version_name).endsWith("1.3"));
    }

    /** The APK file of a version where the app downloads it. */
    static File apk(String versionName) {
        // Builds the file as the version name plus .apk in the external storage root; for 1.3 that
        // is 1.3.apk.
        return new File(Environment.getExternalStorageDirectory(), versionName + ".apk");
    }

    /** Taps 版本更新 until the newest version's reply is in and a dialog shows. */
    static void updateDialog(AboutActivity about) {
        // Each poll clicks again, so a click made before the version reply arrives does not end
        // the wait; it stops once a showing dialog exists.
        waitFor("the update dialog", () -> {
            click(about, R.id.ll_version);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    /** The installer Intent the app starts once the APK is in and its MD5 checked. */
    static Intent installer(Activity about) {
        // Starts may be recorded on the application or on the activity, so both are polled. Each
        // read takes the Intent off its queue, and polling goes on until an ACTION_VIEW Intent
        // turns up.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(about).getNextStartedActivity();
            }
            return (install[0] = next) != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        return install[0];
    }

    @Test
    public void job54PersonalInformationAuthLevelAndSwitchingAccounts() {
        // Two logins leave two accounts on the device, with the second one current.
        login("zhangwei", "12345678");
        login("wangfang", "12345678");
        // MeFragmentV2 is hosted in a plain FragmentActivity with the app theme, added to
        // android.R.id.content and committed at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MeFragmentV2 me = new MeFragmentV2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wangfang", text(host, R.id.phoneTextView));
        assertEquals("权限：人脸识别用户", text(host, R.id.authTextView));

        click(host, R.id.qr_change_mr);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's list has no id to find it by, so the decor view is searched for the first
        // ListView.
        ListView accounts = findList(sheet.getWindow().getDecorView());
        assertEquals(2, accounts.getAdapter().getCount());
        int zhangwei = -1;
        // The sheet's order is not assumed: the loop finds the row whose text is the first
        // account's name. If no row matches, the index stays -1 and the click fails.
        for (int i = 0; i < 2; i++) {
            if (((com.dorlelix.model.BottomSheetListItem) accounts.getAdapter().getItem(i)).getText().equals("zhangwei")) {
                zhangwei = i;
            }
        }
        accounts.performItemClick(accounts.getAdapter().getView(zhangwei, null, accounts), zhangwei, zhangwei);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching stores the chosen account in nowLoginUserId.
        assertEquals("1001", pref("nowLoginUserId"));

        click(host, R.id.my_enterprise_wallet);
        // my_enterprise_wallet starts PersonActivity; the test builds it from that Intent to read
        // the contact and account lists.
        Intent toPerson = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), toPerson.getComponent().getClassName());
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, toPerson).setup().get();
        ListView contact = person.findViewById(R.id.listView);
        assertEquals("王芳", ((ListItem) contact.getAdapter().getItem(0)).getRightText());
        assertEquals("420923********3456", ((ListItem) contact.getAdapter().getItem(2)).getRightText());
        ListView account = person.findViewById(R.id.listView2);
        assertEquals("13800000001", ((ListItem) account.getAdapter().getItem(1)).getRightText());

        // AuthLevelActivity shows both the phone check and the face check as passed for this
        // account.
        AuthLevelActivity level = Robolectric.buildActivity(AuthLevelActivity.class).setup().get();
        assertEquals("手机号码验证成功", text(level, R.id.status_text_view_1));
        assertEquals("人脸识别验证成功", text(level, R.id.status_text_view_2));
    }

    private static ListView findList(View view) {
        // Depth-first search of the view tree for the first ListView; it returns null when there
        // is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stores the roles of an administrator of real-name records for the login (the app loads none itself). */
    static void administrator() {
        // Each role code goes in as its own UserRolesDaoBean row, with only RoleCode set, for the
        // current login.
        for (String role : new String[]{"processerroridcode", "processappuserpersontype"}) {
            UserRolesDaoBean bean = new UserRolesDaoBean();
            bean.RoleCode = role;
            UtilsDao.insertUserRolesDao(bean);
        }
    }

    @Test
    public void job55AnAdministratorResetsARealNameStateAndAPersonType() {
        login("zhangwei", "12345678");
        administrator();
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        item(settings, R.id.listView, "实名认证处理");
        AuthInfoProcessingActivity processing = follow(settings, AuthInfoProcessingActivity.class);
        // The account to process is searched by phone; its name and ID number fill the form once
        // the reply arrives.
        type(processing, R.id.authSearchView, "13800000005");
        click(processing, R.id.tvAuthSearch);
        waitFor("李娜", () -> text(processing, R.id.user_name_input).equals("李娜"));
        assertEquals("420923198505052345", text(processing, R.id.user_idNo_input));
        RecyclerView types = processing.findViewById(R.id.authInfoProcessingRv);
        // The account has two person types. The list is laid out so the first row's delete button
        // can be clicked and confirmed.
        assertEquals(2, types.getAdapter().getItemCount());
        types.measure(0, 0);
        types.layout(0, 0, 720, 400);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_btn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the person type gone", () -> types.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());

        // Completing also asks first; a reset clears the form. A new search for the same phone is
        // then refused with the empty-identity toast.
        click(processing, R.id.completed_btn);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the reset", () -> text(processing, R.id.user_name_input).isEmpty());
        assertEquals("处理成功", toast());
        type(processing, R.id.authSearchView, "13800000005");
        click(processing, R.id.tvAuthSearch);
        waitFor("the search", () -> "用户身份信息为空".equals(toast()));
    }

    /**
     * An account real-named through the app (job 38) passes retrieval's gate and shows real-named
     * to an administrator.
     */
    @Test
    public void jobs55And56ReachAnAccountRealNamedThroughTheApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login("zhangsan", "12345678");
        // AuthJobsTest.ocrFromTheRecords leads to the OCR result screen. Confirming it in the
        // dialog real-names the account, and the screen finishes.
        IdCardResultActivity card = follow(AuthJobsTest.ocrFromTheRecords(), IdCardResultActivity.class);
        click(card, R.id.nextTv);
        AuthJobsTest.clickInDialog("确认无误");
        waitFor("the real-name check", card::isFinishing);

        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // For the real-named account the retrieval row now opens AccountRetrievalActivity.
        click(security, R.id.ll_retrativePassword);
        follow(security, AccountRetrievalActivity.class);

        // The administrator roles are stored after the real-naming, and the search must find the
        // same account by phone.
        administrator();
        AuthInfoProcessingActivity processing = Robolectric.buildActivity(AuthInfoProcessingActivity.class).setup().get();
        type(processing, R.id.authSearchView, "13800000004");
        click(processing, R.id.tvAuthSearch);
        waitFor("张三", () -> text(processing, R.id.user_name_input).equals("张三"));
        assertEquals("110101199003070011", text(processing, R.id.user_idNo_input));
    }

    @Test
    public void job56EnterpriseAccountRetrieval() {
        login("lina", "12345678");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security, R.id.ll_retrativePassword);
        AccountRetrievalActivity records = follow(security, AccountRetrievalActivity.class);
        // The account already has a rejected record, shown with its reason.
        waitShows(records, "被否决:营业执照已过期");

        // Starting a new application asks first; the form opens with the account's name and phone
        // filled in.
        click(records, R.id.complete);
        press(DialogInterface.BUTTON_POSITIVE);
        AccountDetailActivity apply = follow(records, AccountDetailActivity.class);
        assertEquals("李娜", text(apply, R.id.tv_name));
        assertEquals("13800000005", text(apply, R.id.tv_phone));
        type(apply, R.id.org_name, "示例建设集团有限公司");
        type(apply, R.id.org_cord, "91420923MA4F000001");
        // cb_box ticks the agreement before the form moves on to submission.
        click(apply, R.id.cb_box);
        click(apply, R.id.tv_auth);
        AuthSuccessActivity submit = follow(apply, AuthSuccessActivity.class);
        click(submit, R.id.tv_auth);
        // The submit screen finishing, together with the toast, shows the application was sent.
        waitFor("the application", submit::isFinishing);
        assertEquals("提交成功", toast());

        AccountRetrievalActivity again = Robolectric.buildActivity(AccountRetrievalActivity.class).setup().get();
        // A new retrieval screen shows the application in its created state; the list is laid out
        // so its first row can be opened.
        waitShows(again, "创建");
        RecyclerView list = again.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AccountDetailActivity record = follow(again, AccountDetailActivity.class);
        assertEquals("创建", text(record, R.id.tv_state));
        // From the created record, tapping tv_auth and then the verify screen's button moves the
        // record to its approved state, which a new retrieval screen shows.
        click(record, R.id.tv_auth);
        AuthSuccessActivity verify = follow(record, AuthSuccessActivity.class);
        click(verify, R.id.tv_auth);
        waitFor("the verification", verify::isFinishing);
        AccountRetrievalActivity done = Robolectric.buildActivity(AccountRetrievalActivity.class).setup().get();
        waitShows(done, "审核通过");
    }
}
