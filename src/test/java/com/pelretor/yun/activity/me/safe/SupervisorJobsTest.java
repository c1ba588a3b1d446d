/*
 * Drives each supervisor screen under Robolectric as a user would: a test logs in through
 * LoginActivity, opens one Activity directly with open, types and clicks through the Screens
 * helpers, then checks toasts, the next started screen and the backend's records found with
 * record. Each test begins with Screens.fresh and ends with Screens.settle. Dialogs are reached
 * through ShadowDialog's latest dialog, and text is found by a depth-first walk of the view tree,
 * so pick and find act on the first match in child order. SupervisorMeTabTest imports several of
 * these static helpers.
 */
package com.pelretor.yun.activity.me.safe;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.code;
import static com.pelretor.yun.Screens.clickText;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.started;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.WykContentActivity;
import com.pelretor.yun.activity.me.ApplyPermissionActivity;
import com.pelretor.yun.activity.me.ApprovalActivity;
import com.pelretor.yun.activity.me.ApprovalRecord;
import com.pelretor.yun.activity.me.BindAccountActivity;
import com.pelretor.yun.activity.me.DirectorLoginByAccountActivity;
import com.pelretor.yun.activity.me.MyApplyActivity;
import com.pelretor.yun.activity.me.PerfectMessageActivity;
import com.pelretor.yun.activity.me.QualitySafetyActivity;
import com.pelretor.yun.activity.me.UpdateOrgNameActivity;
import com.pelretor.yun.activity.me.UpdateSupervisorActivity;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * The supervisors' jobs 57-62 (permission applications, the external reform system, approvals, my
 * applications, the profile, an enterprise's new name), each from its Activity as the host starts
 * it after a login through LoginActivity, against the stand-in; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorJobsTest {

    /**
     * Runs before every test; the tests that change and then read back the RA01 and directors
     * records depend on starting from the state this prepares.
     */
    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /**
     * JUnit runs this even when a test's assertion fails, so Screens.settle is reached either way.
     */
    @After
    public void settle() {
        Screens.settle();
    }

    /** A supervisor at a site: location, camera and storage allowed, GPS on. */
    static void onSite() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Logs a supervisor in on LoginActivity's supervisor tab with the account's password. */
    static void supervisorLogin(String account) {
        // setup takes LoginActivity through create, start and resume, so its views exist before
        // the clicks below.
        com.pelretor.yun.activity.me.LoginActivity login = Robolectric.buildActivity(com.pelretor.yun.activity.me.LoginActivity.class).setup().get();
        click(login, R.id.login_type_2);
        click(login, R.id.goPwdLoginTv);
        type(login, R.id.mobile_password, account);
        type(login, R.id.pwd_et, "12345678");
        // regist_read_tv is clicked before login_tv, so every input is in place when the login is
        // sent.
        click(login, R.id.regist_read_tv);
        click(login, R.id.login_tv);
        // The caller continues only once the login has led on to MainActivity.
        follow(login, com.pelretor.yun.MainActivity.class);
    }

    /**
     * Sets the component on the caller's intent, so extras such as job57's "data" reach the
     * screen; setup then runs the screen's lifecycle up to resume.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * For screens that need no extras: an empty intent is passed on.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /**
     * Returns the latest dialog Robolectric recorded and fails the test if there is none or it is
     * no longer showing; earlier dialogs can't be reached this way.
     */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Clicks the row of the latest dialog (a ListPickerDialog) that shows text. */
    static void pick(String text) {
        // Polls until the latest dialog both shows and contains the text, because the list may be
        // filled only after a reply arrives.
        waitFor("a list with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        // Clicks the first view, depth-first, whose whole text equals the wanted one; a longer
        // text that merely contains it does not match.
        find(dialog().getWindow().getDecorView(), text).performClick();
        // Idles the main looper so work posted by the click runs before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Buttons extend TextView, so they match here too; a view's own text is checked before its
     * children, and children are searched in index order.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree matches, which pick's wait treats as not yet shown.
        return null;
    }

    /** The stand-in's record of a collection (data.json's, as changed since) whose field has the value. */
    public static JsonObject record(String collection, String field, String value) {
        // Scans the collection's array in order and returns the first element whose field matches.
        for (JsonElement e : Backend.records().getAsJsonArray(collection)) {
            // Elements without the field are skipped; getAsString turns a numeric field into its
            // text, so an Id is looked up as "3005" either way.
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }


    @Test
    public void job57ApplyForInspectionPermissionsFilledFromTheProvincialRegister() {
        supervisorLogin("zhuguan");
        // The form is opened with the string extra "data" set to "2".
        ApplyPermissionActivity apply = open(ApplyPermissionActivity.class, new Intent().putExtra("data", "2"));
        waitShows(apply, "示例县住房和城乡建设局");
        assertEquals("420923****3456", text(apply, R.id.apply_code));
        assertEquals("区县级", text(apply, R.id.apply_grade));
        // dialog() first asserts that a dialog shows over the filled form; it is dismissed before
        // the job is typed.
        dialog().dismiss();
        type(apply, R.id.apply_job, "股长");
        click(apply, R.id.nextTv);
        // Sending the form leads straight to MyApplyActivity, where the new application is listed.
        MyApplyActivity mine = follow(apply, MyApplyActivity.class);
        assertEquals("申请成功", toast());
        waitShows(mine, "安全监管");
        assertTrue(Screens.shows(mine, "已审核"));
    }

    @Test
    public void job57QualitySafetyAccountByRegionAndDepartment() {
        supervisorLogin("jianguan");
        QualitySafetyActivity quality = open(QualitySafetyActivity.class);
        click(quality, R.id.apply_addr);
        // The region picker is a PopupWindow, not part of the activity's views, so its content
        // view is taken from the application's shadow.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker[] columns = pickers(picker);
        // Index 2 is the third column found depth-first; once it holds two values its entries have
        // arrived, and setValue(1) picks the second, which the address text below reflects.
        waitFor("the regions", () -> columns[2].getDisplayedValues().length == 2);
        columns[2].setValue(1);
        // The confirm button is found by its label inside the popup's own tree.
        find(picker, "确定").performClick();
        assertEquals("湖北省孝感市样板县", text(quality, R.id.apply_addr));
        click(quality, R.id.apply_org_name);
        pick("样板县建设工程质量安全监督站");
        type(quality, R.id.apply_job, "监督员");
        click(quality, R.id.nextTv);
        // The screen finishing marks that the reply has arrived, so the toast is read only after
        // that.
        waitFor("the reply", () -> quality.isFinishing());
        assertEquals("申请成功", toast());

        // the account now exists: the form shows it and can't be sent again
        QualitySafetyActivity again = open(QualitySafetyActivity.class);
        // A second open of the form shows the created account, hides the address row and leaves
        // nextTv unclickable, so the application can't be sent twice.
        waitShows(again, "样板县建设工程质量安全监督站");
        assertEquals(View.GONE, again.findViewById(R.id.ll_addr).getVisibility());
        assertFalse(again.findViewById(R.id.nextTv).isClickable());
    }

    /**
     * Column indexes follow the layout's depth-first order, which the region test's index 2 relies
     * on.
     */
    static NumberPicker[] pickers(View root) {
        java.util.List<NumberPicker> list = new java.util.ArrayList<>();
        collect(root, list);
        return list.toArray(new NumberPicker[0]);
    }

    private static void collect(View view, java.util.List<NumberPicker> list) {
        // A NumberPicker's own children are not searched, so a picker nested inside another is not
        // collected.
        if (view instanceof NumberPicker) {
            list.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }

    /**
     * Binding with the right password opens the permission page, whose URL carries a token; the
     * page is then fetched through read to check that it names the bound account.
     */
    @Test
    public void job58BindTheExternalSystemsAccountThenOpenItsPermissionPage() throws Exception {
        supervisorLogin("zhuguan");
        BindAccountActivity bind = open(BindAccountActivity.class);
        type(bind, R.id.mobileEt, "gg_wangqiang");
        type(bind, R.id.codeEt, "12345678");
        click(bind, R.id.bindTv);
        WykContentActivity page = follow(bind, WykContentActivity.class);
        assertEquals("权限申请", text(page, R.id.tooBarTitleTv));
        String url = page.getIntent().getStringExtra("url");
        // The URL itself is the assertion message, so a failure shows what was opened.
        assertTrue(url, url.startsWith(com.pelretor.yun.request.HttpApi.baseUrl + "permissionRequest?token="));
        // read opens a real HTTP connection, so the server at baseUrl has to answer for this test
        // to pass.
        String html = read(url);
        assertTrue(html, html.contains("王强") && html.contains("gg_wangqiang"));
    }

    static String read(String url) throws Exception {
        // The whole body is decoded as UTF-8, which the non-ASCII text checks depend on;
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void job58CompleteTheDetailsOfANewExternalAccount() throws Exception {
        supervisorLogin("jianguan");
        PerfectMessageActivity perfect = open(PerfectMessageActivity.class);
        assertEquals("李静", text(perfect, R.id.apply_name));
        type(perfect, R.id.apply_org_name, "示例县住房和城乡建设局");
        type(perfect, R.id.apply_org_code, "11420923MB0000001X");
        type(perfect, R.id.apply_department, "质量安全股");
        // With the job field still empty, the send is refused with a toast and no page opens; the
        // second click, after the job is typed, goes through.
        click(perfect, R.id.nextTv);
        assertEquals("职务为空", toast());
        type(perfect, R.id.apply_job, "科员");
        click(perfect, R.id.nextTv);
        WykContentActivity page = follow(perfect, WykContentActivity.class);
        String html = read(page.getIntent().getStringExtra("url"));
        assertTrue(html, html.contains("李静") && html.contains("质量安全股") && html.contains("新开账号"));
    }

    @Test
    public void job58TheExternalSystemRefusesAWrongPassword() {
        supervisorLogin("zhuguan");
        BindAccountActivity bind = open(BindAccountActivity.class);
        type(bind, R.id.mobileEt, "gg_wangqiang");
        type(bind, R.id.codeEt, "87654321");
        click(bind, R.id.bindTv);
        // Waits for the refusal toast; nextScreen being null then shows that no screen was
        // started.
        waitFor("the reply", () -> "账号或密码错误".equals(toast()));
        assertNull(Screens.nextScreen(bind));

        DirectorLoginByAccountActivity byAccount = open(DirectorLoginByAccountActivity.class);
        // With the account field left empty, the refusal toast can be checked right after the
        // click.
        click(byAccount, R.id.next_tv);
        assertEquals("请输入账号", toast());
    }

    @Test
    public void job59ApproveAStaffApplicationAndSeeItInTheHistory() throws Exception {
        supervisorLogin("zhuguan");
        ApprovalActivity approval = open(ApprovalActivity.class);
        waitShows(approval, "李静");
        clickText(approval, "同意");
        // Agreeing asks for confirmation first; only the positive button sends the approval.
        AlertDialog confirm = (AlertDialog) dialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reply", () -> "审核通过".equals(toast()));
        // The approved application leaves the pending list.
        waitFor("the list without it", () -> !Screens.shows(approval, "李静"));
        // The applicant's directors record, Id 3005, then carries the granted role.
        JsonObject jianguan = record("directors", "Id", "3005");
        assertTrue(jianguan.toString(), jianguan.toString().contains("安全监管"));

        click(approval, R.id.my_suggest);
        ApprovalRecord history = follow(approval, ApprovalRecord.class);
        waitShows(history, "李静");
        // The history shows entries with both statuses.
        assertTrue(Screens.shows(history, "已审核"));
        assertTrue(Screens.shows(history, "已否决"));
    }

    @Test
    public void job59ARejectionNeedsAReasonAndKeepsIt() throws Exception {
        supervisorLogin("zhuguan");
        ApprovalActivity approval = open(ApprovalActivity.class);
        waitShows(approval, "李静");
        // The first reject click, with no reason typed, only shows a toast; after the reason is
        // typed, the second click opens the confirmation.
        clickText(approval, "否决");
        assertEquals("请输入否决原因", toast());
        type(approval, R.id.editText, "职务填写有误");
        clickText(approval, "否决");
        ((AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reply", () -> "已否决".equals(toast()));
        // The typed reason is kept on application RA01 as LastModifyDescription.
        assertEquals("职务填写有误", record("roleApplications", "Id", "RA01").get("LastModifyDescription").getAsString());
    }

    @Test
    public void job59OnlyAnApproverSeesApplications() {
        supervisorLogin("jianguan");
        ApprovalActivity approval = open(ApprovalActivity.class);
        // The jianguan account gets the empty-list text instead of the pending application.
        waitShows(approval, "暂无数据");
        assertFalse(Screens.shows(approval, "李静"));
    }

    @Test
    public void job60WithdrawMyPendingApplication() throws Exception {
        supervisorLogin("jianguan");
        MyApplyActivity mine = open(MyApplyActivity.class);
        waitShows(mine, "样板县住房和城乡建设局");
        clickText(mine, "撤回");
        waitFor("the reply", () -> "撤回成功".equals(toast()));
        // After the withdrawal the test expects RA01's Status to be 5.
        assertEquals(5, record("roleApplications", "Id", "RA01").get("Status").getAsInt());
    }

    @Test
    public void job61EditMyProfileWithAnSmsCode() {
        supervisorLogin("zhuguan");
        UpdateSupervisorActivity edit = open(UpdateSupervisorActivity.class);
        assertEquals("13900000001", text(edit, R.id.manage_mobile_et));
        type(edit, R.id.manage_org_job, "副股长");
        // Three submits in order: without a code, with a wrong one, then with the code that
        // Screens.code returns for send_code_tv and that number.
        click(edit, R.id.commit_tv);
        assertEquals("验证码不能为空", toast());
        type(edit, R.id.manage_mobile_code, "000000");
        click(edit, R.id.commit_tv);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(toast()));
        type(edit, R.id.manage_mobile_code, code(edit, R.id.send_code_tv, "13900000001"));
        click(edit, R.id.commit_tv);
        waitFor("the saved profile", edit::isFinishing);
        assertEquals("修改成功", toast());
        // The new position is read from the local database, so the edit reached local storage and
        // not just the server.
        assertEquals("副股长", UtilsDao.queryManageDao().getPosition());
    }

    @Test
    public void job62RenameMyEnterpriseWithALicenceImage() throws Exception {
        // Logs in as an enterprise user, not a supervisor, and waits until the local database
        // holds the enterprise before opening the rename form.
        com.pelretor.yun.MainActivity main = Screens.login("shilijs", "12345678");
        waitFor("the enterprise", () -> UtilsDao.queryMemberOrgDao() != null);
        UpdateOrgNameActivity rename = open(UpdateOrgNameActivity.class);
        assertEquals("示例建设集团有限公司", text(rename, R.id.update_name_before));
        type(rename, R.id.update_org_name, "示例建设集团股份有限公司");
        click(rename, R.id.enterprise_next);
        // Sending without a licence photo is refused before any request.
        assertEquals("请添加营业执照的照片", toast());

        RecyclerView photos = rename.findViewById(R.id.recyclerview);
        // Clicking the first photo cell's image starts a picker; nextScreen returns that intent,
        // which the result below answers.
        photos.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent chooser = Screens.nextScreen(rename);
        File licence = new File(rename.getCacheDir(), "licence.jpg");
        // A 40 by 30 JPEG is written into the cache directory so the returned Uri points at a
        // real, decodable file.
        try (FileOutputStream out = new FileOutputStream(licence)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file as the picker's RESULT_OK result, as if the user had chosen it.
        shadowOf(rename).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        click(rename, R.id.enterprise_next);
        waitFor("the request", rename::isFinishing);
        assertEquals("提交审核成功", toast());
        // The rename request is stored under Orgid 2001 with the new name.
        assertEquals("示例建设集团股份有限公司", record("orgRenames", "Orgid", "2001").get("OrgNewName").getAsString());
    }
}
