/*
 * Covers the rules behind the home tab's screens: blank keywords, searches with no hits, failed
 * calls, re-created activities, searches still loading, and paging. It reuses HomeTabTest's static
 * helpers (main, rows, texts, search, pages, records) and its reset, so both classes start each
 * test from the same state. The helpers added here count shown empty views, fire the refresh
 * layout's load-more listener through reflection, and open the Work tab's licence tile. Assertions
 * go through waitFor because list contents arrive some time after a screen opens.
 */
package com.pelretor.yun.fragment;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.fragment.HomeTabTest.main;
import static com.pelretor.yun.fragment.HomeTabTest.pages;
import static com.pelretor.yun.fragment.HomeTabTest.records;
import static com.pelretor.yun.fragment.HomeTabTest.rows;
import static com.pelretor.yun.fragment.HomeTabTest.search;
import static com.pelretor.yun.fragment.HomeTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.AllThingAct;
import com.pelretor.yun.activity.home.ProjectActivity;
import com.pelretor.yun.activity.home.SearchActivity;
import com.pelretor.yun.activity.qualifications.DataServiceAct;
import com.pelretor.yun.activity.qualifications.GuideAct;
import com.pelretor.yun.activity.home.LicenseActivity;
import com.pelretor.yun.activity.qualifications.WybAct;
import com.pelretor.yun.activity.qualifications.WycAct;
import com.pelretor.yun.activity.qualifications.WykAct;
import com.pelretor.yun.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.Backend;

