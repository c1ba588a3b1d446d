/*
 * Exercises the second-class constructor screens by building each Activity with no extras. The
 * checks cover each screen's title and back control, the paging of the declarations list against
 * the backend's complaint records, and a host Activity's pager reacting to each detail fragment's
 * save. loadMoreOn reads the refresh layout's private mEnableLoadMore flag by reflection, so the
 * paging tests can see whether the list still offers a next page. The empty-list test clears the
 * complaints and later calls Backend.reseed to reload them.
 */
package com.pelretor.yun.activity.work.constructor;

import static com.pelretor.yun.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.work.CertificateSelectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.Backend;

/**
 * The second-class constructor jobs: the account screens (job 76, titles only) and the
 * declarations to confirm (job 77, paged from the stand-in), each from its Activity as the host
 * starts it; and the rules of the declarations' list and steps.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstructorJobsTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * The field is read from com.scwang.smart.refresh.layout.SmartRefreshLayout, so getBoolean
     * requires the passed layout to be an instance of that class. NoSuchFieldException is thrown
     * if no field by this name is declared there.
     */
    private static boolean loadMoreOn(SmartRefreshLayout layout) throws Exception {
        Field enabled = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        enabled.setAccessible(true);
        return enabled.getBoolean(layout);
    }

    @Test
    public void job76AccountScreensShowTheirTitles() {
        // Each row pairs an Activity class with the title text it must show; several screens share
        // the same title.
        Object[][] screens = {
                {RealNameActivity.class, "个人实名认证"},
                {UpdataRealNameActivity.class, "个人实名认证信息修改"},
                {UpdataRealNameTwoActivity.class, "个人实名认证信息修改"},
                {IndividualLogoutActivity.class, "二级建造师个人注销申报"},
                {IndividualLogoutTwoActivity.class, "二级建造师个人注销申报"},
                {IndividualLogoutThreeActivity.class, "二级建造师注销申报"},
                {IndividualLogoutFourActivity.class, "二级建造师注销申报"},
                {PersonalConfirmationActivity.class, "二级建造师企业注销个人确定"},
                {UpdataPasswordActivity.class, "密码修改"},
                {UpadataPasswordTwoctivity.class, "密码修改"},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertTrue(screen[1] + "", Screens.shows(activity, (String) screen[1]));
            // Every screen in the table must have a backLL view, and clicking it must finish the
            // screen.
            activity.findViewById(R.id.backLL).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    /** The stand-in's eleven complaints without a parent: a page of ten rows, then the last one appended. */
    @Test
    public void job77DeclarationsLoadPageByPage() throws Exception {
        EjDeclarationActivity declarations = Robolectric.buildActivity(EjDeclarationActivity.class).setup().get();
        assertTrue(Screens.shows(declarations, "建造师申报确认"));
        // The test waits until pageInfo.page reaches 1, so the size and order checks below read a
        // loaded first page.
        waitFor("the first page", () -> declarations.pageInfo.page == 1);
        // Load-more stays enabled after a first page of ten rows.
        assertTrue(loadMoreOn(declarations.postRefreshLayout));
        assertFalse(Screens.shows(declarations, "暂无数据"));
        assertEquals(10, declarations.adapter.getData().size());
        // The first row is C011 and, after the second page, row 10 is C001, so the rows come in
        // descending Id order.
        assertEquals("C011", declarations.adapter.getData().get(0).Id);
        // Waiting for child views means the list has laid out its rows before load-more is pushed.
        waitFor("the rows", () -> declarations.recyclerView.getChildCount() > 0);

        // a push at the list's end, once the first page's refresh has settled
        waitFor("the second page", () -> {
            declarations.postRefreshLayout.autoLoadMore();
            return declarations.pageInfo.page == 2;
        });
        // The second page brings one row and load-more is turned off, so no further push is
        // offered.
        assertFalse(loadMoreOn(declarations.postRefreshLayout));
        assertEquals("C001", declarations.adapter.getData().get(10).Id);
    }

    @Test
    public void emptyDeclarationsShowTheEmptyViewWhoseTapAsksAgain() throws Exception {
        // The complaint records are replaced with an empty array before the screen starts, so its
        // first call returns no rows.
        Backend.records().add("complaints", new JsonArray());

        EjDeclarationActivity declarations = Robolectric.buildActivity(EjDeclarationActivity.class).setup().get();
        Screens.waitShows(declarations, "暂无数据");
        assertFalse(loadMoreOn(declarations.postRefreshLayout));
        // With no rows, the page number stays at 0 and load-more stays off.
        assertEquals(0, declarations.pageInfo.page);

        // reseed brings the complaints back, so tapping the empty-view text must load page 1 and
        // turn load-more back on.
        Backend.reseed();
        Screens.clickText(declarations, "暂无数据");
        waitFor("the first page", () -> declarations.pageInfo.page == 1);
        assertTrue(loadMoreOn(declarations.postRefreshLayout));
    }

    /** Each detail step's save reports to the step screen that holds it, which turns to its second step. */
    @Test
    public void detailStepsReportTheirSaveToTheirHost() {
        for (Fragment step : new Fragment[]{new EjDeclarationDetailOneFragment(), new EjDeclarationDetailTwoFragment()}) {
            CertificateSelectActivity host = Robolectric.buildActivity(CertificateSelectActivity.class).setup().get();
            // commitNow attaches the fragment immediately over the host's content, so its view
            // exists before save_btn is looked up.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
            ViewPager pager = host.findViewById(R.id.view_pager);
            assertEquals(0, pager.getCurrentItem());
            View save = step.getView().findViewById(R.id.save_btn);
            // The fragment's save must move the host's pager from page 0 to page 1 once the looper
            // has run.
            save.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, pager.getCurrentItem());
        }
    }
}
