/*
 * Exercises the authentication screens after Screens.login: real-name OCR, face check, their
 * record lists and details, appeals, photos for the e-certificates, the second-class constructor's
 * report, enterprise authorization and the backlog. Helpers find and click dialog content by its
 * text, answer gallery requests with JPEGs generated on the spot, and walk multi-step flows
 * through followed Intents. Some tests choose the OCR's name and ID number through the
 * "webank.ocr.name" and "webank.ocr.cardNum" properties, cleared in finally. Results are checked
 * through toasts, finishing screens, freshly opened record lists, and in one case the request kept
 * by Backend.records.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelix.activity.NoticeAuthActivity;
import com.dorlelix.activity.auth_complaints.MySuggestActivity2;
import com.dorlelix.activity.auth_complaints.RequestIdeaAct2;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import backend.Backend;

/**
 * Jobs 38-45: real-name and face authentication, their records and appeals, the e-certificates'
 * photos, the second-class constructor's report, enterprise authorization and the backlog. Each
 * starts from its first Activity (the code gives these screens no route) after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        // Camera and storage permissions are granted for every test, so no flow stops at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** Clicks what shows text in the latest dialog: the text's view or its clickable parent. */
    static void clickInDialog(String text) {
        // Works on the latest dialog only, and fails with a message when there is none or the text
        // is absent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text, true);
        assertNotNull("\"" + text + "\" is not in the dialog", view);
        // The label is often a plain TextView inside a clickable row. The loop climbs to the first
        // ancestor with a click listener, or stops at the topmost View when none has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the looper lets the click's effects, such as a new screen or a request, get under
        // way before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the latest dialog is showing and holds text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Matches by containment, so a long message can be recognised by part of its text. It is
        // false while no dialog exists or after the latest one is dismissed.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, false) != null;
    }

    /**
     * Depth-first search returning the first TextView in child order whose text equals text when
     * whole is true, or contains it when whole is false.
     */
    private static View find(View view, String text, boolean whole) {
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (whole ? shown.equals(text) : shown.contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Builds the screen through setup() with an empty Intent, for screens the app itself gives
        // no route to.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The real-name records' 更新实名, its notice acknowledged: the notice, which starts the OCR. */
    static NoticeAuthActivity ocrFromTheRecords() {
        // The records list's title confirms that an empty Intent opens the real-name records.
        AuthListActivity list = open(AuthListActivity.class);
        assertEquals("实名认证记录", text(list, R.id.tv_top_bar_title));
        click(list, R.id.edit_view);
        NoticeAuthActivity notice = follow(list, NoticeAuthActivity.class);
        // The notice's radio button is ticked before next; its next button starts the OCR, which
        // the caller follows.
        click(notice, R.id.radio);
        click(notice, R.id.next_btn);
        return notice;
    }

    @Test
    public void job38RealNameByIdCardOcr() {
        Screens.login("zhangsan", "12345678");
        // Follows from the notice to the OCR result screen, where the card fields are already
        // filled.
        IdCardResultActivity card = follow(ocrFromTheRecords(), IdCardResultActivity.class);
        assertEquals("张三", text(card, R.id.user_name_input));
        assertEquals("110101199003070011", text(card, R.id.user_idNo_view));
        click(card, R.id.nextTv);
        // Submitting asks for confirmation in a dialog, and the card screen closes only after the
        // check is accepted.
        clickInDialog("确认无误");
        waitFor("the real-name check", card::isFinishing);
        assertEquals("提交成功", toast());

        AuthListActivity records = open(AuthListActivity.class);
        // A freshly opened records list must now show the authenticated person.
        waitShows(records, "张三");
    }

    /** The gallery's answer to the screen's last request: a JPEG of the given size. */
    static void pickImage(Activity screen, int width, int height) throws Exception {
        // Screens.started returns the Intent the screen started last, which is answered as the
        // gallery's reply.
        Intent gallery = Screens.started(screen);
        // createTempFile gives each pick a unique name, so a second pick does not overwrite the
        // first.
        File photo = File.createTempFile("pick", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The size lets callers pass distinct pictures or a set shape, for example 295x413 for
            // the one-inch photo.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** UserAuthAct's 身份证识别 up to the OCR'd card on ResultActivity, whose 下一步 starts the face check. */
    static ResultActivity ocrOnUserAuth() {
        UserAuthAct auth = open(UserAuthAct.class);
        // The label must show the logged-in user's kind as a phone-authenticated user.
        assertEquals("手机认证用户", text(auth, R.id.yhsf));
        // go2AutoTv leads straight to ResultActivity with the card already read; the caller taps
        // its next button.
        click(auth, R.id.go2AutoTv);
        return follow(auth, ResultActivity.class);
    }

    @Test
    public void job39FaceCheckAfterTheOcr() {
        Screens.login("zhangsan", "12345678");
        ResultActivity result = ocrOnUserAuth();
        assertEquals("张三", text(result, R.id.user_name));
        click(result, R.id.nextTv);
        // The result screen closes once the face check is done.
        waitFor("the face check", result::isFinishing);

        // RecordType 2 opens the face-check records, which the title confirms; job40 also uses 1,
        // for the real-name records.
        AuthListActivity faces = Robolectric.buildActivity(AuthListActivity.class,
                new Intent().putExtra("RecordType", 2)).setup().get();
        assertEquals("人脸识别认证记录", text(faces, R.id.tv_top_bar_title));
        waitShows(faces, "张三");
    }

    @Test
    public void job40RecordsAndTheirDetail() {
        Screens.login("zhangwei", "12345678");
        // Type 1 is the real-name list and type 2 the face-check list; each shows its own
        // timestamp and detail title.
        for (int type = 1; type <= 2; type++) {
            AuthListActivity list = Robolectric.buildActivity(AuthListActivity.class,
                    new Intent().putExtra("RecordType", type)).setup().get();
            waitShows(list, type == 1 ? "2026-06-01 09:30:00" : "2026-06-01 10:00:00");
            Screens.clickText(list, "张伟");
            AuthListDetailsActivity detail = follow(list, AuthListDetailsActivity.class);
            assertEquals(type == 1 ? "实名认证详情" : "人脸识别认证详情", text(detail, R.id.tv_top_bar_title));
            assertEquals("张伟", text(detail, R.id.real_name));
            assertEquals("认证成功", text(detail, R.id.result));
        }
    }

    @Test
    public void job41AppealWithAPhotoThenCancelIt() throws Exception {
        Screens.login("zhangwei", "12345678");
        // RecordType 2 makes the appeal about the face check; the notice then quotes the time of
        // the earlier check.
        RequestIdeaAct2 appeal = Robolectric.buildActivity(RequestIdeaAct2.class,
                new Intent().putExtra("RecordType", 2)).setup().get();
        assertEquals("人脸识别认证申诉", text(appeal, R.id.tooBarTitleTv));
        waitShows(appeal, "您已于2026年06月01日 10:00:00做过人脸识别实名认证");
        Screens.type(appeal, R.id.idea_content, "本人多次刷脸未通过，申请人工审核");
        click(appeal, R.id.person_type);
        clickInDialog("特种作业人员");
        RecyclerView photos = appeal.findViewById(R.id.recyclerView);
        // Before any upload, position 0 is the add tile.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        clickInDialog("从图库选择");
        pickImage(appeal, 60, 80);
        // Two items means one uploaded photo plus the add tile.
        waitFor("the photo's upload", () -> photos.getAdapter().getItemCount() == 2);
        Screens.idle(1);
        // a second photo (shown first), then removed again: the first photo's address is sent
        Field paths = RequestIdeaAct2.class.getDeclaredField("ImgPaths");
        paths.setAccessible(true);
        String first = (String) paths.get(appeal);
        // After one upload the add tile has moved to position 1.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        clickInDialog("从图库选择");
        pickImage(appeal, 80, 60);
        waitFor("the second upload", () -> photos.getAdapter().getItemCount() == 3);
        Screens.idle(1);
        // The long click shows the delete badge, and clicking it removes the photo at position 0,
        // which is the second one. The count drops back to 2.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performLongClick();
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_img).performClick();
        Screens.idle(1);
        assertEquals(2, photos.getAdapter().getItemCount());
        click(appeal, R.id.commitTv);
        waitFor("the appeal", appeal::isFinishing);
        assertEquals("提交成功，我们将安排人员为您审核。", toast());
        // Backend.records keeps submitted requests; the last "realInfoRequests" entry is this
        // appeal and must carry only the first photo's address.
        JsonArray sent = Backend.records().getAsJsonArray("realInfoRequests");
        assertEquals(first, sent.get(sent.size() - 1).getAsJsonObject().get("ImgPaths").getAsString());

        // my_suggest on the same screen, already finishing, still opens the appeals list.
        click(appeal, R.id.my_suggest);
        MySuggestActivity2 appeals = follow(appeal, MySuggestActivity2.class);
        waitShows(appeals, "本人多次刷脸未通过");
        assertTrue(Screens.shows(appeals, "已提交"));
        Screens.clickText(appeals, "撤销申诉");
        // Cancelling asks for confirmation; afterwards the status text changes to cancelled.
        clickInDialog("确定");
        waitShows(appeals, "已撤销");
    }

    @Test
    public void job42OneInchPhotoForTheSpecialOperationCertificate() throws Exception {
        Screens.login("zhangwei", "12345678");
        SpecialOperationActivity photo = open(SpecialOperationActivity.class);
        assertEquals("张伟", text(photo, R.id.tv_name));
        ImageView upload = photo.findViewById(R.id.photo_upload);
        // The placeholder drawable is kept so that an identity comparison can detect when the
        // screen sets the compressed photo.
        Drawable none = upload.getDrawable();
        click(photo, R.id.photo_upload);
        pickImage(photo, 295, 413);
        waitFor("the compressed photo", () -> upload.getDrawable() != none);
        // the submission waits for the last check's record, asked for when the screen opened
        waitFor("the submission", () -> {
            click(photo, R.id.enterprise_next);
            return dialogShows("您已完成特种作业人员实名认证和电子证照采集");
        });
        clickInDialog("确定");
        // Confirming closes the screen at once, so no wait is needed.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void job43SecondClassConstructorReport() {
        Screens.login("zhangwei", "12345678");
        AuthPhotoActivity report = open(AuthPhotoActivity.class);
        assertEquals("二级建造师认证信息", text(report, R.id.tooBarTitleTv));
        // the report waits for the last check's record, asked for when the screen opened
        waitFor("the report", () -> {
            // The same polling pattern as in job42: the click repeats until the success dialog
            // appears.
            click(report, R.id.enterprise_next);
            return dialogShows("二级建造师认证信息入库成功");
        });
    }

    /** Clicks the add tile (the last row) of a photo list, then answers its file request. */
    static void addPhoto(Activity screen, int list) throws Exception {
        // The add tile is taken to be at the last adapter position, so its index is the count
        // minus one.
        RecyclerView photos = screen.findViewById(list);
        int tiles = photos.getAdapter().getItemCount();
        photos.findViewHolderForAdapterPosition(tiles - 1).itemView.findViewById(R.id.imageView).performClick();
        pickImage(screen, 60, 80);
        // Because pickImage has already idled the looper, the new tile must be there at once,
        // without waiting for an upload.
        assertEquals(tiles + 1, photos.getAdapter().getItemCount());
    }

    /** UserAuthAct's 企业授权 through the company form, letter and commitment, and the licence. */
    static SubmitDataActivity authorizeEnterprise(String creditCode) throws Exception {
        // Three screens in order: the company form, then the letter and commitment with two photo
        // lists, then the licence with one.
        UserAuthAct auth = open(UserAuthAct.class);
        click(auth, R.id.goCompanyTv);
        EnterpriseMessageActivity form = follow(auth, EnterpriseMessageActivity.class);
        // Each pair is an id name and the text typed into it; only the credit code varies between
        // callers.
        String[][] fields = {{"enterprise_xy_code", creditCode}, {"enterprise_qy_name", "示例县宏达建筑有限公司"},
                {"enterprise_fr_name", "张伟"}, {"enterprise_fr_number", "420923199001011234"},
                {"enterprise_addr", "示例县城关镇建设路9号"}, {"enterprise_tel_number", "0712-4300009"},
                {"enterprise_yz_code", "432500"}, {"enterprise_zc_number", "1000万元"}};
        for (String[] field : fields) {
            // Ids are resolved by name through getIdentifier, which returns 0 for a name the
            // package lacks.
            Screens.type(form, form.getResources().getIdentifier(field[0], "id", form.getPackageName()), field[1]);
        }
        click(form, R.id.enterprise_next);
        UploadDataActivity letters = follow(form, UploadDataActivity.class);
        addPhoto(letters, R.id.recyclerview);
        addPhoto(letters, R.id.recyclerview1);
        click(letters, R.id.enterprise_next);
        SubmitDataActivity licence = follow(letters, SubmitDataActivity.class);
        addPhoto(licence, R.id.recyclerview);
        click(licence, R.id.enterprise_next);
        // Returned after the licence's next click, so the caller can follow to MainActivity.
        return licence;
    }

    @Test
    public void job44EnterpriseAuthorization() throws Exception {
        Screens.login("zhangwei", "12345678");
        SubmitDataActivity licence = authorizeEnterprise("91420923MA4F000009");
        follow(licence, MainActivity.class);
        // Reaching MainActivity must also close the licence screen.
        assertTrue(licence.isFinishing());
    }

    @Test
    public void job45ConfirmADeclarationWithAFaceCheck() {
        // These values make the OCR return the logged-in person, so the face check matches the
        // declaration's signer.
        System.setProperty("webank.ocr.name", "张伟");
        System.setProperty("webank.ocr.cardNum", "420923199001011234");
        try {
            Screens.login("zhangwei", "12345678");
            MyBacklogActivity backlog = open(MyBacklogActivity.class);
            waitShows(backlog, "建筑工程施工总承包三级资质申请");
            // Both an open declaration and an expired one must be listed.
            waitShows(backlog, "已过期");
            Screens.clickText(backlog, "去处理");
            BacklogDetailActivity detail = follow(backlog, BacklogDetailActivity.class);
            waitShows(detail, "示例建设集团有限公司");
            click(detail, R.id.backlog_sure);
            // Confirming requires a face check, which the dialog's button starts on
            // ResultActivity.
            clickInDialog("前往认证");
            ResultActivity face = follow(detail, ResultActivity.class);
            click(face, R.id.nextTv);
            // The detail screen closes when the confirmation is accepted.
            waitFor("the confirmation", detail::isFinishing);
            assertEquals("确认成功", toast());

            MyBacklogActivity after = open(MyBacklogActivity.class);
            waitShows(after, "已同意");
            // One idle step lets the list settle before the absence check, since waitShows alone
            // could pass before every row has arrived.
            Screens.idle(1);
            assertFalse(Screens.shows(after, "去处理"));
        } finally {
            System.clearProperty("webank.ocr.name");
            System.clearProperty("webank.ocr.cardNum");
        }
    }
}
