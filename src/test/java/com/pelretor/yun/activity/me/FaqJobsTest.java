/*
 * Starts the FAQ, hotline, complaint-handling and my-feedback screens directly with Robolectric
 * and walks each through its job: choosing FAQ groups and tabs, opening details, calling and
 * replying to a complaint, reading replies and withdrawing one. Static helpers start a screen,
 * store the complaint-handling role, fetch a view from a list row, add a photo to a reply and
 * search a view tree for text. complaintsRole reads the logged-in user, so the test that uses it
 * logs in first.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.clickText;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.shows;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.CallDetailsActivity;
import com.pelretor.yun.activity.home.CommonProblemActivity;
import com.pelretor.yun.activity.home.MyCommonProblemActivity;
import com.pelretor.yun.activity.home.ProblemDetailsActivity;
import com.pelretor.yun.activity.home.ServiceActivity;
import com.pelretor.yun.database.UserRolesDaoBean;
import com.pelretor.yun.database.UtilsDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The FAQ and hotlines, complaint handling and my feedback (jobs 82-84), each from its first
 * Activity as the host starts it (nothing in the app starts them), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqJobsTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * buildActivity followed by setup takes the Activity through create, start and resume, as a
     * host starting it would, and returns the instance.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The stored role that opens complaint handling (no code of the app stores roles). */
    static void complaintsRole() {
        // The role is bound to the logged-in user's id from queryUserInfoDao, so this must run
        // after a login.
        UtilsDao.insertUserRolesDao(new UserRolesDaoBean("R1", "R1", "complaintsprocess",
                UtilsDao.queryUserInfoDao().getLoginUserId(), "2026-06-01 09:00:00", false));
    }

    /** The view of a list row, once the list shows the row. */
    static View row(Activity activity, int list, int position, int view) {
        RecyclerView rows = activity.findViewById(list);
        // The row is scrolled into view and the looper idled first, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet.
        rows.scrollToPosition(position);
        Screens.idle(1);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    /** A photo added through the add tile, the picker's "从图库选择" and the gallery's answer. */
    static void addPhoto(RequestIdeaAct screen) throws Exception {
        RecyclerView photos = screen.findViewById(R.id.recyclerview);
        int before = photos.getAdapter().getItemCount();
        // Position before - 1 is the add tile, the last item.
        photos.findViewHolderForAdapterPosition(before - 1).itemView.findViewById(R.id.imageView).performClick();
        PopupWindow picker = shadowOf(screen.getApplication()).getLatestPopupWindow();
        clickRow(picker.getContentView(), "从图库选择");
        Intent gallery = Screens.started(screen);
        File photo = new File(screen.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling the main looper runs the result's handling; unlike ComplaintTest's addPhoto it
        // does not wait for the new tile, so callers wait for the upload themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickRow(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Job 82: a group's question, its answer and its feedback; a hotline's numbers. */
    @Test
    public void job82FaqAndHotlines() {
        Screens.login("zhangwei", "12345678");
        MyCommonProblemActivity faq = start(MyCommonProblemActivity.class);
        GridView groups = faq.findViewById(R.id.query4_grid_view);
        // All three groups must load before the first group's question can be checked.
        waitFor("the FAQ groups", () -> groups.getAdapter() != null && groups.getCount() == 3);
        assertTrue(shows(faq, "忘记密码怎么办？"));
        // Choosing the group at position 1 replaces the question list with that group's two
        // questions, and the first group's question leaves the screen.
        groups.performItemClick(null, 1, 1);
        RecyclerView questions = faq.findViewById(R.id.recyclerView);
        Screens.idle(1);
        assertEquals(2, questions.getAdapter().getItemCount());
        assertFalse(shows(faq, "忘记密码怎么办？"));
        clickText(faq, "实名认证需要准备什么？");
        ProblemDetailsActivity question = follow(faq, ProblemDetailsActivity.class);
        assertTrue(shows(question, "准备本人二代身份证"));
        clickText(question, "反馈");
        follow(question, RequestIdeaAct.class);

        ((TabLayout) faq.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.idle(1);
        clickText(faq, "湖南省住房和城乡建设厅");
        CallDetailsActivity hotline = follow(faq, CallDetailsActivity.class);
        assertTrue(shows(hotline, "投诉电话：0000-00000001"));
        // The hotline detail has no feedback entry, unlike a question's detail.
        assertFalse(shows(hotline, "反馈"));
    }

    /** Job 82's other versions: the FAQ as open-and-close groups, the data-binding screen, the service page. */
    @Test
    public void job82OtherFaqScreens() {
        CommonProblemActivity groups = start(CommonProblemActivity.class);
        waitShows(groups, "实名认证");
        // A question stays hidden until its group is clicked open.
        assertFalse(shows(groups, "实名认证需要准备什么？"));
        clickText(groups, "实名认证");
        clickText(groups, "实名认证需要准备什么？");
        assertTrue(shows(groups, "准备本人二代身份证"));

        // This screen comes from another package, so its title and back button use the base
        // module's R ids.
        com.pelretor.home.activity.MyCommonProblemActivity bound = start(com.pelretor.home.activity.MyCommonProblemActivity.class);
        assertEquals("常见问题", Screens.text(bound, com.pelretor.base.R.id.titleText));
        assertTrue(bound.findViewById(R.id.tabLayout).isShown());
        click(bound, com.pelretor.base.R.id.backIcon);
        assertTrue(bound.isFinishing());

        assertTrue(shows(start(ServiceActivity.class), "客服"));
    }

    /** Job 83: a staff member calls the complainant and replies with a photo; the complaint is then settled. */
    @Test
    public void job83StaffHandlesAComplaint() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.login("shilijs", "12345678");
        complaintsRole();
        MyDisposeActivity complaints = start(MyDisposeActivity.class);
        waitShows(complaints, "脚手架未挂安全网");
        // Row 0's phone button starts a dial intent for the complainant's number, not a direct
        // call.
        row(complaints, R.id.posRecyclerView, 0, R.id.dispose_phone).performClick();
        Intent call = Screens.started(complaints);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        row(complaints, R.id.posRecyclerView, 0, R.id.dispose).performClick();
        RequestIdeaAct reply = follow(complaints, RequestIdeaAct.class);
        addPhoto(reply);
        type(reply, R.id.idea_content, "已责令施工单位当天挂设安全网");
        Screens.idle(1);
        // Toasts are cleared and submit pressed again on each check until the missing-photo toast
        // stops, which means the photo's upload has finished.
        waitFor("the photo's upload", () -> {
            ShadowToast.reset();
            click(reply, R.id.commitTv);
            return !"请上传相关图片凭着后提交".equals(toast());
        });
        follow(reply, MainActivity.class);

        MyDisposeActivity after = start(MyDisposeActivity.class);
        waitShows(after, "脚手架未挂安全网");
        // Once a reply is sent, row 0's handle button is GONE, and its detail shows the reply with
        // its one photo.
        assertEquals(View.GONE, row(after, R.id.posRecyclerView, 0, R.id.dispose).getVisibility());
        row(after, R.id.posRecyclerView, 0, R.id.dispose_detail).performClick();
        DisposeDetailsActivity detail = follow(after, DisposeDetailsActivity.class);
        waitShows(detail, "已责令施工单位当天挂设安全网");
        RecyclerView replyPhotos = detail.findViewById(R.id.recyclerView);
        assertEquals(1, replyPhotos.getAdapter().getItemCount());
    }

    /** Job 84: my complaints with their state, the reply to a settled one, and withdrawing one. */
    @Test
    public void job84MyFeedbackItsRepliesAndWithdrawing() {
        Screens.login("zhangwei", "12345678");
        MySuggestActivity mine = start(MySuggestActivity.class);
        waitShows(mine, "脚手架未挂安全网");
        RecyclerView list = mine.findViewById(R.id.posRecyclerView);
        // Six complaints load; row 0 is still submitted and row 5 is completed, the one whose
        // reply is opened below.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("已提交", ((TextView) row(mine, R.id.posRecyclerView, 0, R.id.status)).getText().toString());
        assertEquals("已完成", ((TextView) row(mine, R.id.posRecyclerView, 5, R.id.status)).getText().toString());
        row(mine, R.id.posRecyclerView, 5, R.id.detail).performClick();
        DisposeDetailsActivity reply = follow(mine, DisposeDetailsActivity.class);
        waitShows(reply, "已联系施工单位整改");
        assertEquals("a reply without photos shows none", 0,
                ((RecyclerView) reply.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Row 1 is withdrawn after its confirmation dialog; the list then drops to five and that
        // complaint's text is gone.
        row(mine, R.id.posRecyclerView, 1, R.id.backdispose).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(holds(confirm.getWindow().getDecorView(), "是否撤销当前投诉建议"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the list without the withdrawn one", () -> list.getAdapter().getItemCount() == 5
                && !shows(mine, "工地出入口积水"));
    }

    /**
     * Depth-first search for a TextView whose text contains the given one; returns true at the
     * first hit and false when no view in the tree has it.
     */
    private static boolean holds(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (holds(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
