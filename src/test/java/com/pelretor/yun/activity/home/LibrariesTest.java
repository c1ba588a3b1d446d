package com.pelretor.yun.activity.home;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.clickText;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The home tab's four libraries (jobs 10-13): a list, a search, a record and its detail tabs. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** MainActivity's home tab, then the library tile tile. */
    private static FourKuMainAct2 library(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, tile);
        return follow(main, FourKuMainAct2.class);
    }

    private static void tab(FourKuMainDetailAct detail, String title) {
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab.getText() != null && tab.getText().toString().equals(title)) {
                tab.select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void projectLibraryOpensAProjectWithItsRecords() {
        FourKuMainAct2 projects = library(R.id.projectRL);
        waitShows(projects, "示例县第二中学教学楼建设项目");
        clickText(projects, "示例县第二中学教学楼建设项目");
        FourKuMainDetailAct detail = follow(projects, FourKuMainDetailAct.class);
        waitShows(detail, "云发改审批〔2026〕12号");
        waitShows(detail, "ZB2026040001");
        tab(detail, "施工许可");
        waitShows(detail, "420923202605100101");
    }

    @Test
    public void enterpriseLibraryOpensAnEnterpriseWithItsQualificationsAndStaff() {
        FourKuMainDetailAct detail = enterprise();
        waitShows(detail, "建筑工程施工总承包三级");
        // a qualification of 2009 shows its whole date, and its dialog the certificate's number
        waitShows(detail, "2009-03-01");
        click(detail, R.id.zsxxLL);
        assertEquals("D342092301", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.zsbhTv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tab(detail, "从业人员");
        waitShows(detail, "刘强");
    }

    /** 示例建设集团有限公司 from the enterprise library, once its record shows its credit code. */
    private static FourKuMainDetailAct enterprise() {
        FourKuMainAct2 enterprises = library(R.id.qiyeRL);
        waitShows(enterprises, "示例建设集团有限公司");
        clickText(enterprises, "示例建设集团有限公司");
        FourKuMainDetailAct detail = follow(enterprises, FourKuMainDetailAct.class);
        waitShows(detail, "91420923MA4F000001");
        return detail;
    }

    /** A library that the system re-created (after a rotation) searches in the page that it shows, each row once. */
    @Test
    public void aReCreatedLibrarySearchesItsShownPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.qiyeRL);
        ActivityController<FourKuMainAct2> enterprises = Robolectric.buildActivity(FourKuMainAct2.class, Screens.started(main)).setup();
        waitShows(enterprises.get(), "示例建设集团有限公司");
        enterprises.recreate();
        waitShows(enterprises.get(), "示例建设集团有限公司");
        // the first tab's page, as the pager tags it
        View page = enterprises.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(2, shown.getData().size());
        EditText search = enterprises.get().findViewById(R.id.searchView);
        search.setText("楚天");
        Screens.waitFor("the search's one row", () -> shown.getData().size() == 1);
        // the same search typed twice while the first one still loads shows its row once
        synchronized (Backend.class) {
            search.setText("楚天");
            Screens.idle(1);
            search.setText("楚天");
            Screens.idle(1);
        }
        Screens.replies("both searches");
        assertEquals(1, shown.getData().size());
    }

    @Test
    public void peopleLibraryOpensAPersonWithRegistrationAndProjects() {
        personsProjects();
    }

    /** 张伟 from the people library, his registration shown, then his projects' tab with 城关镇老旧小区改造工程. */
    private static FourKuMainDetailAct personsProjects() {
        FourKuMainAct2 people = library(R.id.peopleRL);
        waitShows(people, "420923********1234");
        clickText(people, "张伟");
        FourKuMainDetailAct detail = follow(people, FourKuMainDetailAct.class);
        waitShows(detail, "鄂242092300001-01");
        tab(detail, "个人工程业绩");
        waitShows(detail, "城关镇老旧小区改造工程");
        return detail;
    }

    @Test
    public void creditRankingOpensAnEnterprisesScoreCard() {
        FourKuMainAct2 credit = library(R.id.creditRL);
        waitShows(credit, "武汉江城建工有限公司");
        assertTrue(Screens.shows(credit, "省外企业"));
        clickText(credit, "示例建设集团有限公司");
        FourKuMainDetailAct detail = follow(credit, FourKuMainDetailAct.class);
        waitShows(detail, "92.5");
        assertTrue(Screens.shows(detail, "是"));
    }

    /** The credit library's score card of 示例建设集团有限公司, once it shows its score. */
    private static ActivityController<FourKuMainDetailAct> scoreCard() {
        FourKuMainAct2 credit = library(R.id.creditRL);
        waitShows(credit, "示例建设集团有限公司");
        clickText(credit, "示例建设集团有限公司");
        ActivityController<FourKuMainDetailAct> detail =
                Robolectric.buildActivity(FourKuMainDetailAct.class, Screens.started(credit)).setup();
        waitShows(detail.get(), "92.5");
        return detail;
    }

    /** A score card that the system re-creates (after a rotation) still shows its figures. */
    @Test
    public void aReCreatedScoreCardKeepsItsFigures() {
        ActivityController<FourKuMainDetailAct> detail = scoreCard();
        detail.recreate();
        waitShows(detail.get(), "92.5");
    }

    /**
     * The list that shows row holds a full page; a load-more past it ends and keeps the rows. The
     * first list to show row is looked up until it holds the page, since another tab's list can
     * show row before it.
     */
    public static void endsPastAFullLastPage(Activity screen, String row) {
        RecyclerView[] full = new RecyclerView[1];
        Screens.waitFor("a full page", () -> (full[0] = Screens.enclosing(Screens.find(screen.getWindow().getDecorView(), row),
                RecyclerView.class)).getAdapter().getItemCount() == 10);
        RecyclerView list = full[0];
        SmartRefreshLayout layout = Screens.enclosing(list, SmartRefreshLayout.class);
        Screens.waitFor("a load-more", () -> !layout.isRefreshing() && layout.autoLoadMore());
        Screens.waitFor("its end", () -> !layout.isLoading());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** The score card's other tabs load nothing: a pull, down or up, ends at once. */
    @Test
    public void theScoreCardsOtherTabsEndTheirPulls() {
        FourKuMainDetailAct detail = scoreCard().get();
        int tabs = 0;
        for (androidx.fragment.app.Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.pelretor.yun.fragment.FourDetailFragment04) {
                tabs++;
                SmartRefreshLayout layout = page.getView().findViewById(R.id.post_refreshLayout);
                Screens.waitFor("the refresh's end", () -> !layout.isRefreshing());
                Screens.waitFor("a load-more", layout::autoLoadMore);
                Screens.waitFor("its end", () -> !layout.isLoading());
            }
        }
        assertEquals(10, tabs);
    }

    /** Lists whose last page is full: a load-more past it finds nothing, ends and keeps the rows. */
    @Test
    public void aLoadMorePastAFullLastPageEndsAndKeepsTheRows() throws Exception {
        String[][] copies = {{"projects", "7"}, {"projectRecords", "9"}, {"persons", "8"}};
        for (String[] copy : copies) {
            JsonArray rows = Backend.records().getAsJsonArray(copy[0]);
            for (int i = 0; i < Integer.parseInt(copy[1]); i++) {
                rows.add(rows.get(0).deepCopy());
            }
        }
        FourKuMainAct2 projects = library(R.id.projectRL);
        waitShows(projects, "示例县第二中学教学楼建设项目");
        endsPastAFullLastPage(projects, "示例县第二中学教学楼建设项目");
        clickText(projects, "示例县第二中学教学楼建设项目");
        FourKuMainDetailAct project = follow(projects, FourKuMainDetailAct.class);
        waitShows(project, "ZB2026040001");
        endsPastAFullLastPage(project, "ZB2026040001");

        FourKuMainDetailAct enterprise = enterprise();
        tab(enterprise, "从业人员");
        waitShows(enterprise, "张伟");
        endsPastAFullLastPage(enterprise, "张伟");

        // the person's ten projects: 801 eight times, 802 and 803
        Backend.records().getAsJsonArray("persons").get(0).getAsJsonObject().getAsJsonArray("prjids").add(803);
        endsPastAFullLastPage(personsProjects(), "城关镇老旧小区改造工程");
    }

    @Test
    public void searchingALibraryWhoseTypesFailedSearchesNothing() {
        Screens.offline(() -> {
            FourKuMainAct2 projects = library(R.id.projectRL);
            Screens.idle(1);
            EditText search = projects.findViewById(R.id.searchView);
            search.setText("教学楼");
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            Screens.idle(1);
            assertEquals(0, ((TabLayout) projects.findViewById(R.id.tabLayout)).getTabCount());
        });
    }
}
