/*
 * Drives the real-name, face-check, photo-report and backlog screens under Robolectric and asserts
 * the refusal each rule produces, mostly a dialog or toast with no following screen. Each test
 * logs in through Screens first and opens its screens with helpers shared from AuthJobsTest. Some
 * tests steer the OCR and face results through JVM system properties, set before the step they
 * affect. Those properties are global to the JVM, so an @After method clears every key a test here
 * sets, and no result carries into the next test.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static com.pelretor.yun.activity.me.AuthJobsTest.authorizeEnterprise;
import static com.pelretor.yun.activity.me.AuthJobsTest.clickInDialog;
import static com.pelretor.yun.activity.me.AuthJobsTest.dialogShows;
import static com.pelretor.yun.activity.me.AuthJobsTest.ocrFromTheRecords;
import static com.pelretor.yun.activity.me.AuthJobsTest.ocrOnUserAuth;
import static com.pelretor.yun.activity.me.AuthJobsTest.open;
import static com.pelretor.yun.activity.me.AuthJobsTest.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dorlelix.activity.NoticeAuthActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.webank.ocr.IdCardResultActivity;
import com.webank.ocr.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of jobs 38-45: a real-name check once in three months, the 24-hour wait after a face
 * check, failed OCR and face checks, a one-inch photo of the wrong size, an account under review,
 * a refused declaration.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {

    /**
     * Every test starts from the state Screens.fresh gives, with camera and storage permissions
     * granted before any screen opens.
     */
    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * JUnit fixes no order between this and settle; the clearing only has to happen before the
     * next test's setUp, and clearing a key that was never set does nothing.
     */
    @After
    public void standInsAsSet() {
        for (String key : new String[]{"webank.ocr.name", "webank.ocr.cardNum", "webank.ocr.finish.code",
                "webank.ocr.finish.msg", "webank.face.success"}) {
            System.clearProperty(key);
        }
    }

    @Test
    public void aRealNameCheckIsAllowedOnceInThreeMonths() {
        Screens.login("zhangsan", "12345678");
        IdCardResultActivity card = follow(ocrFromTheRecords(), IdCardResultActivity.class);
        // Confirming the card result records a real-name check, and waiting for the screen to
        // finish lets that step complete before the records list opens.
        click(card, R.id.nextTv);
        clickInDialog("确认无误");
        waitFor("the real-name check", card::isFinishing);

        AuthListActivity records = open(AuthListActivity.class);
        click(records, R.id.edit_view);
        // A second attempt from the records list gets this dialog and starts no screen, which is
        // the three-month rule.
        assertTrue(dialogShows("同一手机号与身份证件信息在三个月内不能重复实名"));
        assertNull(Screens.nextScreen(records));
    }

    @Test
    public void aFaceCheckWaits24HoursAfterTheLast() {
        // The OCR name and number are set before anything in the flow can read them.
        System.setProperty("webank.ocr.name", "王芳");
        System.setProperty("webank.ocr.cardNum", "420923199203033456");
        Screens.login("wangfang", "12345678");
        AuthPhotoActivity report = open(AuthPhotoActivity.class);
        waitShows(report, "前往认证");
        click(report, R.id.enterprise_next);
        // no check yet: on to the face check
        assertEquals(ResultActivity.class.getName(), Screens.started(report).getComponent().getClassName());

        ResultActivity face = ocrOnUserAuth();
        click(face, R.id.nextTv);
        waitFor("the face check", face::isFinishing);

        // The same button pressed again, now that a face check is recorded, shows the 24-hour
        // notice instead of opening a new screen.
        click(report, R.id.enterprise_next);
        waitFor("the wait's notice", () -> dialogShows("请于人脸识别认证完24小时后重试"));
        assertNull(Screens.nextScreen(report));
    }

    @Test
    public void aFailedOcrOrFaceCheckRecordsNothing() {
        Screens.login("zhangsan", "12345678");
        // A finish code of -1 makes the OCR end in failure, and its message becomes the toast the
        // test waits for.
        System.setProperty("webank.ocr.finish.code", "-1");
        System.setProperty("webank.ocr.finish.msg", "未识别到身份证");
        NoticeAuthActivity notice = ocrFromTheRecords();
        waitFor("the OCR's refusal", () -> "未识别到身份证".equals(toast()));
        assertNull(Screens.nextScreen(notice));
        // Only the code is cleared here, so the face step below runs on a normal OCR; the message
        // stays set until @After.
        System.clearProperty("webank.ocr.finish.code");

        System.setProperty("webank.face.success", "false");
        ResultActivity face = ocrOnUserAuth();
        click(face, R.id.nextTv);
        // String.valueOf turns a missing toast into the text null, so the condition is simply
        // false rather than throwing while no toast has shown yet.
        waitFor("the face check's refusal", () -> String.valueOf(toast()).startsWith("刷脸失败"));
        assertFalse(face.isFinishing());
        // RecordType 2 opens the face-check records, and 暂无数据 shows the failed check added no row.
        AuthListActivity faces = Robolectric.buildActivity(AuthListActivity.class,
                new Intent().putExtra("RecordType", 2)).setup().get();
        waitShows(faces, "暂无数据");
    }

    @Test
    public void aOneInchPhotoOverTheSizeIsRefused() throws Exception {
        Screens.login("zhangwei", "12345678");
        KeyPositionActivity photo = open(KeyPositionActivity.class);
        click(photo, R.id.photo_upload);
        // A 300 by 400 image is refused on pick, and the following submit still asks for a photo,
        // so the refused image was not kept.
        pickImage(photo, 300, 400);
        assertEquals("当前选择的寸照/图片不符", toast());
        click(photo, R.id.enterprise_next);
        assertEquals("请上传寸照", toast());

        click(photo, R.id.photo_upload);
        // A 295 by 413 image is accepted; because submit is pressed inside the wait's condition,
        // it is pressed again on each check until the success dialog shows.
        pickImage(photo, 295, 413);
        waitFor("the report", () -> {
            click(photo, R.id.enterprise_next);
            return dialogShows("信息上报成功");
        });
    }

    @Test
    public void anAccountUnderReviewWaits() throws Exception {
        Screens.login("shilijs", "12345678");
        AuthListActivity faces = Robolectric.buildActivity(AuthListActivity.class,
                new Intent().putExtra("RecordType", 2)).setup().get();
        // Waiting for a row first keeps the click below from landing on a list that has not
        // loaded.
        waitShows(faces, "李娜");
        click(faces, R.id.edit_view);
        assertTrue(dialogShows("正在为您人脸识别认证中，认证需要1～5分钟处理，请稍后再试。"));
        assertNull(Screens.nextScreen(faces));

        // The pending check blocks this screen too, and confirming its dialog closes the screen.
        SafetyOperationActivity photo = open(SafetyOperationActivity.class);
        waitFor("the check's state", () -> dialogShows("人脸识别认证处理中，请稍后再试"));
        clickInDialog("确定");
        assertTrue(photo.isFinishing());

        Screens.login("zhangwei", "12345678");
        // The first enterprise authorization reaches the main screen and stays under review, so a
        // second one with another code is refused and its screen stays open.
        follow(authorizeEnterprise("91420923MA4F000009"), MainActivity.class);
        SubmitDataActivity again = authorizeEnterprise("91420923MA4F00001X");
        waitFor("the refusal", () -> "企业授权正在审核中，请勿重复提交".equals(toast()));
        assertFalse(again.isFinishing());
    }

    /** A backlog that the system re-creates (after a rotation) keeps both lists. */
    @Test
    public void aReCreatedBacklogKeepsBothLists() {
        Screens.login("zhangwei", "12345678");
        org.robolectric.android.controller.ActivityController<MyBacklogActivity> backlog =
                Robolectric.buildActivity(MyBacklogActivity.class).setup();
        // Waiting for one title before recreating lets loading finish before the rebuild.
        waitShows(backlog.get(), "建筑装修装饰工程专业承包二级资质申请");
        // recreate destroys and rebuilds the Activity as a configuration change would; each list's
        // title must then show again.
        backlog.recreate();
        waitShows(backlog.get(), "建筑工程施工总承包三级资质申请");
        waitShows(backlog.get(), "建筑装修装饰工程专业承包二级资质申请");
    }

    @Test
    public void aDeclarationIsRefused() {
        Screens.login("zhangwei", "12345678");
        MyBacklogActivity backlog = open(MyBacklogActivity.class);
        waitShows(backlog, "去处理");
        Screens.clickText(backlog, "去处理");
        BacklogDetailActivity detail = follow(backlog, BacklogDetailActivity.class);
        // Refusing needs a confirmation; the detail closes with the toast 已拒绝, and the reopened
        // backlog shows the entry in that state.
        click(detail, R.id.backlog_refuse);
        clickInDialog("确定");
        waitFor("the refusal", detail::isFinishing);
        assertEquals("已拒绝", toast());
        MyBacklogActivity after = open(MyBacklogActivity.class);
        waitShows(after, "已拒绝");
    }
}
