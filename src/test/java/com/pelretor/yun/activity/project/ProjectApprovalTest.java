/*
 * Drives the project-approval screens under Robolectric, starting from MainActivity or from the
 * overview that its approval entry opens, and checks the text they show once their backend calls
 * have answered. Each test begins with Screens.fresh and ends with Screens.settle. Two tests
 * change Backend.records before the screens load, adding guides and policies so that a list runs
 * past its first page. The helpers share one pattern: each taps a view, follows the Activity the
 * tap started, and then waits for text instead of asserting at once, because the lists fill in
 * asynchronously.
 */
package com.pelretor.yun.activity.project;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.clickText;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.shows;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.LibrariesTest;
import com.pelretor.yun.activity.home.MyWebViewActivity;
import com.pelretor.yun.activity.home.ProjectActivity;
import com.pelretor.yun.request.HttpApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;

/** Project approval (jobs 14-16): the overview and its search, the policies, the guide by stage. */
@RunWith(RobolectricTestRunner.class)
public class ProjectApprovalTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Builds a new MainActivity and runs it through setup, taps the project-approval entry, and
     * returns the ProjectActivity that the tap started. Each caller therefore gets its own main
     * screen.
     */
    private static ProjectActivity overview() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.project_approve);
        return follow(main, ProjectActivity.class);
    }

    /**
     * The Enter key events go straight to the EditText, so the search runs only if the screen
     * listens for Enter on this box. The test sends both the down and the up event.
     */
    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void overviewCountsAndShowsTheLatestApprovalsAndSearchFindsByNameOrCaseNumber() {
        // The overview lists only the two most recent approvals, so both recent case numbers must
        // appear and an older one must not.
        ProjectActivity overview = overview();
        waitShows(overview, "BJ20261211003");
        assertTrue(shows(overview, "BJ20261202001"));
        assertFalse("only the two latest", shows(overview, "BJ20261015002"));

        click(overview, R.id.spqkfbTv);
        SpfbqkMoreAct more = follow(overview, SpfbqkMoreAct.class);
        waitShows(more, "城关镇老旧小区改造工程");
        search(more.searchView, "老旧小区");
        // The test waits for the unmatched project to disappear instead of waiting for the match
        // to appear, because the match was already on screen before the search.
        waitFor("the search's result", () -> !shows(more, "示例大道市政道路提升工程"));
        assertTrue(shows(more, "BJ20261211003"));
        // A case-number keyword must bring up the road project, even though that project's name
        // shares nothing with the previous keyword.
        search(more.searchView, "BJ20250903004");
        waitShows(more, "示例大道市政道路提升工程");
        assertFalse(shows(more, "城关镇老旧小区改造工程"));
    }

    @Test
    public void policyOpensItsPdfAfterTheDownload() {
        Application app = RuntimeEnvironment.getApplication();
        // Write access to external storage is granted first, because the policy download writes
        // its PDF there.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectActivity overview = overview();
        click(overview, R.id.zcfgTv);
        PoliciesRegulationAct policies = follow(overview, PoliciesRegulationAct.class);
        waitShows(policies, "中华人民共和国建筑法");
        clickText(policies, "中华人民共和国建筑法");
        MyWebViewActivity preview = follow(policies, MyWebViewActivity.class);
        // The expected file sits at the root of external storage. Its name is a leading 1, an
        // underscore and the policy title, with a .pdf extension.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "1_中华人民共和国建筑法.pdf");
        // The preview's page-count text shows only after the PDF has been downloaded and rendered.
        // Waiting for it first means the file check runs after the download.
        waitShows(preview, "1 pages");
        assertTrue(downloaded.exists());
    }

    @Test
    public void workTabStageGuideOpensAnItemsGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 on MainActivity brings up the view that contains sp1, the entry to the
        // guide by stage.
        click(main, R.id.sp1);
        ProjectGuideAct guide = follow(main, ProjectGuideAct.class);
        waitShows(guide, "建设项目用地预审与选址意见书核发");
        clickText(guide, "建设项目用地预审与选址意见书核发");
        ProjectGuideDetailAct detail = follow(guide, ProjectGuideDetailAct.class);
        waitShows(detail, "建设项目用地预审与选址意见书核发");
        // The department name and the time limit are checked only after openLL is clicked.
        click(detail, R.id.openLL);
        assertTrue(shows(detail, "示例县自然资源和规划局"));
        assertEquals("10个工作日", Screens.text(detail, R.id.cnqxTv));
        ImageView chart = detail.findViewById(R.id.bsznIv);
        // The flow chart loads asynchronously, so the test polls until the ImageView holds a
        // drawable.
        waitFor("the flow chart", () -> chart.getDrawable() != null);
    }

    /** The stage guide's load-more brings its next items; a load-more past a full last page of policies ends. */
    @Test
    public void theGuidesAndPoliciesLoadMore() throws Exception {
        // Twelve copies of the first guide, with codes 101 to 112, raise the list to thirteen
        // guides. A first page of ten then needs a second page of three.
        JsonArray guides = Backend.records().getAsJsonArray("guides");
        for (int i = 1; i <= 12; i++) {
            JsonObject more = guides.get(0).getAsJsonObject().deepCopy();
            more.addProperty("Code", 100 + i);
            guides.add(more);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        click(main, R.id.sp1);
        ProjectGuideAct guide = follow(main, ProjectGuideAct.class);
        loadsTheNextPage(guide.adapter, guide.postRefreshLayout, 10, 13);
        // Counting distinct codes shows that the second page added new guides instead of repeating
        // rows from the first page.
        assertEquals(13, guide.adapter.getData().stream().map(item -> item.Code).distinct().count());

        JsonArray policies = Backend.records().getAsJsonArray("policies");
        for (int i = 0; i < 8; i++) {
            // Eight more copies of the first policy enlarge the policy list so that its last page
            // is full. That is the case endsPastAFullLastPage checks.
            policies.add(policies.get(0).deepCopy());
        }
        ProjectActivity overview = overview();
        click(overview, R.id.zcfgTv);
        PoliciesRegulationAct regulations = follow(overview, PoliciesRegulationAct.class);
        waitShows(regulations, "建设工程质量管理条例");
        LibrariesTest.endsPastAFullLastPage(regulations, "建设工程质量管理条例");
    }

    /** A list whose first page holds first rows brings the rest, up to all, with a push at its end (the footer's load-more). */
    private static void loadsTheNextPage(BaseQuickAdapter<?, ?> adapter, SmartRefreshLayout layout, int first, int all) {
        // Waiting for exactly first rows means the first page has been delivered before any
        // load-more is pushed.
        waitFor("the first page", () -> adapter.getData().size() == first);
        // once the refresh has settled
        waitFor("the next page", () -> {
            // autoLoadMore is called on every poll, not once. If the page never arrives, the wait
            // fails instead of the assertion that follows.
            layout.autoLoadMore();
            return adapter.getData().size() == all;
        });
    }

    @Test
    public void approvalListLoadsTheNextPageAndShowsWhenASearchFindsNothing() {
        ProjectActivity overview = overview();
        click(overview, R.id.spqkfbTv);
        SpfbqkMoreAct more = follow(overview, SpfbqkMoreAct.class);
        // The approval list holds twelve rows: ten on the first page and two on the second.
        loadsTheNextPage(more.adapter, more.postRefreshLayout, 10, 12);
        // The HashSet counts twelve only if no row repeats across the two pages, going by the row
        // type's equals and hashCode.
        assertEquals(12, new java.util.HashSet<>(more.adapter.getData()).size());

        // A keyword that matches no project must empty the adapter and show the empty-view text.
        search(more.searchView, "没有这个项目");
        waitShows(more, "暂无数据");
        assertEquals(0, more.adapter.getData().size());
    }

    @Test
    public void failedCallOffersARetryThatLoadsTheApprovals() {
        // The real base URL is saved so the finally block can restore it even if the wait throws.
        // HttpApi.baseUrl is a static field shared with every later test.
        String address = HttpApi.baseUrl;
        // Points the API at port 9 on the local host, where the first call fails and the overview
        // shows its network-timeout text instead of approvals.
        HttpApi.baseUrl = "http://127.0.0.1:9/";
        ProjectActivity overview;
        try {
            overview = overview();
            waitShows(overview, "网络连接超时");
        } finally {
            // The URL is restored before the retry, so the tap on reGetDataLL calls the working
            // backend and the approvals appear.
            HttpApi.baseUrl = address;
        }
        assertFalse(shows(overview, "BJ20261211003"));
        click(overview, R.id.reGetDataLL);
        waitShows(overview, "BJ20261211003");
    }
}
