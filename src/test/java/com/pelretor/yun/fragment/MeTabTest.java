/*
 * Tests the Me tab and the screens it leads to under Robolectric, against Backend's records. A
 * test that needs other data first edits the arrays standIn returns, then logs in, so that each
 * screen's requests at creation read the edited data. Person tests reach a screen through the
 * tab's clicks; enterprise screens are built directly once enterpriseLogin has seen the corpid
 * stored. Checks poll with Screens.waitFor or call replies, since answers arrive asynchronously,
 * and read what is shown through the recursive texts helper or the adapters' item counts.
 */
package com.pelretor.yun.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.AllThingAct;
import com.pelretor.yun.activity.home.ProjectActivity;
import com.pelretor.yun.activity.me.BuildProjectAct;
import com.pelretor.yun.activity.me.BuildProjectAct1;
import com.pelretor.yun.activity.me.DoSomethingAct;
import com.pelretor.yun.activity.me.EnterpriseQualificationActivity;
import com.pelretor.yun.activity.me.IdoItAct;
import com.pelretor.yun.activity.me.IdoItActivity;
import com.pelretor.yun.activity.me.MyCertificatesActivity;
import com.pelretor.yun.activity.me.MyCertificatesDetailsActivity;
import com.pelretor.yun.activity.me.MyCertificatesPdfDetailsActivity;
import com.pelretor.yun.activity.me.PersonnelMessageActivity;
import com.pelretor.yun.activity.me.RegisterInfoAct;
import com.pelretor.yun.activity.me.UpdateUserInfoActivity;
import com.pelretor.yun.activity.me.UserInfoAct;
import com.pelretor.yun.activity.work.constructor.EjUserDetailActivity;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend;