/** The rules and error paths that the home tab's jobs rest on: keywords, empty results, failures, paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeRulesTest {

    @org.junit.Before
    public void clean() throws Exception {
        // Delegates to HomeTabTest.clean, so both classes reset through Screens.fresh in the same
        // way.
        new HomeTabTest().clean();
    }

    /** How many empty views (暂无数据, no id) show under root. */
    static long empties(View root) {
        // texts only collects shown views, so this counts visible id-less views reading 暂无数据 and
        // skips empty views on hidden pages.
        return texts(root, View.NO_ID).stream().filter("暂无数据"::equals).count();
    }

    /** What the refresh layout does when the list is pulled up at its end: its load-more listener. */
    static void loadMore(SmartRefreshLayout layout) throws Exception {
        // The private listener is read by reflection and called directly. This runs the screen's
        // next-page request without scrolling the list to its end.
        java.lang.reflect.Field listener = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
    }

    /** The Work tab's 行政许可 tile: AllThingAct with the licences. */
    static AllThingAct licences(MainActivity main) {
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the tab only queues work; one idle lets the Work tab's views, including
        // R.id.xzxk, exist before the click.
        Screens.idle(1);
        click(main, R.id.xzxk);
        return follow(main, AllThingAct.class);
    }

    @Test
    public void emptyKeywordIsNotKeptAndListsEverything() {
        MainActivity main = main();
        click(main, R.id.home_search);
        SearchActivity history = follow(main, SearchActivity.class);
        // A whitespace-only keyword and an empty keyword are both searched; a history length of 0
        // shows that neither was kept.
        search(history, "   ");
        search(history, "");
        assertEquals(0, SPUtils.getInstance(history).getHistoryList().length);

        AllThingAct list = licences(main);
        View root = list.getWindow().getDecorView();
        // The licence list starts with 2 rows, a keyword narrows it to 1, and an empty keyword
        // brings back 2. So an empty search removes the filter rather than searching for nothing.
        waitFor("the licences", () -> rows(root).size() == 2);
        search(list, "资质");
        waitFor("one licence", () -> rows(root).size() == 1);
        search(list, "");
        waitFor("the licences again", () -> rows(root).size() == 2);
    }

    @Test
    public void searchesThatFindNothingShowAnEmptyList() {
        MainActivity main = main();
        AllThingAct list = licences(main);
        View root = list.getWindow().getDecorView();
        // The rows and the count header are checked together, so the wait ends only once the reply
        // has updated both.
        waitFor("the licences and their count", () -> rows(root).size() == 2 && text(list, R.id.titleCountTv).startsWith("共 2"));
        search(list, "没有这个事项");
        waitFor("no licence", () -> rows(root).isEmpty() && text(list, R.id.titleCountTv).startsWith("共 0"));
        // One more idle lets the empty view be laid out before counting. Exactly 1 means a single
        // empty view is shown.
        Screens.idle(1);
        assertEquals(1, empties(root));

        click(main, R.id.dataServiceTv);
        DataServiceAct agencies = follow(main, DataServiceAct.class);
        View agencyRoot = agencies.getWindow().getDecorView();
        waitFor("the agencies", () -> rows(agencyRoot).size() == 3);
        search(agencies, "没有这家机构");
        waitFor("no agency", () -> rows(agencyRoot).isEmpty());
        Screens.idle(1);
        assertEquals(1, empties(agencyRoot));
        // texts skips hidden views, so an empty list for av1Tv shows that no stale agency row is
        // still visible.
        assertEquals(List.of(), texts(agencyRoot, R.id.av1Tv));

        // WycAct is built directly from its class, without a tile or an intent from another
        // screen.
        WycAct check = org.robolectric.Robolectric.buildActivity(WycAct.class).setup().get();
        View checkRoot = check.getWindow().getDecorView();
        waitFor("the applications", () -> rows(checkRoot).size() == 3);
        search(check, "没有这个申请");
        waitFor("no application", () -> rows(checkRoot).isEmpty());
        Screens.idle(1);
        assertEquals(1, empties(checkRoot));
        assertEquals(List.of(), texts(checkRoot, R.id.titleTv));
    }

    @Test
    public void aFailedCallShowsEmptyBlocks() {
        MainActivity main = main();
        // Inside Screens.offline the project overview's requests fail. The wait expects 4 shown
        // empty views, one for each block the test counts.
        Screens.offline(() -> {
            click(main, R.id.qualification_transaction);
            ProjectActivity overview = follow(main, ProjectActivity.class);
            waitFor("four empty blocks", () -> empties(overview.getWindow().getDecorView()) == 4);
        });
    }

    @Test
    public void aFailedAnnouncementsCallHidesItsLoader() {
        Screens.offline(() -> {
            HomeFragment home = HomeTabTest.home(main());
            // The announcements call fails here; the wait checks that the loader ll_wait1 still
            // reaches GONE instead of staying on screen.
            waitFor("the announcements' loader hidden", () -> home.ll_wait1.getVisibility() == View.GONE);
        });
    }

    @Test
    public void typingInACatalogueWhoseTabsFailedSearchesNothing() {
        Screens.offline(() -> {
            MainActivity main = main();
            click(main, R.id.allTv);
            WybAct all = follow(main, WybAct.class);
            ((TextView) all.findViewById(R.id.searchView)).setText("资质");
            Screens.idle(1);
            waitFor("the failure", () -> "加载失败".equals(Screens.toast()));
            assertEquals(0, ((com.google.android.material.tabs.TabLayout) all.findViewById(R.id.tabLayout)).getTabCount());
        });
    }

    /** The catalogue and a service's guide, re-created by the system (after a rotation), keep each page's own content. */
    @Test
    public void reCreatedCatalogueAndGuideKeepTheirPages() {
        MainActivity main = main();
        click(main, R.id.allTv);
        // The activity is built from the intent main started, not through follow. That gives the
        // test an ActivityController, which is what makes recreate possible.
        ActivityController<WybAct> all = Robolectric.buildActivity(WybAct.class, Screens.started(main)).setup();
        // The expected row counts per category, in ascending order. The wait sorts what is shown
        // the same way, so page order does not matter. A page without a view counts as 0 and keeps
        // the wait going.
        List<Integer> counts = List.of(1, 1, 1, 1, 2, 7);
        // Round 0 checks the first creation and round 1 the state after one recreate. The recreate
        // at the end of round 1 is not checked.
        for (int round = 0; round < 2; round++) {
            waitFor("each category's services", () -> {
                List<Integer> shown = new ArrayList<>();
                for (androidx.fragment.app.Fragment page : pages(all.get(), WybFragment.class)) {
                    shown.add(page.getView() == null ? 0 : rows(page.getView()).size());
                }
                shown.sort(null);
                return counts.equals(shown);
            });
            all.recreate();
        }

        click(main, R.id.xzxkTv);
        LicenseActivity licences = follow(main, LicenseActivity.class);
        View root = licences.getWindow().getDecorView();
        waitFor("the licences", () -> rows(root).size() == 2);
        ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.bsznTv).performClick();
        // The same pattern is used for the guide: it is built from the intent the bsznTv click
        // started, so it can be re-created.
        ActivityController<GuideAct> guide = Robolectric.buildActivity(GuideAct.class, Screens.started(licences)).setup();
        waitFor("the guide's tabs", () -> pages(guide.get(), GuideFragment05.class).size() == 1);
        guide.recreate();
        waitFor("the guide's pages again", () -> pages(guide.get(), GuideFragment05.class).size() == 1);
        // After re-creation, page 1 still shows the service's name and page 4 its 2 urls, so each
        // restored fragment kept its own content.
        assertEquals(List.of("建筑工程施工许可证核发"), texts(pages(guide.get(), GuideFragment01.class).get(0).getView(), R.id.a3Tv));
        assertEquals(2, ((GuideFragment04) pages(guide.get(), GuideFragment04.class).get(0)).urls.length);
    }

    /** A catalogue search that is still loading: typed again, its rows show once; left, its late replies are no crash. */
    @Test
    public void aCatalogueSearchThatIsStillLoading() {
        MainActivity main = main();
        click(main, R.id.allTv);
        ActivityController<WybAct> all = Robolectric.buildActivity(WybAct.class, Screens.started(main)).setup();
        // Lets the catalogue's first load reply before anything is typed.
        Screens.replies("the catalogue");
        TextView search = all.get().findViewById(R.id.searchView);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this is
        // the view of page 0.
        View shown = all.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        search.setText("资质");
        Screens.idle(1);
        Screens.replies("the search");
        int once = rows(shown).size();
        assertTrue(once > 0);
        // The two identical searches are typed while the Backend class lock is held, so both are
        // issued before the replies are let through below.
        synchronized (Backend.class) {
            search.setText("资质");
            Screens.idle(1);
            search.setText("资质");
            Screens.idle(1);
        }
        Screens.replies("both searches");
        // The row count matches a single search, so the two replies did not add the rows twice.
        assertEquals(once, rows(shown).size());

        synchronized (Backend.class) {
            search.setText("资质");
            Screens.idle(1);
            // The activity is destroyed while its search is still open. The replies that follow
            // must arrive without a crash, which is all this step checks.
            all.pause().stop().destroy();
        }
        Screens.replies("the search's late replies");
    }

    @Test
    public void loadMoreBringsTheNextRows() throws Exception {
        // Adds 12 rows each to the agencies, affairs and announcements under the Backend lock.
        // Each copy gets its own ID and title so that distinct can tell the rows apart.
        synchronized (Backend.class) {
            JsonArray affairs = records("affairs");
            JsonArray notices = records("announcements");
            JsonArray agencies = records("agencies");
            for (int i = 1; i <= 12; i++) {
                JsonObject agency = agencies.get(0).getAsJsonObject().deepCopy();
                agency.addProperty("ID", "Q" + (10 + i));
                agency.addProperty("ENTERPRISENAME", "机构" + i);
                agencies.add(agency);
                // These are copies of the last affair. The reward list waits for 13 rows after
                // load more, which is that affair plus its 12 copies.
                JsonObject reward = affairs.get(affairs.size() - 1).getAsJsonObject().deepCopy();
                reward.addProperty("ID", "R" + i);
                reward.addProperty("TITLE", "奖励事项" + i);
                affairs.add(reward);
                JsonObject notice = notices.get(0).getAsJsonObject().deepCopy();
                notice.addProperty("ID", "N" + (10 + i));
                notice.addProperty("ShowTitle", "公告" + i);
                notices.add(notice);
            }
        }
        MainActivity main = main();
        click(main, R.id.xzjlTv);
        AllThingAct rewards = follow(main, AllThingAct.class);
        View root = rewards.getWindow().getDecorView();
        // A first page holds 10 rows; load more brings the remaining 3, for 13.
        waitFor("a page of rewards", () -> rows(root).size() == 10);
        loadMore(rewards.findViewById(R.id.post_refreshLayout));
        waitFor("all rewards", () -> rows(root).size() == 13);
        // 13 distinct titles among 13 rows shows that no row was repeated across the two pages.
        assertEquals(13, distinct(root, row -> ((com.pelretor.yun.model.home.AllthingModel) row).TITLE));

        WykAct notices = org.robolectric.Robolectric.buildActivity(WykAct.class).setup().get();
        View noticeRoot = notices.getWindow().getDecorView();
        // 3 seeded notices plus 12 copies gives 15, awaited here without a load-more call.
        waitFor("all notices", () -> rows(noticeRoot).size() == 15);
        assertEquals(15, distinct(noticeRoot, row -> ((com.pelretor.yun.model.qualifications.WykModel) row).ShowTitle));

        click(main, R.id.dataServiceTv);
        DataServiceAct agencies = follow(main, DataServiceAct.class);
        View agencyRoot = agencies.getWindow().getDecorView();
        waitFor("a page of agencies", () -> rows(agencyRoot).size() == 10);
        loadMore(agencies.findViewById(R.id.post_refreshLayout));
        // 3 seeded agencies plus 12 copies gives 15: a page of 10, then 5 more.
        waitFor("all agencies", () -> rows(agencyRoot).size() == 15);
        assertEquals(15, distinct(agencyRoot, row -> ((com.pelretor.yun.model.qualifications.DataServiceModel) row).ENTERPRISENAME));
    }

    /** How many of the rows under root differ in key. */
    private static int distinct(View root, java.util.function.Function<Object, String> key) {
        // Equal keys count once, so a result below the row count means a row appeared twice. key
        // casts each row to the list's model class.
        HashSet<String> keys = new HashSet<>();
        for (Object row : rows(root)) {
            keys.add(key.apply(row));
        }
        return keys.size();
    }
}
