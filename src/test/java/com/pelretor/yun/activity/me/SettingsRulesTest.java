/*
 * Robolectric tests drive the password, phone-binding, deregistration, identity, update and
 * settings screens and check the refusal each one gives when a rule is broken. Each test builds
 * its activities with Robolectric.buildActivity(...).setup(), logs in a named user where the rule
 * needs one, fills views by id through the Screens helpers and clicks. It then checks the latest
 * toast, whether a next activity was started, or a dialog. Refusals that may arrive later are
 * polled with waitFor, while local checks are asserted right after the click. Every test runs
 * between Screens.fresh and Screens.settle.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.login;
import static com.pelretor.yun.Screens.nextScreen;
import static com.pelretor.yun.Screens.started;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.activity.me.SettingsJobsTest.apk;
import static com.pelretor.yun.activity.me.SettingsJobsTest.canLogIn;
import static com.pelretor.yun.Screens.code;
import static com.pelretor.yun.activity.me.SettingsJobsTest.grantCamera;
import static com.pelretor.yun.activity.me.SettingsJobsTest.installer;
import static com.pelretor.yun.activity.me.SettingsJobsTest.item;
import static com.pelretor.yun.activity.me.SettingsJobsTest.pick;
import static com.pelretor.yun.activity.me.SettingsJobsTest.press;
import static com.pelretor.yun.activity.me.SettingsJobsTest.updateDialog;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorlelix.activity.AuthInfoProcessingActivity;
import com.dorlelix.activity.information_management.PersonActivity;
import com.dorlelix.activity.logout.LogoutEntranceActivity;
import com.dorlelix.activity.logout.LogoutPersonActivity;
import com.dorlelix.activity.logout.ManualLogoutDescActivity;
import com.dorlelix.activity.logout.PersonalActivity;
import com.dorlelix.activity.setting.SecurityActivity;
import com.dorlelix.activity.setting.SettingActivityV2;
import com.dorlelix.activity.setting.UpdateBindPhoneActivity;
import com.dorlelix.activity.setting.UpdatePasswordActivity;
import com.dorlelix.model.ListItem;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The rules and error paths of the account-settings jobs 46-56. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    /**
     * Runs before each test, so every test starts from whatever Screens.fresh sets up rather than
     * from state an earlier test left.
     */
    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /**
     * Runs after each test, even a failing one, giving Screens.settle the chance to finish pending
     * work before the next test.
     */
    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Builds a new screen for each attempt and fills the code, new password and confirmation in
     * that order before confirming. It returns the activity so the caller can check whether it
     * finished.
     */
    private static UpdatePasswordActivity changePassword(String code, String password, String again) {
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(update, R.id.phone_code_view, code);
        type(update, R.id.new_password_view, password);
        type(update, R.id.confirm_new_password_view, again);
        click(update, R.id.confirm_btn);
        return update;
    }

    @Test
    public void aPasswordChangeNeedsTheRightCodeAndTwoEqualPasswordsOfEightCharacters() {
        login("zhangwei", "12345678");
        // "abc123" is six characters, below the 8-14 range, so the length rule fires even though
        // both entries match.
        changePassword("123456", "abc123", "abc123");
        assertEquals("密码长度在8-14个字符之间", toast());
        // Both entries are at least eight characters but differ by the trailing 5, so the length
        // rule passes and the mismatch rule fires.
        changePassword("123456", "abcd1234", "abcd12345");
        assertEquals("新密码与确认密码不一致", toast());
        // A wrong code with two equal, valid passwords isolates the code check, whose refusal is
        // awaited rather than read at once.
        UpdatePasswordActivity update = changePassword("000000", "abcd1234", "abcd1234");
        waitFor("the refusal", () -> "验证码错误或已失效".equals(toast()));
        // The screen stays open and the old password still logs in, so the refused change altered
        // nothing.
        assertFalse(update.isFinishing());
        assertTrue(canLogIn("zhangwei"));
    }

    /**
     * Requests a code for the current number and types whatever code() returns. A null newCode
     * requests a real code for the new number; any other value is typed as given, which lets a
     * test supply a wrong one.
     */
    private static UpdateBindPhoneActivity changePhone(String from, String to, String newCode) {
        UpdateBindPhoneActivity update = Robolectric.buildActivity(UpdateBindPhoneActivity.class).setup().get();
        type(update, R.id.phone_code_text, code(update, R.id.get_phone_code_view, from));
        type(update, R.id.new_phone_text, to);
        type(update, R.id.new_phone_code_text, newCode == null ? code(update, R.id.new_get_phone_code_view, to) : newCode);
        click(update, R.id.completed_btn);
        return update;
    }

    @Test
    public void aBoundPhoneChangesOnceInThreeMonthsAndOnlyWithTheNewPhonesCode() {
        login("zhangsan", "12345678");
        // Every field is valid except the new phone's code, so only that check can refuse.
        UpdateBindPhoneActivity wrong = changePhone("13800000004", "13800000014", "000000");
        waitFor("the refusal", () -> "新手机号验证码错误或已失效".equals(toast()));
        assertNull(nextScreen(wrong));

        // This change succeeds and opens a next screen. After logging in again, a second change
        // from the new number is refused by the three-month rule.
        started(changePhone("13800000004", "13800000014", null));
        login("zhangsan", "12345678");
        UpdateBindPhoneActivity again = changePhone("13800000014", "13800000024", null);
        waitFor("the refusal", () -> "手机号码三个月内仅限更换一次".equals(toast()));
        assertNull(nextScreen(again));
    }

    @Test
    public void aDeregisteredPhoneCannotRegisterAgainForThreeMonths() {
        login("zhangsan", "12345678");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // The first click has no reason typed and must be refused. The second click, after a
        // reason, raises a confirmation dialog that is accepted.
        click(logout, R.id.enterprise_next);
        assertEquals("请输入注销原因", toast());
        type(logout, R.id.mobileEt, "不再使用");
        click(logout, R.id.enterprise_next);
        press(DialogInterface.BUTTON_POSITIVE);
        started(logout);

        // Registration reuses the just-deregistered number with a fresh code and matching
        // eight-character passwords, so the three-month block is the only possible refusal.
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(register, R.id.mobileEt, "13800000004");
        type(register, R.id.codeEt, code(register, R.id.sendCodeTv, "13800000004"));
        type(register, R.id.pwdEt, "12345678");
        type(register, R.id.pwd2Et, "12345678");
        click(register, R.id.registReadTv);
        click(register, R.id.commitTv);
        waitFor("the refusal", () -> "该手机号注销未满3个月，无法再次注册".equals(toast()));
        assertNull(nextScreen(register));
    }

    @Test
    public void enterpriseUsersAndAccountsUnderReviewMayNotDeregisterThemselves() {
        // SettingActivity hides its deregistration row; its click is what the row would do
        login("shilijs", "12345678");
        // The row is not shown, but click() still fires its handler, which refuses this enterprise
        // account.
        SettingActivity enterprise = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(enterprise.findViewById(R.id.ll_exit).isShown());
        click(enterprise, R.id.ll_exit);
        assertEquals("企业用户不允许自行注销", toast());
        assertNull(nextScreen(enterprise));

        // The refusal for this user is the account-under-review one.
        login("lina", "12345678");
        SettingActivity underReview = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(underReview, R.id.ll_exit);
        assertEquals("企业账号审核中", toast());
        assertNull(nextScreen(underReview));

        // An ordinary personal account passes both checks and reaches LogoutActivity.
        login("zhangwei", "12345678");
        SettingActivity person = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(person, R.id.ll_exit);
        assertEquals(LogoutActivity.class.getName(), started(person).getComponent().getClassName());
    }

    @Test
    public void theDeregistrationScreensCheckTheAgreementTheCodeAndTheFace() {
        login("zhangsan", "12345678");
        // Clicking next without accepting the agreement gives a toast and opens no dialog.
        LogoutEntranceActivity entrance = Robolectric.buildActivity(LogoutEntranceActivity.class).setup().get();
        click(entrance, R.id.next_btn);
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // without a real name there is no face step: the code decides
        grantCamera();
        LogoutPersonActivity person = Robolectric.buildActivity(LogoutPersonActivity.class).setup().get();
        // The button label is checked first, confirming this user's screen offers submission
        // rather than a face step.
        assertEquals("提交", text(person, R.id.confirm_btn_view));
        code(person, R.id.get_phone_code_view, "13800000004");
        // Five digits fail the six-digit format check before the code is judged.
        type(person, R.id.phone_code_view, "12345");
        click(person, R.id.confirm_btn_view);
        assertEquals("请输入6位数字验证码", toast());
        // A well-formed but wrong code is refused, and the account can still log in.
        type(person, R.id.phone_code_view, "000000");
        click(person, R.id.confirm_btn_view);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(toast()));
        assertTrue(canLogIn("zhangsan"));

        // PersonalActivity starts no face check, so its route stops there
        login("zhangsan", "12345678");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The screen shows the bound number, and a valid code and description are filled in.
        // Tapping start_face does not satisfy the face requirement, so confirming still asks for
        // face recognition.
        assertEquals("13800000004", text(personal, R.id.phone_view));
        type(personal, R.id.phone_code, code(personal, R.id.get_phone_code, "13800000004"));
        type(personal, R.id.desc, "手机号已不再使用，申请注销");
        click(personal, R.id.start_face);
        click(personal, R.id.confirm_btn);
        assertEquals("请进行人脸识别", toast());
    }

    @Test
    public void aFifteenDigitIdNumberIsMaskedToo() {
        // The stored number has 15 digits. The expected text keeps the first six (110101) and the
        // last four (7001) with eight asterisks between them, 18 characters in all, though only
        // five digits are hidden.
        record("users", "UserName", "zhangsan").addProperty("UserNumber", "110101900307001");
        login("zhangsan", "12345678");
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        ListView contact = person.findViewById(R.id.listView);
        // Row 2 of the list carries the masked number in its right-hand text.
        assertEquals("110101********7001", ((ListItem) contact.getAdapter().getItem(2)).getRightText());
    }

    @Test
    public void aFailedFaceCheckDeregistersNothing() {
        // The property makes the face check fail. The finally block clears it so later tests see
        // the default.
        System.setProperty("webank.face.success", "false");
        try {
            login("lina", "12345678");
            grantCamera();
            LogoutPersonActivity person = Robolectric.buildActivity(LogoutPersonActivity.class).setup().get();
            type(person, R.id.phone_code_view, code(person, R.id.get_phone_code_view, "13800000005"));
            click(person, R.id.confirm_btn_view);
            waitFor("the face check's refusal", () -> String.valueOf(toast()).startsWith("刷脸失败"));
            // For this user the button reads as face verification. After the failed check it still
            // does, and the account still logs in.
            assertEquals("人脸识别验证", text(person, R.id.confirm_btn_view));
            assertTrue(canLogIn("lina"));
        } finally {
            System.clearProperty("webank.face.success");
        }
    }

    @Test
    public void aProofIsAnImageOfAtMostOneMegabyte() throws Exception {
        login("zhangwei", "12345678");
        ManualLogoutDescActivity proof = Robolectric.buildActivity(ManualLogoutDescActivity.class).setup().get();
        // Confirming with no image is refused before any file is picked.
        click(proof, R.id.custom_confirm_btn);
        assertEquals("请上传注销证明材料图片", toast());
        File big = File.createTempFile("proof", ".jpg");
        // 1024 * 1024 + 1 is 1,048,577 bytes, one byte over the 1 MB limit.
        Files.write(big.toPath(), new byte[1024 * 1024 + 1]);
        ImageView image = proof.findViewById(R.id.image_view);
        android.graphics.drawable.Drawable before = image.getDrawable();
        pick(proof, Uri.fromFile(big));
        assertEquals("图片大小不能超过1MB", toast());
        // Identity comparison shows the rejected pick left the original drawable in place, and the
        // repeated confirm shows no proof was recorded.
        assertTrue(image.getDrawable() == before);
        click(proof, R.id.custom_confirm_btn);
        assertEquals("请上传注销证明材料图片", toast());
    }

    @Test
    public void anEarlierApkWithAnotherMd5IsDeletedAndDownloadedAgain() throws Exception {
        // The file at version 1.3's download path holds unrelated bytes, so its digest cannot
        // match the expected one.
        File stale = apk("1.3");
        stale.getParentFile().mkdirs();
        Files.write(stale.toPath(), "a broken download".getBytes(StandardCharsets.UTF_8));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        updateDialog(about);
        // Opening the update dialog already removed the mismatched file. Accepting it downloads
        // again, and the installer step leaves the expected content at the same path.
        assertFalse(stale.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        installer(about);
        assertEquals("stand-in APK of version 1.3", new String(Files.readAllBytes(stale.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void retrievalNeedsARealName() {
        login("zhangwei", "12345678");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // This user has no real-name record, so retrieval is refused and no screen opens.
        click(security, R.id.ll_retrativePassword);
        assertEquals("请完成实名认证后使用", toast());
        assertNull(nextScreen(security));
    }

    @Test
    public void realNameProcessingNeedsItsRoleAndAKnownPhone() {
        login("zhangwei", "12345678");
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        ListView list = settings.findViewById(R.id.listView);
        // Walks every row to prove the real-name processing entry is absent for this user.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertFalse(((ListItem) list.getAdapter().getItem(i)).getText().equals("实名认证处理"));
        }
        // The processing screen is opened directly. It refuses an empty search, reports no result
        // for an unknown number, and refuses completion without a found number.
        AuthInfoProcessingActivity processing = Robolectric.buildActivity(AuthInfoProcessingActivity.class).setup().get();
        click(processing, R.id.tvAuthSearch);
        assertEquals("请输入手机号", toast());
        type(processing, R.id.authSearchView, "13800000099");
        click(processing, R.id.tvAuthSearch);
        waitFor("the answer", () -> "搜索为空".equals(toast()));
        click(processing, R.id.completed_btn);
        assertEquals("请输入手机号搜索", toast());
    }

    @Test
    public void theSettingsAskForALoginFirst() {
        // No user is logged in here, so the exit button is hidden.
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.exit_button).getVisibility());
        item(settings, R.id.listView, "账号与安全");
        SecurityActivity security = follow(settings, SecurityActivity.class);
        // Changing the password while logged out gives a toast and starts LoginActivity. The older
        // settings screen redirects there for its login-binding row too.
        click(security, R.id.ll_updatePassword);
        assertEquals("请登录后使用", toast());
        assertEquals(LoginActivity.class.getName(), started(security).getComponent().getClassName());
        SettingActivity old = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(old, R.id.ll_wx_login);
        assertEquals(LoginActivity.class.getName(), started(old).getComponent().getClassName());
    }
}
