/*
 * Drives the home tab's nine jobs under Robolectric: it starts MainActivity, taps tiles, follows
 * the activity each tap starts, and waits for that screen's lists to fill from the backend. Every
 * test starts with Screens.fresh and ends with Screens.settle. The static helpers here are shared
 * with HomeRulesTest. Lists are read from the BaseQuickAdapter data behind the view with id
 * recyclerview, and text from shown TextViews with a given id. Tests that change backend data do
 * it through records, inside a block synchronized on Backend.class.
 */
package com.pelretor.yun.fragment;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.CaptureActivity2;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.NotificationService;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.AllThingAct;
import com.pelretor.yun.activity.home.AnnouncementActivity;
import com.pelretor.yun.activity.home.LicenseActivity;
import com.pelretor.yun.activity.home.MessageActivity;
import com.pelretor.yun.activity.home.MessageContentActivity;
import com.pelretor.yun.activity.home.ProjectActivity;
import com.pelretor.yun.activity.home.ScanActivity;
import com.pelretor.yun.activity.home.SearchActivity;
import com.pelretor.yun.activity.qualifications.DataServiceAct;
import com.pelretor.yun.activity.qualifications.GuideAct;
import com.pelretor.yun.activity.qualifications.WybAct;
import com.pelretor.yun.activity.qualifications.WycAct;
import com.pelretor.yun.activity.qualifications.WykAct;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.model.project.DataTotalModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.widget.SimplePlayer;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/** The home tab's jobs 1-9, from MainActivity (the Work tab for its tiles), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTabTest {

    @Before
    public void clean() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    static MainActivity main() {
        // setup runs create, start, resume and visible, so the home tab's views exist when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The stand-in's records of a collection, to change them as a test's input. */
    static JsonArray records(String name) throws Exception {
        // invoke is called with a null target, so coll must be static. Tests add to and edit the
        // array it returns to shape later replies.
        Method coll = Backend.class.getDeclaredMethod("coll", String.class);
        coll.setAccessible(true);
        return (JsonArray) coll.invoke(null, name);
    }

    static HomeFragment home(FragmentActivity main) {
        // Returns the first HomeFragment among the attached fragments. Throwing AssertionError
        // instead of returning null makes a missing tab fail with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Only fragments added to the FragmentManager are seen, and pager pages not yet created are
     * absent; that is why tests wait on these counts.
     */
    static List<Fragment> pages(FragmentActivity activity, Class<?> type) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                pages.add(f);
            }
        }
        return pages;
    }

    /** The rows of the list with the id recyclerview under root. */
    static List<?> rows(View root) {
        // findViewById returns the first match, so on a screen with several such lists this reads
        // the first one. The adapter must be a BaseQuickAdapter or the cast fails.
        RecyclerView list = root.findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Collects depth-first in view-tree order, so the result follows the layout's order.
     */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // isShown requires the view and all its ancestors to be visible, so gone rows and hidden
        // pages are skipped. With View.NO_ID as the id, this collects every shown TextView that
        // has no id.
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, texts);
            }
        }
    }

    /** Types keyword into the screen's search field and presses the keyboard's enter key. */
    static void search(Activity activity, String keyword) {
        TextView field = activity.findViewById(R.id.searchView);
        field.setText(keyword);
        // Only the enter key's ACTION_DOWN is sent; the single idle afterwards lets the work it
        // posts run.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle(1);
    }

    // 1
    @Test
    public void dashboardShowsDistrictStatisticsNoticesAndPolicies() {
        Application app = RuntimeEnvironment.getApplication();
        // The location permission is granted before MainActivity starts, so the tab can resolve
        // the district awaited below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main();
        HomeFragment home = home(main);
        waitFor("the district", () -> "雨花区".equals(text(main, R.id.address_home)));
        waitFor("the notices", () -> home.data1.size() == 3);
        waitFor("the policies", () -> home.data3.size() == 2);

        // The test makes the same statistics request itself and uses the parsed reply as the
        // expected values, so the check holds whatever numbers the backend returns. The
        // one-element array lets the anonymous callback assign the result.
        DataTotalModel[] expected = new DataTotalModel[1];
        HttpApi.getInstance().post("api/ZJApi/GetProjectStatisticsInfo", new HashMap<>(), new HttpApi.MyCallback() {
            @Override
            public void success(String result) {
                expected[0] = GsonUtils.fromJson(result, DataTotalModel.class);
            }

            @Override
            public void failed(IOException e) {
            }
        });
        waitFor("the statistics", () -> expected[0] != null);
        // and the tab's own answer to the same request
        Screens.replies("the tab's statistics");
        DataTotalModel.DataBean d = expected[0].Data;
        // "" + turns each number into the string its text view shows, compared in order tv1 to
        // tv6.
        assertEquals(List.of("" + d.bdn_xm_total, "" + d.bdn_xm_zb, "" + d.bdn_sx_bj, "" + d.by_xm_xz, "" + d.by_xm_zb, "" + d.by_sx_bj),
                List.of(text(main, R.id.tv1), text(main, R.id.tv2), text(main, R.id.tv3), text(main, R.id.tv4), text(main, R.id.tv5), text(main, R.id.tv6)));
        assertEquals("关于开展2026年度建筑施工安全生产检查的通知", home.data1.get(0).content);
        assertEquals("中华人民共和国建筑法", home.data3.get(0).content);
    }

    // 2
    @Test
    public void approvalChangesAreNotifiedAndReadInTheMessageCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        main();
        // Starting MainActivity starts NotificationService. Building the service from that same
        // intent gives the test its mExecutor.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        NotificationService poller = Robolectric.buildService(NotificationService.class, service).create().get();
        // Drains the activities started so far, so later follow calls see only the starts the test
        // triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own requests (permissions), not followed here
        }

        Screens.login("shilijs", "12345678");
        // The wait needs the logged-in user's project and qualification messages to be stored
        // locally before the backend data is changed.
        waitFor("the login's copy of the approvals", () -> DAOFactory.getProjectDAO().getProjectMessage("SX2026121105") != null
                && DAOFactory.getQualificationDAO().getMessageInfo(101) != null);
        // Makes two changes: one application gets a new status and handling date, and one approval
        // item is added by copying an existing item with a new code and name. These give the two
        // notifications awaited below.
        synchronized (Backend.class) {
            records("applications").get(0).getAsJsonObject().addProperty("DOSTATUS", "21");
            records("applications").get(0).getAsJsonObject().addProperty("DODATE", "2026-12-16");
            JsonObject item = records("approvalItems").get(1).getAsJsonObject().deepCopy();
            item.addProperty("spsxslbm", "SX2026121601");
            item.addProperty("spsxmc", "建设工程竣工验收备案");
            records("approvalItems").add(item);
        }
        ((Runnable) poller.mExecutor.getQueue().peek()).run(); // the next poll, 30 s on
        poller.mExecutor.shutdownNow(); // no polls into later tests
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("two notifications", () -> shadowOf(manager).getAllNotifications().size() == 2);
        List<String> posted = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            posted.add(shadowOf(n).getContentTitle() + ":" + shadowOf(n).getContentText());
        }
        assertTrue(posted.toString(), posted.contains("资质审批消息:您在2026-11-02提交的建筑业企业资质认定（施工总承包三级）最新状态为已完结 办结时间为2026-12-16。\n请及时关注"));
        assertTrue(posted.toString(), posted.contains("项目审批消息:城关镇老旧小区改造工程在竣工验收阶段办理的建设工程竣工验收备案最新状态为受理\n请及时关注与提交资料。"));

        // getSavedIntent returns the Intent wrapped by the first notification's PendingIntent.
        // MessageActivity is opened with it, as a tap would.
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, tapped).setup().get();
        View root = messages.getWindow().getDecorView();
        waitFor("five messages", () -> rows(root).size() == 5);
        List<String> titles = texts(root, R.id.title);
        java.util.Collections.sort(titles);
        // The titles are sorted so the check does not depend on list order: 2 qualification
        // messages and 3 project messages.
        assertEquals(List.of("资质审批消息", "资质审批消息", "项目审批消息", "项目审批消息", "项目审批消息"), titles);
        click(messages, R.id.msg_time);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(popup, "近3天");
        // The popup's 近3天 choice becomes the filter label, and all 5 rows remain.
        assertEquals("近3天", text(messages, R.id.msg_time));
        assertEquals(5, rows(root).size());

        int changed = 0;
        // Finds the changed application's row by the start of its message. With no match, the
        // index runs past the list and get throws.
        while (!((com.pelretor.yun.model.home.MessageBean) rows(root).get(changed)).msg.startsWith("您在2026-11-02")) {
            changed++;
        }
        ((RecyclerView) root.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(changed).itemView.performClick();
        MessageContentActivity content = follow(messages, MessageContentActivity.class);
        assertEquals("资质审批消息", text(content, R.id.msg_title));
        assertTrue(text(content, R.id.msg_content).startsWith("您在2026-11-02提交的建筑业企业资质认定（施工总承包三级）最新状态为已完结"));
    }

    static void clickText(View root, String text) {
        // find returns the first TextView, depth-first, whose text matches exactly; the idle then
        // runs the work the click posted.
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        found.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Unlike collect, visibility is not checked here, so a hidden view with the same text can
        // match first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // 3
    @Test
    public void scannedCertificateShowsItsRecord() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        MainActivity main = main();
        click(main, R.id.llScans);
        org.robolectric.shadows.ShadowActivity.IntentForResult[] next = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so the lambda stores it in
        // next[0] rather than calling it twice.
        waitFor("the scanner", () -> (next[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        Intent scan = next[0].intent;
        assertEquals(CaptureActivity2.class.getName(), scan.getComponent().getClassName());
        // Hands back to main a scan result whose CaptureIsbn extra is a certificate address built
        // on HttpApi.baseUrl. main then starts ScanActivity.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("CaptureIsbn", HttpApi.baseUrl + "cert?rowguid=C0001&certtype=2"));
        ScanActivity record = follow(main, ScanActivity.class);
        // An empty name means the record's reply has not arrived yet.
        waitFor("the certificate", () -> !text(record, R.id.personnel_personname).isEmpty());
        assertEquals("张伟", text(record, R.id.personnel_personname));
        assertEquals("鄂242092300001", text(record, R.id.personnel_certid));
        assertEquals("二级注册建造师", text(record, R.id.personnel_specialtytypename));
    }

    // 4
    @Test
    public void promotionalVideoIsServedAndPlayed() throws Exception {
        MainActivity main = main();
        click(main, R.id.videoPlayLL);
        SimplePlayer player = follow(main, SimplePlayer.class);
        ShadowVideoView video = shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView));
        String path = video.getVideoURIString();
        assertTrue(path, path.startsWith(HttpApi.baseUrl + "Attachment/video/"));
        // toASCIIString percent-encodes any non-ASCII characters in the path, so URL gets a valid
        // address.
        HttpURLConnection get = (HttpURLConnection) new URL(java.net.URI.create(path).toASCIIString()).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("video/mp4", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            // An MP4 file starts with a 4-byte box size followed by the type ftyp. Reading 8 bytes
            // and keeping the last 4 checks the body, not just the header.
            assertEquals("ftyp", new String(in.readNBytes(8), java.nio.charset.StandardCharsets.US_ASCII).substring(4));
        }
    }

    // 5
    @Test
    public void searchesAreKeptAsHistory() {
        MainActivity main = main();
        click(main, R.id.home_search);
        SearchActivity search = follow(main, SearchActivity.class);
        View root = search.getWindow().getDecorView();
        search(search, "施工许可");
        search(search, "资质");
        // 施工许可 is searched twice; the history below keeps it once, as 施工许可 then 资质.
        search(search, "施工许可");
        assertTrue(search.findViewById(R.id.ll_search_content).isShown());
        ((TextView) search.findViewById(R.id.searchView)).setText("");
        Screens.idle(1);
        assertTrue(search.findViewById(R.id.post_refreshLayout).isShown());
        assertEquals(List.of("施工许可", "资质"), texts(root, R.id.search_text));

        ((RecyclerView) root.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("资质", text(search, R.id.searchView));
        click(search, R.id.clear_history);
        assertEquals(0, rows(root).size());
    }

    // 6: the catalogue by category, from the home tab's tiles
    @Test
    public void catalogueListsEachCategory() {
        MainActivity main = main();
        click(main, R.id.allTv);
        WybAct all = follow(main, WybAct.class);
        // 6 category pages, with the first showing all 7 services; the counts below are per
        // category.
        waitFor("all services", () -> pages(all, WybFragment.class).size() == 6
                && rows(pages(all, WybFragment.class).get(0).getView()).size() == 7);
        waitFor("each category's count", () -> List.of("7", "2", "1", "1", "1", "1")
                .equals(texts(all.getWindow().getDecorView(), R.id.numTv)));

        // Each tile lists its view id name, the expected toolbar title and its single row.
        // getIdentifier resolves the id name at run time.
        String[][] tiles = {{"xzqlTv", "行政权力", "建设工程消防验收"}, {"xzjlTv", "行政奖励", "建筑业优质工程评选表彰"},
                {"xzcfTv", "行政处罚", "对违反建筑市场管理规定行为的处罚"}, {"publicServiceTv", "公共服务", "城市建设档案查询"}};
        for (String[] tile : tiles) {
            click(main, main.getResources().getIdentifier(tile[0], "id", main.getPackageName()));
            AllThingAct list = follow(main, AllThingAct.class);
            View root = list.getWindow().getDecorView();
            waitFor(tile[1], () -> rows(root).size() == 1);
            assertEquals(tile[1], text(list, R.id.tooBarTitleTv));
            assertEquals(List.of("1." + tile[2]), texts(root, R.id.titleTv));
        }
        // Each of the three allThing tiles opens the full list of 7 under the same title.
        for (int tile : new int[]{R.id.allThing1Tv, R.id.allThing2Tv, R.id.allThing3Tv}) {
            click(main, tile);
            AllThingAct list = follow(main, AllThingAct.class);
            waitFor("all services", () -> rows(list.getWindow().getDecorView()).size() == 7);
            assertEquals("全部事项", text(list, R.id.tooBarTitleTv));
        }
    }

    // 6: a service's guide, from 行政许可
    @Test
    public void licenceListOpensTheGuideOfAService() throws Exception {
        MainActivity main = main();
        click(main, R.id.xzxkTv);
        LicenseActivity licences = follow(main, LicenseActivity.class);
        View root = licences.getWindow().getDecorView();
        waitFor("the licences", () -> rows(root).size() == 2 && text(licences, R.id.titleCountTv).contains("子项目"));
        // The count header is compared in full, including the counts of sub-items and of items
        // that can be handled online.
        assertEquals("共 2个服务项目(涉及2个子项目) 其中 2 个可在线办理", text(licences, R.id.titleCountTv));

        ((RecyclerView) root.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.bsznTv).performClick();
        GuideAct guide = follow(licences, GuideAct.class);
        // Waits until the fifth guide page is attached, then reads pages 1 to 4 from the same
        // fragment list.
        waitFor("the guide's tabs", () -> pages(guide, GuideFragment05.class).size() == 1);
        View page = pages(guide, GuideFragment01.class).get(0).getView();
        assertEquals(List.of("建筑工程施工许可证核发"), texts(page, R.id.a3Tv));
        assertEquals(List.of("行政许可"), texts(page, R.id.a4Tv));
        assertEquals(List.of("7个工作日"), texts(page, R.id.a10Tv));
        assertEquals(2, rows(pages(guide, GuideFragment02.class).get(0).getView()).size());
        assertEquals(List.of("申请人提交材料，窗口当场受理。"), texts(pages(guide, GuideFragment05.class).get(0).getView().findViewById(R.id.headLL), View.NO_ID));
        // The third page's chart url is fetched, and its content type must be image/png.
        String chart = ((GuideFragment03) pages(guide, GuideFragment03.class).get(0)).url;
        assertEquals(2, ((GuideFragment04) pages(guide, GuideFragment04.class).get(0)).urls.length);
        HttpURLConnection get = (HttpURLConnection) new URL(chart).openConnection();
        assertEquals("image/png", get.getContentType());
    }

    // 6: the Work tab's tiles
    @Test
    public void workTabTilesOpenTheirLists() {
        MainActivity main = main();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(main, R.id.xzxk);
        AllThingAct list = follow(main, AllThingAct.class);
        View root = list.getWindow().getDecorView();
        waitFor("the licences", () -> rows(root).size() == 2);
        assertEquals("行政许可", text(list, R.id.tooBarTitleTv));
        assertEquals(List.of("1.建筑工程施工许可证核发(包含2个子项)", "2.建筑业企业资质认定（施工总承包三级）"), texts(root, R.id.titleTv));

        // the other tiles send their own codes: 02 and 06 are seeded, 03, 04 and 05 are not
        int[][] counts = {{R.id.xzcf, 1}, {R.id.xzjc, 0}, {R.id.xzjl, 0}, {R.id.ggfw, 1}, {R.id.qtxzql, 0}};
        for (int[] tile : counts) {
            click(main, tile[0]);
            AllThingAct other = follow(main, AllThingAct.class);
            // The header's count is awaited first, then the row count must match it, including the
            // 0 of the unseeded codes.
            waitFor("a list", () -> text(other, R.id.titleCountTv).startsWith("共 " + tile[1]));
            assertEquals(tile[1], rows(other.getWindow().getDecorView()).size());
        }

        click(main, R.id.sp3);
        // getIntExtra's default of 0 means the extra must be present with value 1.
        assertEquals(1, Screens.started(main).getIntExtra("guideType", 0));
    }

    // 7
    @Test
    public void announcementsAreListedOnceAndOpen() {
        MainActivity main = main();
        HomeFragment home = home(main);
        waitFor("the notices", () -> home.data1.size() == 3);
        main.findViewById(R.id.tb).findViewById(android.R.id.content);
        ((android.view.ViewGroup) main.findViewById(R.id.tb)).getChildAt(0).performClick();
        WykAct notices = follow(main, WykAct.class);
        View root = notices.getWindow().getDecorView();
        waitFor("the notices", () -> rows(root).size() == 3);
        Screens.idle(1);
        // The extra idle lets the rows bind before their titles are read, in list order.
        assertEquals(List.of("安全生产检查通知", "资质审批公示", "施工许可流程调整"), texts(root, R.id.titleTv));

        ((RecyclerView) root.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        AnnouncementActivity notice = follow(notices, AnnouncementActivity.class);
        assertEquals("资质审批公示", text(notice, R.id.gsgg_title));
        assertEquals("2026-10-08", text(notice, R.id.gsgg_time));
    }

    // 8
    @Test
    public void qualificationApplicationsAreTracked() {
        MainActivity main = main();
        click(main, R.id.qualification_transaction);
        ProjectActivity project = follow(main, ProjectActivity.class);
        // Only the 3 titles inside wycParentLL are counted, leaving out the other blocks of the
        // overview.
        waitFor("the applications", () -> texts(project.findViewById(R.id.wycParentLL), R.id.titleTv).size() == 3);
        assertEquals("安全生产许可证延期", texts(project.findViewById(R.id.wycParentLL), R.id.titleTv).get(1));

        click(project, R.id.wycMoreTv);
        WycAct check = follow(project, WycAct.class);
        View root = check.getWindow().getDecorView();
        waitFor("the applications", () -> rows(root).size() == 3);
        // The second status ends with a space, and the check matches it exactly.
        assertEquals(List.of("办件处理中", "已完结 ", "受理"), texts(root, R.id.blztTv));
        // The keyword narrows the 3 applications to the single one whose title matches.
        search(check, "监理");
        waitFor("one application", () -> rows(root).size() == 1);
        assertEquals(List.of("工程监理企业资质认定"), texts(root, R.id.titleTv));
    }

    // 9
    @Test
    public void dataServicesAreListedAndFiltered() {
        MainActivity main = main();
        click(main, R.id.dataServiceTv);
        DataServiceAct agencies = follow(main, DataServiceAct.class);
        View root = agencies.getWindow().getDecorView();
        waitFor("the agencies", () -> rows(root).size() == 3);
        // Opens the filter, picks type2 and confirms with qrTv; only 1 of the 3 agencies remains.
        click(agencies, R.id.filterRL);
        click(agencies, R.id.type2Tv);
        click(agencies, R.id.qrTv);
        waitFor("the testing agencies", () -> rows(root).size() == 1);
        assertEquals(List.of("孝感建科质量检测有限公司"), texts(root, R.id.av1Tv));
    }
}
