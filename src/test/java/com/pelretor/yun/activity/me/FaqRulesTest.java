/*
 * Robolectric tests of the question and complaint screens under jobs 82-84. Each test starts from
 * Screens.fresh and ends with Screens.settle. Where a step needs an account, the test logs in
 * through Screens, then drives one Activity by clicks and checks the started screen, the toast or
 * a list's size. The private stored helper rewrites the login status and sort of the user record
 * that UtilsDao holds. That lets one ProblemDetailsActivity be tried under several login states
 * without logging in again. The start, row, addPhoto and complaintsRole helpers come from
 * FaqJobsTest.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.clickText;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static com.pelretor.yun.activity.me.FaqJobsTest.addPhoto;
import static com.pelretor.yun.activity.me.FaqJobsTest.complaintsRole;
import static com.pelretor.yun.activity.me.FaqJobsTest.row;
import static com.pelretor.yun.activity.me.FaqJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.MyCommonProblemActivity;
import com.pelretor.yun.activity.home.ProblemDetailsActivity;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import backend.Backend;

/**
 * The rules that jobs 82-84 rest on: where a question's feedback leads by the stored login and
 * role, what a reply needs, an empty FAQ, and the confirmation before a complaint is withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqRulesTest {

    /**
     * Runs before each test so every test begins from the state Screens.fresh sets up, not from
     * records or logins an earlier test left.
     */
    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    /**
     * Runs after each test, even a failed one, so Screens.settle can wind down what the test
     * started.
     */
    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Reads the stored user record, overwrites its login status and sort, and writes it back. The
     * record is used without a null check, so this is only called after Screens.login has stored
     * one.
     */
    private static void stored(String status, String sort) {
        UserInfoDaoBean login = UtilsDao.queryUserInfoDao();
        login.setLoginStatus(status);
        login.setLoginSort(sort);
        UtilsDao.updateUserInfoDao(login);
    }

    /** No login and a supervisor's login: nothing; a login that has ended: the login screen; complaint staff: the complaints to handle. */
    @Test
    public void feedbackFollowsTheLoginAndTheRole() {
        // Before any login the feedback click must start no screen at all.
        ProblemDetailsActivity question = start(ProblemDetailsActivity.class);
        clickText(question, "反馈");
        assertNull(Screens.nextScreen(question));

        Screens.login("zhangwei", "12345678");
        // The account's own sort is kept so the later steps can put it back after sort 3 has been
        // tried.
        String sort = UtilsDao.queryUserInfoDao().getLoginSort();
        stored("1", "3");
        clickText(question, "反馈");
        assertNull(Screens.nextScreen(question));

        // Status 0 with the account's own sort is the ended login: a toast, then LoginActivity,
        // checked by the class name of the started Intent.
        stored("0", sort);
        clickText(question, "反馈");
        assertEquals("请登录后使用", toast());
        assertEquals(LoginActivity.class.getName(), Screens.started(question).getComponent().getClassName());

        stored("1", sort);
        // Status is set back to 1 before complaintsRole is applied, so the feedback click meets
        // both a live login and the complaints role.
        complaintsRole();
        clickText(question, "反馈");
        follow(question, MyDisposeActivity.class);
    }

    /** A reply with a photo and no text is not sent: the complaint is still to be handled. */
    @Test
    public void aReplyNeedsItsText() throws Exception {
        // Camera and storage are granted before the screen is built, because the one input this
        // reply gets is a photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.login("shilijs", "12345678");
        // The screen is built with the extras master=1 and Id C011, which name the complaint the
        // later list check expects to stay pending.
        RequestIdeaAct reply = Robolectric.buildActivity(RequestIdeaAct.class, new Intent(RuntimeEnvironment.getApplication(),
                RequestIdeaAct.class).putExtra("master", "1").putExtra("Id", "C011")).setup().get();
        addPhoto(reply);
        // Idling lets the photo be taken in before commit is pressed.
        Screens.idle(2);
        click(reply, R.id.commitTv);
        // The toast together with the absence of any started screen shows that the commit stopped
        // before sending.
        assertEquals("请填写问题描述后提交", toast());
        assertNull(Screens.nextScreen(reply));

        complaintsRole();
        MyDisposeActivity complaints = start(MyDisposeActivity.class);
        waitShows(complaints, "脚手架未挂安全网");
        // The dispose button of the first row still being visible is how the test tells that the
        // complaint is still to be handled.
        assertEquals(View.VISIBLE, row(complaints, R.id.posRecyclerView, 0, R.id.dispose).getVisibility());
    }

    /** A staff member with no complaints to handle sees the empty list. */
    @Test
    public void noComplaintsToHandle() throws Exception {
        // The backend is given an empty complaints array before the login, so the list's reply
        // holds no rows and the empty text shows.
        Backend.records().add("complaints", new JsonArray());
        Screens.login("shilijs", "12345678");
        complaintsRole();
        MyDisposeActivity complaints = start(MyDisposeActivity.class);
        waitShows(complaints, "暂无数据");
    }

    /** An FAQ without questions shows no groups and no questions. */
    @Test
    public void anEmptyFaq() throws Exception {
        // The backend is given an empty faqs array, so both the groups grid and the questions list
        // receive nothing.
        Backend.records().add("faqs", new JsonArray());
        MyCommonProblemActivity faq = start(MyCommonProblemActivity.class);
        GridView groups = faq.findViewById(R.id.query4_grid_view);
        // The grid has an adapter once the reply is handled; waiting for it keeps the counts from
        // being read before the reply arrives.
        waitFor("the FAQ's reply", () -> groups.getAdapter() != null);
        assertEquals(0, groups.getCount());
        assertEquals(0, ((RecyclerView) faq.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Withdrawing asks first; 取消 keeps the complaint. */
    @Test
    public void withdrawingAsksFirst() {
        Screens.login("zhangwei", "12345678");
        MySuggestActivity mine = start(MySuggestActivity.class);
        waitShows(mine, "脚手架未挂安全网");
        // The first row's withdraw button opens the confirmation; its negative button is pressed
        // at once.
        row(mine, R.id.posRecyclerView, 0, R.id.backdispose).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle(2);
        // A forced refresh reloads the list from the backend. A count of 6 then shows the
        // complaint was kept on the server, not merely left on screen.
        mine.postRefreshLayout.autoRefresh();
        Screens.idle(1);
        waitShows(mine, "脚手架未挂安全网");
        assertEquals(6, ((RecyclerView) mine.findViewById(R.id.posRecyclerView)).getAdapter().getItemCount());
        // The pressed negative button must also have closed the dialog.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