/**
 * The Me tab's jobs (19-27): from MainActivity's Me tab after a login, or, for the enterprise
 * screens that the tab's enterprise layout would open, from their Activity with an enterprise
 * login stored; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** Logs in and shows the Me tab. */
    private static MainActivity meTab(String user) {
        // Every login uses the same password; the MainActivity the login leaves is the one whose
        // tab is selected.
        MainActivity main = Screens.login(user, "12345678");
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Idling the main looper lets the tab switch and the fragment's setup run before the
        // caller reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs in as the enterprise user and waits for the corpid that the login looks up. */
    private static void enterpriseLogin() {
        MainActivity main = Screens.login("shilijs", "12345678");
        // Screens built after this return start only once the stored corpid has become 501, not
        // while it is still empty.
        Screens.waitFor("the enterprise's corpid",
                () -> SharedPrefUtil.getInstance(main).getString("corpid", "").equals("501"));
    }

    /** The texts of the shown TextViews under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view ends the walk here, so nothing under a GONE or INVISIBLE group counts,
        // even a child that is itself VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped, so blank labels add no "" entries to the list.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Pre-order, children in index order: a visible group holding a TextView "A" and a GONE
        // TextView "B" gives ["A"].
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> texts(Activity activity) {
        // Starting at the decor view makes the toolbar's title count as well as the content.
        return texts(activity.getWindow().getDecorView());
    }

    private static void waitForText(Activity activity, String text) {
        // The text doubles as the wait's description, and the whole tree is read again on every
        // poll.
        Screens.waitFor(text, () -> texts(activity).contains(text));
    }

    /** The shown row of list whose texts hold text. */
    private static View row(RecyclerView list, String text) {
        // Only rows attached to the RecyclerView are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // This flag matches any view whose text contains the given text, ignoring case, and the
        // first match is returned.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Counts the adapter's items, so rows outside the visible part of the list count too.
        return list.getAdapter().getItemCount();
    }

    /**
     * Lets the screen start its requests (a second of its time), waits until the stand-in has
     * answered them all, and runs the replies' callbacks.
     */
    private static void replies() {
        Screens.idle(1);
        // The string is only the description that the wait reports.
        Screens.replies("the replies");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many of a list's rows differ in some field. */
    private static int distinctRows(RecyclerView list) {
        Set<String> distinct = new HashSet<>();
        // Each row becomes its Gson JSON, so identical rows collapse: a load-more that repeated
        // the first 10 rows would leave 10 rather than 13.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            distinct.add(new Gson().toJson(row));
        }
        return distinct.size();
    }

    private static boolean loadMoreOn(SmartRefreshLayout layout) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones, so
        // the lookup goes to the class kernel returns rather than to the layout's own class.
        Field enabled = kernel().getDeclaredField("mEnableLoadMore");
        enabled.setAccessible(true);
        // True while the layout still allows load-more; after a short last page the tests expect
        // false.
        return enabled.getBoolean(layout);
    }

    private static Class<?> kernel() {
        return com.scwang.smart.refresh.layout.SmartRefreshLayout.class;
    }

    /** The list of the certificate page of a type (0 special operations, 1 safety managers). */
    private static RecyclerView certificateList(FragmentActivity activity, int type) {
        // The first fragment of either certificate class whose type matches wins; both classes
        // expose type and recyclerView.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MycertificatesFragment && ((MycertificatesFragment) page).type == type) {
                return ((MycertificatesFragment) page).recyclerView;
            }
            if (page instanceof EjUserDetailFragment && ((EjUserDetailFragment) page).type == type) {
                return ((EjUserDetailFragment) page).recyclerView;
            }
        }
        throw new AssertionError("no certificate page " + type);
    }

    /** The stand-in's records of a collection of data.json (put back by Backend.reseed). */
    private static JsonArray standIn(String collection) throws Exception {
        // Tests edit the returned array before logging in, and expect the screens to show the
        // edits.
        return Backend.records().getAsJsonArray(collection);
    }

    /** The latest toast's text: ToastUtils shows its text in a view of its own. */
    private static String toast() {
        // Idling first lets a toast posted by a pending callback show before its text is read.
        Screens.idle(1);
        return Screens.toast();
    }

    private static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button triggered before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must still be showing; its text is read from the standard
        // android.R.id.message view.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // ----- one test a job -----

    @Test
    public void meOverviewOfAPerson() {
        MainActivity main = meTab("zhangwei");
        // Each wait polls until one record's text shows, so the fields below are read only after
        // the replies have filled the tab.
        waitForText(main, "鄂242092300001");
        waitForText(main, "示例县第二中学教学楼建设项目");
        waitForText(main, "BL2026-0012");
        assertEquals("zhangwei", Screens.text(main, R.id.nameTv));
        assertEquals("手机用户", Screens.text(main, R.id.typeTv));
        assertEquals("手机认证用户", Screens.text(main, R.id.rzyh));
        assertEquals("建筑工程", Screens.text(main, R.id.registTypeTv));
        // With records present, the registration's no-data view stays hidden.
        assertFalse(main.findViewById(R.id.registIvView).isShown());
        assertFalse(main.findViewById(R.id.cyry).isShown());
    }

    /** The Me tab that the system re-created (after a rotation) shows its records again, in a pager sized to them. */
    @Test
    public void aReCreatedMeTabKeepsItsRecords() {
        meTab("zhangwei");
        // A second MainActivity is built and the tab is selected on it; the first one from meTab
        // is not reused.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitForText(main.get(), "BL2026-0012");
        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // record must show again afterwards.
        main.recreate();
        waitForText(main.get(), "BL2026-0012");
        // The first MeFragment found is the re-created tab's, and its viewPager holds the records.
        View records = HomeTabTest.pages(main.get(), MeFragment.class).get(0).getView().findViewById(R.id.viewPager);
        // A height above zero means the pager was given a size for its records instead of staying
        // at zero.
        Screens.waitFor("the records' pager sized to them", () -> records.getLayoutParams().height > 0);
    }

    @Test
    public void meOverviewOfAnEnterpriseLoginUsesThePersonalLayout() throws Exception {
        MainActivity main = meTab("shilijs");
        replies();
        assertEquals("shilijs", Screens.text(main, R.id.nameTv));
        assertEquals("企业用户", Screens.text(main, R.id.typeTv));
        assertEquals("企业授权用户", Screens.text(main, R.id.rzyh));
        // loginNow stays "0": no enterprise cards; the login's ID number has no registration
        assertEquals("0", SharedPrefUtil.getInstance(main).getString("loginNow", ""));
        // No enterprise cards and no cyry entry, but the registration's no-data view shows.
        assertFalse(main.findViewById(R.id.qyzzzg).isShown());
        assertFalse(main.findViewById(R.id.cyry).isShown());
        assertTrue(main.findViewById(R.id.registIvView).isShown());
    }

    @Test
    public void practiceRegistration() {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.zcfgTv);
        RegisterInfoAct register = Screens.follow(main, RegisterInfoAct.class);
        waitForText(register, "鄂242092300001");
        // Exactly one registration row comes back for this person.
        assertEquals(1, rows(register));
        assertEquals("建筑工程", Screens.text(register, R.id.registTypeTv));
        assertEquals("示例建设集团有限公司", Screens.text(register, R.id.registUnit));
    }

    @Test
    public void constructionProjectsOfAPerson() {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.buildProjectTv);
        BuildProjectAct projects = Screens.follow(main, BuildProjectAct.class);
        waitForText(projects, "城关镇老旧小区改造工程");
        // The person is linked to two projects; the second name must also show.
        assertEquals(2, rows(projects));
        assertTrue(texts(projects).contains("示例县第二中学教学楼建设项目"));
    }

    @Test
    public void constructionProjectsOfTheEnterprise() {
        enterpriseLogin();
        // Built directly rather than through the tab; it starts after enterpriseLogin has stored
        // the corpid.
        BuildProjectAct1 projects = Robolectric.buildActivity(BuildProjectAct1.class).setup().get();
        waitForText(projects, "城关镇老旧小区改造工程");
        assertEquals(2, rows(projects));
        assertTrue(texts(projects).contains("示例县第二中学教学楼建设项目"));
    }

    @Test
    public void enterpriseQualifications() {
        enterpriseLogin();
        EnterpriseQualificationActivity qualifications = Robolectric.buildActivity(EnterpriseQualificationActivity.class).setup().get();
        waitForText(qualifications, "D342092302");
        assertEquals(2, rows(qualifications));
        assertTrue(texts(qualifications).contains("建筑工程施工总承包三级"));
    }

    @Test
    public void myCasesLoadNothing() {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.myDosomethingTv);
        DoSomethingAct cases = Screens.follow(main, DoSomethingAct.class);
        // Three idle steps let the cases request finish; the list then ends on the no-data text.
        Screens.idle(3);
        assertEquals("我的办件", Screens.text(cases, R.id.tooBarTitleTv));
        assertTrue(texts(cases).contains("暂无数据"));
    }

    @Test
    public void personalInformationWithAChangedUserName() throws Exception {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.headIv);
        UserInfoAct info = Screens.follow(main, UserInfoAct.class);
        replies();
        // The ID card number shows with its middle digits masked by asterisks.
        assertEquals("420923********1234", Screens.text(info, R.id.idCardTv));
        Screens.click(info, R.id.userNameLL);
        UpdateUserInfoActivity update = Screens.follow(info, UpdateUserInfoActivity.class);
        assertEquals("zhangwei", Screens.text(update, R.id.update_name_before));
        // Type the new name, commit, and accept the confirm dialog.
        Screens.type(update, R.id.update_user_name, "zhangwei01");
        Screens.click(update, R.id.commit);
        confirm();

        // On success the update screen starts MainActivity again and finishes itself.
        MainActivity again = Screens.follow(update, MainActivity.class);
        assertEquals("修改成功", toast());
        assertTrue(update.isFinishing());
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // The Me tab is selected on the new MainActivity and the looper idled before the changed
        // name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zhangwei01", Screens.text(again, R.id.nameTv));
    }

    @Test
    public void iWantToHandle() {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.meWybTv);
        IdoItAct idoIt = Screens.follow(main, IdoItAct.class);
        // The exact list in layout order, so any added, removed or hidden label in this screen
        // fails the test.
        assertEquals(List.of("返回", "我要办", "个人办事", "全部事项", "行政许可", "公共服务"), texts(idoIt));
        viewWithText(idoIt, "行政许可").performClick();
        Intent next = Screens.started(idoIt);
        assertEquals(AllThingAct.class.getName(), next.getComponent().getClassName());
        // The item passes "01" under the AllThingAct.thingType key.
        assertEquals("01", next.getStringExtra(AllThingAct.thingType));
    }

    @Test
    public void iWantToHandleForTheEnterprise() {
        enterpriseLogin();
        IdoItActivity idoIt = Robolectric.buildActivity(IdoItActivity.class).setup().get();
        assertTrue(texts(idoIt).containsAll(List.of("企业办事", "企业专区", "资质办理", "项目审批")));
        viewWithText(idoIt, "资质办理").performClick();
        Intent next = Screens.started(idoIt);
        assertEquals(ProjectActivity.class.getName(), next.getComponent().getClassName());
        // The default -1 tells an absent extra apart from the expected 0.
        assertEquals(0, next.getIntExtra(ProjectActivity.fourType, -1));
    }

    @Test
    public void myCertificatesAfterAnEarlierLogin() {
        // another person logged in before, on the same device
        Screens.login("wangfang", "12345678");
        // The second login must replace the first one's stored data, so this person's certificates
        // show and the no-certificate text does not.
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.myCertificate);
        MyCertificatesActivity certificates = Screens.follow(main, MyCertificatesActivity.class);
        waitForText(certificates, "安全生产考核合格证书");
        waitForText(certificates, "历史证书");
        List<String> shown = texts(certificates);
        assertTrue(shown.containsAll(List.of("特种作业人员证书", "安管人员证书", "建筑电工", "专职安全生产管理人员")));
        assertFalse(shown.contains("暂无证书"));
    }

    @Test
    public void aCertificateOpensItsPdf() {
        Screens.login("zhangwei", "12345678");
        // Built directly after the login, not through the tab.
        EjUserDetailActivity detail = Robolectric.buildActivity(EjUserDetailActivity.class).setup().get();
        waitForText(detail, "历史证书");
        RecyclerView list = certificateList(detail, 0);
        // The type 0 page holds two certificates.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, "建筑电工").findViewById(R.id.detail_ll).performClick();
        MyCertificatesPdfDetailsActivity pdf = Screens.follow(detail, MyCertificatesPdfDetailsActivity.class);
        // Once rendered, the PDF view shows a single text: the file name and its page count.
        Screens.waitFor("the PDF", () -> texts(pdf.findViewById(R.id.pdfView)).size() == 1);
        String shown = texts(pdf.findViewById(R.id.pdfView)).get(0);
        // The name's middle part is the certificate's name and the number before .pdf may be any
        // run of digits; a one-page file is expected.
        assertTrue(shown, shown.matches("张伟-建筑电工-\\d+\\.pdf\n1 pages"));
        // The part before the newline names a file that must exist under external storage, so the
        // download really wrote it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), shown.substring(0, shown.indexOf('\n'))).isFile());
        // The waiting view is hidden once the PDF is shown.
        assertFalse(pdf.findViewById(R.id.wait_login).isShown());
    }

    @Test
    public void staffOfTheEnterprise() {
        enterpriseLogin();
        PersonnelMessageActivity staff = Robolectric.buildActivity(PersonnelMessageActivity.class).setup().get();
        waitForText(staff, "刘强");
        // The enterprise has two staff rows, and a second person with a registration number shows
        // as well.
        assertEquals(2, rows(staff));
        assertTrue(texts(staff).containsAll(List.of("张伟", "鄂242092300002")));
    }

    // ----- the rules and error paths these jobs rest on -----

    /** The enterprise's lists count pages from 0: a load-more brings the next rows, and a short page is the last. */
    @Test
    public void loadMoreBringsTheNextRowsOfTheEnterpriseLists() throws Exception {
        // Each pair is a collection and a field whose value is made distinct in every copy.
        String[][] lists = {{"persons", "personname"}, {"qualifications", "certid"}, {"projects", "prjname"}};
        for (String[] list : lists) {
            JsonArray rows = standIn(list[0]);
            JsonObject seeded = rows.get(0).getAsJsonObject();
            // Eleven copies added to the two seeded rows make 13: a first page of 10, then a short
            // page of 3.
            for (int i = 1; i <= 11; i++) {
                JsonObject more = seeded.deepCopy();
                // Setting the field to a different value in each copy lets distinctRows tell the
                // pages apart.
                more.addProperty(list[1], "第" + i + "条");
                rows.add(more);
            }
        }
        enterpriseLogin();
        Class<?>[] screens = {PersonnelMessageActivity.class, EnterpriseQualificationActivity.class, BuildProjectAct1.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // A first page holds 10 rows.
            Screens.waitFor("a first page", () -> rows(activity) == 10);
            SmartRefreshLayout layout = activity.findViewById(R.id.post_refreshLayout);
            // a push at the list's end (the footer's load-more), once the refresh has settled
            Screens.waitFor("the next page", () -> {
                layout.autoLoadMore();
                return rows(activity) == 13;
            });
            // Thirteen distinct rows mean the second page brought rows 11 to 13, not the first 10
            // again.
            assertEquals(screen.getSimpleName(), 13, distinctRows(activity.findViewById(R.id.recyclerview)));
            // A page of 3, shorter than 10, was the last, so load-more has been switched off.
            assertFalse(loadMoreOn(layout));
        }
    }

    /** A person's projects page too: a load-more brings the next ones, not the first page again. */
    @Test
    public void loadMoreBringsThePersonsNextProjects() throws Exception {
        JsonArray projects = standIn("projects");
        // The person's projects come from its prjids, so every added project also needs its id
        // listed there.
        JsonArray ids = standIn("persons").get(0).getAsJsonObject().getAsJsonArray("prjids");
        for (int i = 1; i <= 11; i++) {
            JsonObject more = projects.get(0).getAsJsonObject().deepCopy();
            // Ids 901 to 911 keep the copies apart from the seeded projects, and the person's two
            // projects plus these 11 make 13.
            more.addProperty("prjid", 900 + i);
            more.addProperty("prjname", "第" + i + "条");
            projects.add(more);
            ids.add(900 + i);
        }
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.buildProjectTv);
        BuildProjectAct activity = Screens.follow(main, BuildProjectAct.class);
        Screens.waitFor("a first page", () -> rows(activity) == 10);
        SmartRefreshLayout layout = activity.findViewById(R.id.post_refreshLayout);
        Screens.waitFor("the next page", () -> {
            layout.autoLoadMore();
            return rows(activity) == 13;
        });
        assertEquals(13, distinctRows(activity.findViewById(R.id.recyclerview)));
    }

    /** A person's certificates page: a load-more brings the next ones, and a load-more past the last ends. */
    @Test
    public void loadMoreBringsTheNextCertificates() throws Exception {
        JsonArray certificates = standIn("certificates");
        for (int i = 1; i <= 11; i++) {
            JsonObject more = certificates.get(0).getAsJsonObject().deepCopy();
            // Certid values ending 1001 to 1011 keep each copy distinct; with the two seeded type
            // 0 certificates they make 13.
            more.addProperty("certid", "鄂A04202600" + (1000 + i));
            certificates.add(more);
        }
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.myCertificate);
        // The same rules are checked on the certificates screen opened from the tab and on
        // EjUserDetailActivity built directly.
        FragmentActivity[] screens = {Screens.follow(main, MyCertificatesActivity.class),
                Robolectric.buildActivity(EjUserDetailActivity.class).setup().get()};
        for (FragmentActivity screen : screens) {
            RecyclerView list = certificateList(screen, 0);
            Screens.waitFor("a first page", () -> list.getAdapter().getItemCount() == 10);
            // The refresh layout that holds the list is the one whose load-more is pushed.
            SmartRefreshLayout refresh = Screens.enclosing(list, SmartRefreshLayout.class);
            Screens.waitFor("the next page", () -> {
                refresh.autoLoadMore();
                return list.getAdapter().getItemCount() == 13;
            });
            assertEquals(screen.getClass().getSimpleName(), 13, distinctRows(list));
            // A further load-more is started once the previous one has finished; autoLoadMore
            // returns true only when it starts.
            Screens.waitFor("a load-more past the last page", () -> !refresh.isLoading() && refresh.autoLoadMore());
            // Past the last page the load must still end, not keep loading.
            Screens.waitFor("its end", () -> !refresh.isLoading());
        }
    }

    @Test
    public void certificatesOfAUserWithoutAnIdNumberEndTheirRefresh() throws Exception {
        // The first user record loses its UserNumber before the login reads it.
        standIn("users").get(0).getAsJsonObject().remove("UserNumber");
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.myCertificate);
        RecyclerView list = certificateList(Screens.follow(main, MyCertificatesActivity.class), 0);
        SmartRefreshLayout refresh = Screens.enclosing(list, SmartRefreshLayout.class);
        // Waits until a refresh actually starts, since autoRefresh returns false when it cannot
        // start one.
        Screens.waitFor("a refresh", refresh::autoRefresh);
        // Even without an ID number the refresh must finish.
        Screens.waitFor("its end", () -> !refresh.isRefreshing());
    }

    @Test
    public void aRefusedUserInfoChangeKeepsTheForm() throws Exception {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.headIv);
        UserInfoAct info = Screens.follow(main, UserInfoAct.class);
        replies();
        Screens.click(info, R.id.userNameLL);
        UpdateUserInfoActivity name = Screens.follow(info, UpdateUserInfoActivity.class);
        Screens.click(name, R.id.commit);
        // An empty name is refused by a toast before any confirm dialog opens.
        assertEquals("用户名不能为空", toast());
        assertNull(ShadowDialog.getLatestDialog());
        // a name that another account has
        Screens.type(name, R.id.update_user_name, "wangfang");
        Screens.click(name, R.id.commit);
        confirm();
        // The refusal comes back after confirming, so the toast is polled; the form stays open.
        Screens.waitFor("the reply", () -> "该用户名已存在".equals(toast()));
        assertFalse(name.isFinishing());

        Screens.click(info, R.id.telLL);
        UpdateUserInfoActivity tel = Screens.follow(info, UpdateUserInfoActivity.class);
        // A seven-digit number passes the confirm dialog and is then refused with the format
        // toast.
        Screens.type(tel, R.id.update_user_phone, "1390000");
        Screens.click(tel, R.id.commit);
        confirm();
        Screens.waitFor("the reply", () -> "手机号格式不正确".equals(toast()));
        assertFalse(tel.isFinishing());
    }

    @Test
    public void aChangedPhoneNumberShowsOnThePersonalInformation() throws Exception {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.headIv);
        UserInfoAct info = Screens.follow(main, UserInfoAct.class);
        replies();
        Screens.click(info, R.id.telLL);
        UpdateUserInfoActivity update = Screens.follow(info, UpdateUserInfoActivity.class);
        assertEquals("更换绑定手机号", Screens.text(update, R.id.tooBarTitleTv));
        // The screen shows the number bound before the change.
        assertEquals("13800000001", Screens.text(update, R.id.update_phone_before));
        Screens.type(update, R.id.update_user_phone, "13900000009");
        Screens.click(update, R.id.commit);
        confirm();
        // On success MainActivity is started again, and its personal information must show the new
        // number.
        MainActivity again = Screens.follow(update, MainActivity.class);
        assertEquals("修改成功", toast());
        again.findViewById(R.id.headIv).performClick();
        UserInfoAct shown = Screens.follow(again, UserInfoAct.class);
        // The personal information screen requests the user again, so its replies are waited for
        // before reading.
        replies();
        assertEquals("13900000009", Screens.text(shown, R.id.telTv));
    }

    @Test
    public void aCurrentCertificateDownloadsItsECertificateAndAHistoryOneOpensItsDetail() throws Exception {
        MainActivity main = meTab("zhangwei");
        Screens.click(main, R.id.myCertificate);
        MyCertificatesActivity certificates = Screens.follow(main, MyCertificatesActivity.class);
        waitForText(certificates, "历史证书");
        RecyclerView list = certificateList(certificates, 0);
        // A history certificate has no download button.
        assertFalse(row(list, "历史证书").findViewById(R.id.download).isShown());
        // the current one's e-certificate: DownloadManager fetches the stand-in's file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The row with the valid status is the current certificate; its download goes through
        // DownloadManager.
        row(list, "有效").findViewById(R.id.download).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is enqueued.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // The request's URI is the API base URL followed by the record's OFD file path.
        assertEquals(ApiClient.baseUrl + "Upload/E1.ofd", request.getUri().toString());
        // The URI is opened for real, so Backend must serve the file, which holds the certificate
        // number.
        try (InputStream served = new URL(request.getUri().toString()).openStream()) {
            assertTrue(new String(served.readAllBytes(), StandardCharsets.UTF_8).contains("鄂A042026000123"));
        }
        // 0L is the id of the first request ShadowDownloadManager enqueues, so the broadcast
        // completes this download.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        assertEquals("证书已下载，请打开手机通知栏或手机下载管理器查看", toast());

        // one whose e-certificate is not made yet (no OFD file)
        standIn("certificates").get(0).getAsJsonObject().addProperty("CertOFDFileUrl", "");
        EjUserDetailActivity detail = Robolectric.buildActivity(EjUserDetailActivity.class).setup().get();
        waitForText(detail, "历史证书");
        RecyclerView rows = certificateList(detail, 0);
        row(rows, "建筑电工").findViewById(R.id.downLoad_ll).performClick();
        // Without an OFD file the download button opens a dialog instead of a request.
        assertEquals("电子证书还未生成，请耐心等候", dialogMessage());
        // History rows keep their download entry hidden.
        assertFalse(row(rows, "历史证书").findViewById(R.id.downLoad_ll).isShown());
        row(rows, "历史证书").findViewById(R.id.detail_ll).performClick();
        MyCertificatesDetailsActivity shown = Screens.follow(detail, MyCertificatesDetailsActivity.class);
        // The detail screen shows the history certificate's number, expired status, date and
        // issuing body.
        assertEquals("鄂A042020000045", Screens.text(shown, R.id.personnel_certid));
        assertEquals("过期", Screens.text(shown, R.id.statusname));
        assertEquals("2020-06-01", Screens.text(shown, R.id.personnel_stampnum));
        assertEquals("湖北省住房和城乡建设厅", Screens.text(shown, R.id.personnel_corpname));
    }

    @Test
    public void aCertificatePdfThatCannotBeHadShowsWhy() throws Exception {
        JsonArray certificates = standIn("certificates");
        // Record 0 points at a path Backend has no file for; record 2 has an empty PDF path.
        certificates.get(0).getAsJsonObject().addProperty("CertPDFFileUrl", "Upload/F9.pdf");
        certificates.get(2).getAsJsonObject().addProperty("CertPDFFileUrl", "");
        Screens.login("zhangwei", "12345678");
        EjUserDetailActivity detail = Robolectric.buildActivity(EjUserDetailActivity.class).setup().get();
        waitForText(detail, "安全生产考核合格证书");
        waitForText(detail, "建筑电工");
        // the stand-in has no such file: the download fails
        row(certificateList(detail, 0), "建筑电工").findViewById(R.id.detail_ll).performClick();
        MyCertificatesPdfDetailsActivity failed = Screens.follow(detail, MyCertificatesPdfDetailsActivity.class);
        // The failed download is reported by a toast, polled because it arrives asynchronously.
        Screens.waitFor("the failure", () -> "查询失败，请稍后再试。".equals(toast()));
        // The PDF view stays empty after the failure.
        assertTrue(texts(failed.findViewById(R.id.pdfView)).isEmpty());
        // no file made yet
        row(certificateList(detail, 1), "安全生产考核合格证书").findViewById(R.id.detail_ll).performClick();
        Screens.follow(detail, MyCertificatesPdfDetailsActivity.class);
        // With an empty PDF path the screen still opens, and a dialog says the file is not made
        // yet.
        assertEquals("电子证书还未生成，请耐心等候", dialogMessage());
    }

    @Test
    public void aPersonWithoutRecordsSeesTheNoDataViews() throws Exception {
        // A person without records sees the no-data views on the tab itself.
        MainActivity main = meTab("wangfang");
        replies();
        assertTrue(main.findViewById(R.id.registIvView).isShown());
        assertTrue(main.findViewById(R.id.buildProjectViewIv).isShown());
        Screens.click(main, R.id.myCertificate);
        MyCertificatesActivity certificates = Screens.follow(main, MyCertificatesActivity.class);
        replies();
        // The no-certificate text shows twice, once on each certificate page.
        assertEquals(2, texts(certificates).stream().filter("暂无证书"::equals).count());
        // The type 1 page's adapter holds no rows.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) certificateList(certificates, 1).getAdapter()).getData().size());
        // The tab's MainActivity stays usable after the certificates screen opened, so the
        // registration entry is clicked on it.
        Screens.click(main, R.id.zcfgTv);
        RegisterInfoAct register = Screens.follow(main, RegisterInfoAct.class);
        replies();
        // The registration screen shows its title with the no-data text.
        assertTrue(texts(register).containsAll(List.of("执业注册信息", "暂无数据")));
    }
}
