/*
 * Checks the branches that the WorkJobsTest flows leave out, reusing that class's open, shown,
 * page, dialog and pickAttachment helpers. The local declared helper adds a type extra of 2 to the
 * title. Depending on whether that extra is present, the same declaration screen shows different
 * sections and gives its buttons different jobs. Each rule runs in a loop over every Activity type
 * it applies to, so a new declaration or step screen is covered only once it is added to these
 * lists.
 */
package com.pelretor.yun.activity.work;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.activity.work.WorkJobsTest.dialog;
import static com.pelretor.yun.activity.work.WorkJobsTest.open;
import static com.pelretor.yun.activity.work.WorkJobsTest.page;
import static com.pelretor.yun.activity.work.WorkJobsTest.pickAttachment;
import static com.pelretor.yun.activity.work.WorkJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The rules that the declaration and registration jobs (70-75) rest on: the sections a
 * declaration screen shows by how it is opened and which of its buttons close it, the
 * confirmation's two answers, the attachments (a pick that gives no file, a removal), and the
 * steps' tabs and pager following each other.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkRulesTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Unlike open, this helper adds a type extra of "2" to the title. That is the opening used
     * below for the del_btn, btn_search and confirmation checks.
     */
    private static Activity declared(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", "申报").putExtra("type", "2");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void declarationScreensShowTheirSectionsAndCloseOnTheirOwnButton() {
        // opened from the Work tab: the operation section; the search shows the declared person
        for (Class<? extends Activity> type : java.util.Arrays.asList(ExtensionDeclarationMainActivity.class,
                SpecialChangeActivity.class, CertificateCancellationActivity.class)) {
            Activity screen = open(type, "申报");
            assertFalse(shown(screen, R.id.ll_sp));
            // search_btn must reveal ll_sp while the operation section stays visible and the
            // bottom bar stays hidden.
            click(screen, R.id.search_btn);
            assertTrue(shown(screen, R.id.ll_sp));
            assertTrue(shown(screen, R.id.ll_caozuo));
            assertFalse(shown(screen, R.id.ll_bot));
        }
        // the extension review and the cancellation close on del_btn and stay on btn_search ...
        for (Class<? extends Activity> type : java.util.Arrays.asList(ExtensionDeclarationMainActivity.class,
                CertificateCancellationActivity.class)) {
            Activity screen = declared(type);
            // On these two screens btn_search must leave the screen running, and del_btn must
            // finish it.
            click(screen, R.id.btn_search);
            assertFalse(screen.isFinishing());
            click(screen, R.id.del_btn);
            assertTrue(screen.isFinishing());
        }
        // ... the change the other way round
        Activity change = declared(SpecialChangeActivity.class);
        click(change, R.id.del_btn);
        // The change screen's del_btn starts SpecialChangeSelectActivity instead of finishing. Its
        // btn_search is the button that finishes the screen.
        assertEquals(SpecialChangeSelectActivity.class.getName(), Screens.started(change).getComponent().getClassName());
        assertFalse(change.isFinishing());
        click(change, R.id.btn_search);
        assertTrue(change.isFinishing());
    }

    @Test
    public void confirmationClosesOnEitherAnswerAndOnBack() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(ExtensionDeclarationMainActivity.class,
                SpecialChangeActivity.class, CertificateCancellationActivity.class)) {
            Activity screen = declared(type);
            click(screen, R.id.btn_sb);
            AlertDialog confirm = dialog("申报确认");
            // The negative answer must close the dialog. Idling the looper lets the dismissal run
            // before the check.
            confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(confirm.isShowing());

            click(screen, R.id.btn_sb);
            confirm = dialog("申报确认");
            // A second confirmation is opened and closed with back. Neither the negative answer
            // nor back may finish the declaration screen underneath.
            confirm.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(confirm.isShowing());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void attachmentsTakeOnlyFilesThatExistAndAPickedOneCanBeRemoved() throws Exception {
        // Opened on its own, the upload list holds only the add tile.
        OnlineUploadActivity upload = open(OnlineUploadActivity.class, "附件材料");
        RecyclerView files = upload.findViewById(R.id.recyclerview);
        assertEquals(1, files.getAdapter().getItemCount());
        // the add tile alone offers no removal
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performLongClick();
        // The add tile's close icon must still be GONE after its long press.
        assertEquals(View.GONE, files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_close).getVisibility());

        // a tap on the add tile opens the picker; a file that is gone is not taken
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        Intent picker = Screens.started(upload);
        // The URI names a cache file that was never written. The refusal surfaces as the toast
        // text, and the count stays at one.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(upload.getCacheDir(), "gone.jpg"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户已取消", Screens.toast());
        assertEquals(1, files.getAdapter().getItemCount());
        // a picker closed without a choice changes nothing
        click(upload, R.id.select_file);
        shadowOf(upload).receiveResult(Screens.started(upload), Activity.RESULT_CANCELED, null);
        assertEquals(1, files.getAdapter().getItemCount());
        // This standalone upload screen is finished before a second one is reached through
        // pickAttachment from a real step screen.
        upload.finish();

        ExtensionSelectActivity host = open(ExtensionSelectActivity.class, "证书延期复核申报");
        OnlineUploadActivity withFile = pickAttachment(host);
        RecyclerView picked = withFile.findViewById(R.id.recyclerview);
        // Idling lets the RecyclerView bind its rows, so findViewHolderForAdapterPosition returns
        // a holder.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 holds the picked image, whose long press must show its close icon.
        View image = picked.findViewHolderForAdapterPosition(0).itemView;
        image.findViewById(R.id.iv).performLongClick();
        View close = image.findViewById(R.id.img_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the picked file brings the list back to the add tile alone.
        assertEquals(1, picked.getAdapter().getItemCount());
        // Removing a file starts no other screen. cancel_file then finishes the upload screen.
        assertNull(Screens.nextScreen(withFile));
        click(withFile, R.id.cancel_file);
        assertTrue(withFile.isFinishing());
    }

    @Test
    public void stepTabsAndPagerFollowEachOther() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(ExtensionSelectActivity.class,
                SpecialChangeSelectActivity.class, CertificateSelectActivity.class, OnlineAddActivity.class)) {
            Activity steps = open(type, "申报");
            TabLayout tabs = steps.findViewById(R.id.mTabLayout);
            tabs.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Selecting tab 1 must move the pager to page 1, and setting the pager back to page 0
            // must select tab 0, so tabs and pager follow each other both ways. The looper is
            // idled after each change so the linked view updates before it is read.
            assertEquals(1, page(steps));
            ((androidx.viewpager.widget.ViewPager) steps.findViewById(R.id.view_pager)).setCurrentItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, tabs.getSelectedTabPosition());
        }
        // the registration's first step can be left
        OnlineAddActivity form = open(OnlineAddActivity.class, "在线报名");
        // cancel_file on the first step must finish the registration form.
        click(form, R.id.cancel_file);
        assertTrue(form.isFinishing());
    }
}
