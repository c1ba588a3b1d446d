/*
 * Walks the special-operation and exam Work jobs. Each first Activity is started directly with an
 * Intent, and the test follows the Activities that each tap starts. Package-level helpers, which
 * WorkRulesTest also imports, open a screen with an optional title extra, read a view's visibility
 * or the pager's page, find the latest dialog by its title, and run the attachment picker end to
 * end with a generated JPEG. declare chains these helpers into one flow that three tests repeat
 * with their own Activity types and titles: operation section, worker choice, two steps,
 * attachment, handback, and confirmation.
 */
package com.pelretor.yun.activity.work;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelretor.yun.R;
import com.pelretor.yun.Screens;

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

/**
 * The special-operation and exam jobs 70-75, each from its first Activity as the Work tab
 * (NewWorkFragment) starts it, with the title it hands on: the declarations of an extension
 * review, a change and a cancellation with an attachment picked through the picker, the
 * e-certificate and history lookups, the admission ticket and the online exam registration.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * When title is null the extra is left out entirely. setup runs the Activity through create,
     * start and resume before it is returned.
     */
    static <T extends Activity> T open(Class<T> type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (title != null) {
            intent.putExtra("title", title);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only View.VISIBLE counts as shown; INVISIBLE and GONE both give false. An id that is not in
     * the layout makes findViewById return null, so the call throws instead of returning false.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int page(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** The latest dialog, shown, with its title. */
    static AlertDialog dialog(String title) {
        // ShadowDialog returns the dialog shown most recently, so this must be called right after
        // the click that opens the wanted dialog. The cast throws if that dialog is not an
        // androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is found by a depth-first search of the dialog's whole view tree, not just its
        // title view.
        assertTrue(has(dialog.getWindow().getDecorView(), title));
        return dialog;
    }

    /**
     * A TextView matches only if its whole text equals the search text, so a longer label that
     * merely contains the title does not count. The recursion returns at the first match.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The attachments screen that a step's id_card_btn opens, after picking a file there. */
    static OnlineUploadActivity pickAttachment(Activity step) throws Exception {
        click(step, R.id.id_card_btn);
        OnlineUploadActivity upload = follow(step, OnlineUploadActivity.class);
        assertTrue(Screens.shows(upload, "附件材料"));
        click(upload, R.id.select_file);
        // Screens.started gives the Intent the upload screen launched, and that Intent must be an
        // ACTION_GET_CONTENT picker request.
        Intent picker = Screens.started(upload);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 40 by 30 JPEG is written to the cache directory, so the picker result points at a
        // file that exists. WorkRulesTest shows that a missing file is refused.
        File file = new File(upload.getCacheDir(), "certificate.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file's URI as the picker's OK result. Idling the main looper then lets the
        // screen's handling finish before the list is counted.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = upload.findViewById(R.id.recyclerview);
        // The count is two: the picked file plus the add tile, which the list holds on its own
        // (WorkRulesTest counts one before any pick).
        assertEquals(2, files.getAdapter().getItemCount());
        return upload;
    }

    /**
     * A declaration: its screen opens on the operation section, a new declaration goes to the
     * two-step selection, where the worker is chosen, the first step leads to the second, a file
     * is attached and the declaration is handed back to its screen for confirmation.
     */
    private static void declare(Class<? extends Activity> declarationType, Class<? extends Activity> selectType,
                                Class<? extends Activity> workerType, String title) throws Exception {
        Activity declaration = open(declarationType, title);
        assertTrue(Screens.shows(declaration, title));
        assertTrue(shown(declaration, R.id.ll_caozuo));
        assertFalse(shown(declaration, R.id.ll_bot));

        // Here btn_search starts the selection screen. WorkRulesTest shows that on a screen opened
        // with a type extra, btn_search on SpecialChangeActivity finishes it instead.
        click(declaration, R.id.btn_search);
        Activity select = follow(declaration, selectType);
        assertTrue(Screens.shows(select, title));
        click(select, R.id.select_sp_btn);
        Activity worker = follow(select, workerType);
        assertTrue(Screens.shows(worker, "选择特种作业人员"));
        // The worker screen's btn_search starts a new selection screen, so select is rebound to
        // that new Activity.
        click(worker, R.id.btn_search);
        select = follow(worker, selectType);

        assertEquals(0, page(select));
        // On the selection screen save_btn moves the pager from the first step to the second,
        // where the attachment is added.
        click(select, R.id.save_btn);
        assertEquals(1, page(select));
        // save_file is clicked on the upload screen that pickAttachment returns, not on the step
        // screen.
        click(pickAttachment(select), R.id.save_file);

        click(select, R.id.submit_file);
        // submit_file finishes the selection and starts the declaration screen again. That screen
        // now shows the selected section and the bottom bar, and no longer shows the operation
        // section.
        assertTrue(select.isFinishing());
        Activity declared = follow(select, declarationType);
        assertTrue(shown(declared, R.id.ll_sp));
        assertTrue(shown(declared, R.id.ll_bot));
        assertFalse(shown(declared, R.id.ll_caozuo));
        click(declared, R.id.btn_sb);
        AlertDialog confirm = dialog("申报确认");
        // The positive answer must close the confirmation. Idling the looper lets the dismissal
        // run before the check.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void job70ExtensionReviewIsDeclared() throws Exception {
        declare(ExtensionDeclarationMainActivity.class, ExtensionSelectActivity.class,
                ExtensionSpecialSelectActivity.class, "证书延期复核申报");
    }

    @Test
    public void job71CertificateChangeIsDeclared() throws Exception {
        declare(SpecialChangeActivity.class, SpecialChangeSelectActivity.class,
                SpecialSelectActivity.class, "证书变更申报");
    }

    @Test
    public void job72CertificateCancellationIsDeclared() throws Exception {
        declare(CertificateCancellationActivity.class, CertificateSelectActivity.class,
                CertificateSpecialSelectActivity.class, "证书注销申报");
    }

    @Test
    public void job73ElectronicCertificateAndHistoryLookUps() {
        SpecialElectronicActivity lookup = open(SpecialElectronicActivity.class, "电子证书查询");
        assertTrue(Screens.shows(lookup, "电子证书查询"));
        click(lookup, R.id.history_save);
        // history_save opens each lookup's detail screen, which is checked only by its title text.
        assertTrue(Screens.shows(follow(lookup, ElectronicDetailsActivity.class), "电子证书详情"));

        Work_Special_Hisitry history = open(Work_Special_Hisitry.class, "特种作业人员历史查询");
        assertTrue(Screens.shows(history, "特种作业人员历史查询"));
        click(history, R.id.history_save);
        assertTrue(Screens.shows(follow(history, HistryDetailsActivity.class), "特种作业人员详情"));
    }

    @Test
    public void job74AdmissionTicketOpens() {
        assertTrue(Screens.shows(open(PrintTicketActivity.class, "打印准考证"), "打印准考证"));
    }

    @Test
    public void job75OnlineExamRegistration() throws Exception {
        // The grades screen is opened with no title extra, because open leaves the extra out when
        // title is null.
        GradesActivity grades = open(GradesActivity.class, null);
        click(grades, R.id.grades_btn);
        GradesTwoActivity registrations = follow(grades, GradesTwoActivity.class);
        assertTrue(Screens.shows(registrations, "在线报名"));
        click(registrations, R.id.add_btn);
        OnlineTwoActivity start = follow(registrations, OnlineTwoActivity.class);
        // online_add_btn both starts the registration form and finishes OnlineTwoActivity.
        click(start, R.id.online_add_btn);
        assertTrue(start.isFinishing());
        OnlineAddActivity form = follow(start, OnlineAddActivity.class);
        assertEquals(0, page(form));
        // On this form save_file, not save_btn, moves the pager to the second step.
        click(form, R.id.save_file);
        assertEquals(1, page(form));
        click(pickAttachment(form), R.id.save_file);
        click(form, R.id.submit_file);
        assertTrue(form.isFinishing());
        // Submitting finishes the form and starts OnlineActivity. Its own online_add_btn leads
        // back to OnlineTwoActivity.
        OnlineActivity registered = follow(form, OnlineActivity.class);
        click(registered, R.id.online_add_btn);
        follow(registered, OnlineTwoActivity.class);

        // GradesThreeActivity, also opened without a title extra, is checked only by its title
        // text.
        assertTrue(Screens.shows(open(GradesThreeActivity.class, null), "在线报名"));
    }
}
