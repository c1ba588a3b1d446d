package com.pelretor.yun.activity.me.safe;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static com.pelretor.yun.activity.me.safe.SatelliteCheckTest.photo;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.dialog;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.find;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.onSite;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.open;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.pick;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.record;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.supervisorLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.fragment.MemberInfoFragment;
import com.pelretor.yun.model.PhotoSrcBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;

/**
 * The safety-inspection jobs 64-69, each from its first Activity after a supervisor login
 * (location, camera and storage allowed), against the stand-in; and the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyInspectionTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        onSite();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** Clicks what shows text under root: its view, or the nearest parent that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The project picked on the picker that the report's project field opens. */
    private static void pickProject(ReportActivity report, String name) {
        click(report, R.id.xm_addr);
        Intent toPicker = Screens.started(report);
        ExamineActivity picker = Robolectric.buildActivity(ExamineActivity.class, toPicker).setup().get();
        waitShows(picker, name);
        View row = find(picker.getWindow().getDecorView(), name);
        while (row.getId() != R.id.top_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(report).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the gallery from the report's add tile, and returns the gallery's Intent. */
    private static Intent openGallery(ReportActivity report) {
        RecyclerView photos = report.findViewById(R.id.recyclerView);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv).performClick();
        pick("从图库选择");
        return Screens.nextScreen(report);
    }

    /** Adds a photo to the report through its add tile and the gallery, and waits for its upload. */
    private static void addPhoto(ReportActivity report, String name) throws Exception {
        int before = report.getPhotoList().size();
        Intent gallery = openGallery(report);
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(photo(report, name));
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, chosen));
        waitFor("the photo uploaded", () -> report.getPhotoList().size() == before + 1);
    }

    @Test
    public void job64SpecialInspectionSnapshotWithADraftKeptUntilSubmitted() throws Exception {
        supervisorLogin("zhuguan");
        ActivityController<ReportActivity> first = Robolectric.buildActivity(ReportActivity.class).setup();
        ReportActivity report = first.get();
        assertTrue(((RadioButton) report.findViewById(R.id.radio_1)).isChecked());
        pickProject(report, "示例县第二中学教学楼建设项目");
        assertEquals("示例县第二中学教学楼建设项目", text(report, R.id.xm_addr));
        addPhoto(report, "crack.jpg");

        // leaving keeps a draft of this project, which picking it again brings back
        first.pause().stop().destroy();
        assertNotNull(UtilsDao.queryReportCacheDao("501"));
        report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // its lists (the special inspections, the owners) before it is filled in
        Screens.replies("the report's lists");
        pickProject(report, "示例县第二中学教学楼建设项目");
        assertEquals(2, report.getPhotoList().size());

        // every photo gets a check category
        click(report, R.id.sendDateTv);
        assertEquals("请输入问题描述", toast());
        type(report, R.id.idea_content, "脚手架底部未设扫地杆");
        click(report, R.id.sendDateTv);
        assertNotNull(find(dialog().getWindow().getDecorView(), "请选择项目类别和检查内容"));
        dialog().dismiss();
        ReportActivity screen = report;
        GridView categories = screen.findViewById(R.id.query4_grid_view);
        waitFor("the check categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        Dialog chooser = dialog();
        RecyclerView choices = chooser.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        choices.getChildAt(0).findViewById(R.id.image).performClick();
        chooser.findViewById(R.id.btn_save).performClick();

        // the owner of the rectification
        click(screen, R.id.tv_djjc);
        Dialog owners = dialog();
        RecyclerView people = owners.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        tap(people, "李静");
        assertEquals("李静", text(screen, R.id.tv_djjc));

        click(screen, R.id.sendDateTv);
        waitFor("the report sent", () -> "提交成功".equals(toast()));
        assertEquals(RectificationActivity.class.getName(), Screens.nextScreen(screen).getComponent().getClassName());
        assertEquals("501", record("zxjcRecords", "ZXJCID", "3").get("XMID").getAsString());
        assertEquals("11", record("zxjcPhotos", "ZXJCID", "3").get("FBID").getAsString());
        assertNull(UtilsDao.queryReportCacheDao("501"));
    }

    /** The row of a list (an item whose views show text) in which a view of id is clicked. */
    static void tapIn(View list, String text, int id) {
        View view = find(list, text);
        assertNotNull(text, view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** zhuguan's rectification records, once they show the hospital project. */
    private static RectificationActivity records() {
        supervisorLogin("zhuguan");
        RectificationActivity records = open(RectificationActivity.class);
        waitShows(records, "示例县人民医院门诊楼建设项目");
        return records;
    }

    /** The hospital project's record, opened from the records, once it shows its first problem. */
    private static RectificationDetailActivity detailOf(RectificationActivity records) {
        tapIn(records.findViewById(R.id.recyclerview), "示例县人民医院门诊楼建设项目", R.id.rectificationDetails);
        RectificationDetailActivity detail = Screens.follow(records, RectificationDetailActivity.class);
        waitShows(detail, "外脚手架未设置连墙件");
        return detail;
    }

    /** The report's gallery leaves out a GIF below its 320 by 320 limit, and says why. */
    @Test
    public void theGalleryLeavesOutASmallGif() throws Exception {
        supervisorLogin("zhuguan");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        MatisseActivity gallery = Robolectric.buildActivity(MatisseActivity.class, openGallery(report)).setup().get();
        File gif = new File(report.getCacheDir(), "small.gif");
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "gif", gif);
        Uri small = FileProvider.getUriForFile(report, "com.pelretor.yun.provider", gif);
        Uri site = FileProvider.getUriForFile(report, "com.pelretor.yun.provider", new File(photo(report, "site.jpg").getPath()));
        ClipData picked = ClipData.newRawUri("", small);
        picked.addItem(new ClipData.Item(site));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK, result);
        assertEquals(Collections.singletonList(site), Matisse.obtainResult(shadowOf(gallery).getResultIntent()));
        assertEquals("GIF图片须不小于320×320像素，且不超过5M", toast());
    }

    /** The project picker lists the drafts kept on the phone even when the server's page is empty. */
    @Test
    public void anEmptyProjectPageStillListsTheDrafts() {
        supervisorLogin("zhuguan");
        ActivityController<ReportActivity> first = Robolectric.buildActivity(ReportActivity.class).setup();
        pickProject(first.get(), "示例县第二中学教学楼建设项目");
        first.pause().stop().destroy();
        Backend.records().add("safeProjects", new JsonArray());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(report, R.id.xm_addr);
        ExamineActivity picker = Robolectric.buildActivity(ExamineActivity.class, Screens.started(report)).setup().get();
        waitShows(picker, "示例县第二中学教学楼建设项目");
    }

    @Test
    public void job65RecordsRemarksAndPhotosOfMyOwn() {
        RectificationActivity records = records();
        RectificationDetailActivity detail = detailOf(records);

        // my own problem's remark
        tap(detail.getWindow().getDecorView(), "外脚手架未设置连墙件");
        UpdateContentActivity remark = Screens.follow(detail, UpdateContentActivity.class);
        type(remark, R.id.idea_content, "外脚手架东侧未设置连墙件");
        click(remark, R.id.queren);
        waitFor("the remark saved", remark::isFinishing);
        assertEquals("外脚手架东侧未设置连墙件", record("zxjcProblems", "ZXJCXQID", "1").get("MARK").getAsString());

        // another's is shown, not editable
        tap(detail.getWindow().getDecorView(), "配电箱未设置门锁");
        UpdateContentActivity others = Screens.follow(detail, UpdateContentActivity.class);
        assertEquals("仅限修改本人提交的数据", toast());
        assertTrue(!others.findViewById(R.id.idea_content).isEnabled());

        // photos: mine can be deleted, another's not (the photo walls fill when their check trees
        // arrive; the names stand in the problem list before that)
        waitShows(detail, "李静");
        Screens.replies("the photo walls");
        tapIn(detail.getWindow().getDecorView(), "李静", R.id.delete_img);
        assertEquals("仅限修改本人提交的数据", toast());
        tapIn(detail.getWindow().getDecorView(), "王强", R.id.delete_img);
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the photo deleted", () -> "删除成功".equals(toast()));
        assertNull(record("zxjcPhotos", "FJID", "1"));
        assertNotNull(record("zxjcPhotos", "FJID", "2"));

        // the project's archive
        tapIn(records.findViewById(R.id.recyclerview), "示例县人民医院门诊楼建设项目", R.id.rectificationInspection);
        ProjectFilesActivity files = Screens.follow(records, ProjectFilesActivity.class);
        waitShows(files, "4209232026040002");
    }

    /** A record's photo wall offers its plus before any check type has come: a tap says so and opens nothing. */
    @Test
    public void thePlusWithoutCheckTypesOpensNothing() throws Exception {
        backend.Backend.records().add("examineItems", new com.google.gson.JsonArray());
        RectificationDetailActivity detail = detailOf(records());
        Screens.replies("the check trees");
        RecyclerView wall = detail.findViewById(R.id.recyclerview);
        wall.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo).performClick();
        assertEquals("检查类型未加载，请稍后再试", toast());
        assertNull(Screens.nextScreen(detail));
    }

    /** The photos of a record's check, opened from its details as a user does. */
    private static RectificationPhotoActivity photosOf(int record) {
        RectificationDetailsActivity details = open(RectificationDetailsActivity.class, new Intent().putExtra("ID", record));
        RecyclerView tiles = details.findViewById(R.id.recyclerView);
        waitFor("the photos", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        tiles.getChildAt(tiles.getAdapter().getItemCount() - 1).findViewById(R.id.imageView).performClick();
        return Screens.follow(details, RectificationPhotoActivity.class);
    }

    @Test
    public void job66ConfirmARectificationAndItsLog() {
        supervisorLogin("zhuguan");
        RectificationDetailsActivity details = open(RectificationDetailsActivity.class, new Intent().putExtra("ID", 2));
        waitShows(details, "未认定");
        assertEquals("基坑临边未设防护栏杆", text(details, R.id.bz));
        RecyclerView tiles = details.findViewById(R.id.recyclerView);
        waitFor("the first photo shown", () -> tiles.getChildCount() > 1
                && ((ImageView) tiles.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);
        RectificationPhotoActivity photos = photosOf(2);
        waitShows(photos, "第1次整改照片");
        assertTrue(Screens.shows(photos, "检查照片"));
        click(photos, R.id.ok_btn);
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the confirmation", () -> "认定通过".equals(toast()));

        RectificationLogActivity log = open(RectificationLogActivity.class, new Intent().putExtra("ID", 2));
        waitShows(log, "已补设防护栏杆并挂设安全网");
        assertTrue(Screens.shows(log, "认定通过"));
    }

    @Test
    public void job66OnlyASupervisorConfirmsAndOnlyARectification() throws Exception {
        supervisorLogin("jianguan");
        assertEquals(View.GONE, photosOf(2).findViewById(R.id.ll_rd).getVisibility());
        Screens.fresh();
        supervisorLogin("zhuguan");
        RectificationPhotoActivity unrectified = photosOf(1);
        click(unrectified, R.id.no_btn);
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the refusal", () -> "尚未整改，不能认定".equals(toast()));
    }

    /** Opens a review's basic information from the review list's row. */
    private static SafeBasicInformationActivity basicInformation(String project) {
        SafeListActivity list = open(SafeListActivity.class, new Intent().putExtra("type", 1));
        waitShows(list, project);
        tapIn(list.findViewById(R.id.recycler_view), project, R.id.ll_open_safe_check);
        return Screens.follow(list, SafeBasicInformationActivity.class);
    }

    @Test
    public void job67ASiteCheckOfAReviewWithEveryPhotoClassified() throws Exception {
        supervisorLogin("zhuguan");
        SafeBasicInformationActivity basic = basicInformation("示例县第二中学教学楼建设项目");
        waitShows(basic, "示例劳务有限公司");
        assertEquals("教学楼标段", text(basic, R.id.titleTv));
        click(basic, R.id.safe_start);
        ReportActivity report = Screens.follow(basic, ReportActivity.class);
        assertTrue(((RadioButton) report.findViewById(R.id.radio_2)).isChecked());
        addPhoto(report, "railing.jpg");
        click(report, R.id.sendDateTv);
        assertEquals("请分类所有已选择照片", toast());

        // the photo classified down to its check item
        GridView categories = report.findViewById(R.id.query4_grid_view);
        waitFor("the check categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        Intent toTypes = Screens.nextScreen(report);
        SafePhotoTypeActivity types = Robolectric.buildActivity(SafePhotoTypeActivity.class, toTypes).setup().get();
        waitShows(types, "安全生产责任制");
        tap(types.getWindow().getDecorView(), "安全生产责任制");
        waitFor("its check groups", () -> countOf(types.getWindow().getDecorView(), "安全生产责任制") == 2);
        tapNth(types.getWindow().getDecorView(), "安全生产责任制", 1);
        tap(types.getWindow().getDecorView(), "未制定各工种安全技术操作规程");
        Dialog chooser = dialog();
        RecyclerView choices = chooser.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        choices.getChildAt(0).findViewById(R.id.image).performClick();
        chooser.findViewById(R.id.tvYes).performClick();
        shadowOf(report).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        PhotoSrcBean classified = report.getPhotoList().get(0);
        assertEquals(10, classified.FBID);
        assertEquals(101, classified.ZFBID);
        assertEquals(1012, classified.JCID);

        click(report, R.id.sendDateTv);
        waitFor("the photos sent", () -> "上报成功".equals(toast()));
        ReviewDetailsActivity review = Screens.follow(report, ReviewDetailsActivity.class);
        waitShows(review, "总体良好");
        assertEquals("1012", record("safeReviewPhotos", "XCSGID", "701").get("JCID").getAsString());
        RecyclerView tiles = review.findViewById(R.id.recyclerView);
        waitFor("the review's photos", () -> tiles.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        tiles.getChildAt(1).findViewById(R.id.imageView).performClick();
        SafePhotoActivity sitePhotos = Screens.follow(review, SafePhotoActivity.class);
        waitShows(sitePhotos, "安全管理");

        SafeLogActivity log = open(SafeLogActivity.class, new Intent().putExtra("ID", 11).putExtra("XCSGID", 701));
        waitShows(log, "随手拍");
    }

    /** Clicks the n-th (from 0) view showing text, or its nearest parent that takes clicks. */
    private static void tapNth(View root, String text, int n) {
        List<View> found = new ArrayList<>();
        all(root, text, found);
        View view = found.get(n);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void all(View view, String text, List<View> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static int countOf(View view, String text) {
        int n = view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += countOf(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    @Test
    public void job67TheEntryDeadlineAndAnEndedReview() {
        supervisorLogin("zhuguan");
        SafeBasicInformationActivity late = basicInformation("示例县人民医院门诊楼建设项目");
        waitShows(late, "门诊楼标段");
        click(late, R.id.safe_start);
        assertEquals("当前项目录入时效已过", toast());
        assertNull(Screens.nextScreen(late));

        SafeBasicInformationActivity ended = basicInformation("样板县滨河大道改造工程");
        assertEquals("考评结束", text(ended, R.id.safe_start));
        click(ended, R.id.safe_start);
        assertEquals("当前项目已提交审核", toast());
    }

    @Test
    public void job68ScoreAProjectAgainstTheStandardsTree() {
        SafeTypeChildrenActivity tree = standardsTree();
        click(tree, R.id.safe_next);
        SafeEvaluationActivity evaluation = Screens.follow(tree, SafeEvaluationActivity.class);
        waitShows(evaluation, "未制定各工种安全技术操作规程");

        View item = find(evaluation.getWindow().getDecorView(), "未制定各工种安全技术操作规程");
        while (item.findViewById(R.id.expandLl) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.expandLl).performClick();
        View detail = item;
        ViewGroup marks = (ViewGroup) detail.findViewById(R.id.markLL);
        android.widget.RadioGroup scores = marks.findViewById(R.id.radioGroup);
        find(scores, "4分").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", text(evaluation, R.id.kzongfen));
        assertEquals("96", text(evaluation, R.id.zongfen));

        // a guaranteed item failed outright fails the whole standard
        View failed = find(evaluation.getWindow().getDecorView(), "未建立安全生产责任制");
        while (failed.findViewById(R.id.expandLl) == null) {
            failed = (View) failed.getParent();
        }
        failed.findViewById(R.id.expandLl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", text(evaluation, R.id.kzongfen));
        assertEquals("0", text(evaluation, R.id.zongfen));
    }

    /** A supervisor's standards tree with 安全生产责任制 ticked, reached as job 68 reaches it. */
    private static SafeTypeChildrenActivity standardsTree() {
        supervisorLogin("zhuguan");
        SafeTypeActivity type = open(SafeTypeActivity.class, new Intent().putExtra("ID", 11).putExtra("XCSGID", 701));
        click(type, R.id.safe_next);
        assertEquals("考评项目类型为必选项", toast());
        click(type, R.id.rlx1);
        click(type, R.id.rjd2);
        type(type, R.id.safe_person, "王强");
        click(type, R.id.safe_next);
        SafeTypeChildrenActivity tree = Screens.follow(type, SafeTypeChildrenActivity.class);
        waitShows(tree, "安全管理");
        click(tree, R.id.safe_next);
        assertEquals("请选择考评事项", toast());
        tap(tree.getWindow().getDecorView(), "安全生产责任制");
        return tree;
    }

    /** A score sheet that has nothing to show offers a retry, and the retry loads it. */
    @Test
    public void anEmptyScoreSheetRetries() {
        SafeTypeChildrenActivity tree = standardsTree();
        JsonArray items = Backend.records().getAsJsonArray("examineItems");
        JsonArray kept = items.deepCopy();
        while (items.size() > 0) {
            items.remove(0);
        }
        click(tree, R.id.safe_next);
        SafeEvaluationActivity evaluation = Screens.follow(tree, SafeEvaluationActivity.class);
        RecyclerView list = evaluation.findViewById(R.id.recyclerView);
        waitFor("the retry view", () -> list.getChildCount() == 1);
        items.addAll(kept);
        // the adapter's empty layout holds the fragment's view
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        waitShows(evaluation, "未制定各工种安全技术操作规程");
    }

    /** Clicks view and lets the main looper run. */
    private static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a picture to a photo grid through its add tile and the gallery; returns when the grid holds it. */
    private static void addTo(Activity screen, RecyclerView grid, String name) throws Exception {
        int before = grid.getAdapter().getItemCount();
        grid.getChildAt(0).findViewById(R.id.iv).performClick();
        pick("从图库选择");
        Intent gallery = Screens.nextScreen(screen);
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(photo(screen, name));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, chosen));
        waitFor("the picture uploaded", () -> grid.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void job69SubmittingBeforeTheGroupsArriveIsRefused() {
        supervisorLogin("zhuguan");
        Screens.offline(() -> {
            UploadMaterialsActivity materials = open(UploadMaterialsActivity.class);
            click(materials, R.id.im_work_photo);
            assertEquals("当前检查主题未配置小组信息", toast());
        });
    }

    @Test
    public void job69SubmitAProvincialSpecialInspection() throws Exception {
        supervisorLogin("zhuguan");
        UploadMaterialsActivity materials = open(UploadMaterialsActivity.class);
        waitShows(materials, "第一检查组");
        assertTrue(Screens.shows(materials, "第二检查组"));

        // the first group's inspector, at a place and date
        MemberInfoFragment group = null;
        for (androidx.fragment.app.Fragment f : materials.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberInfoFragment && group == null) {
                group = (MemberInfoFragment) f;
            }
        }
        View page = group.getView();
        press(page.findViewById(R.id.tv_member_info));
        assertEquals("请先填写检查地区和检查时间", toast());
        ((TextView) page.findViewById(R.id.apply_addr)).setText("示例县城关镇");
        press(page.findViewById(R.id.tv_member_info));
        Dialog member = dialog();
        ((TextView) member.findViewById(R.id.name)).setText("王强");
        ((TextView) member.findViewById(R.id.mobile)).setText("13900000001");
        press(member.findViewById(R.id.confirm));
        assertEquals("请选择角色", toast());
        press(member.findViewById(R.id.radio1));
        press(member.findViewById(R.id.confirm));
        waitFor("the inspector added", () -> "王强".equals(((TextView) page.findViewById(R.id.members)).getText().toString()));

        // the plan and the notice
        // (the group pages hold grids of the same ids: these are the form's own, outside the pages)
        View pages = materials.findViewById(R.id.mViewPager);
        addTo(materials, (RecyclerView) outside(materials.getWindow().getDecorView(), pages, R.id.recyclerview), "plan.jpg");
        click(materials, R.id.im_work_photo);
        waitFor("the missing notice refused", () -> "请上传检查通知书".equals(toast()));
        assertFalse(materials.isFinishing());
        addTo(materials, (RecyclerView) outside(materials.getWindow().getDecorView(), pages, R.id.recyclerview1), "notice.jpg");

        click(materials, R.id.im_work_photo);
        waitFor("the materials sent", materials::isFinishing);
        assertEquals("提交成功", toast());
        com.google.gson.JsonObject sent = record("provincialMaterials", "ZXJCNUM", "2026");
        assertEquals(1, sent.getAsJsonArray("WorkingPlanPhotos").size());
        assertEquals("示例县城关镇", sent.getAsJsonArray("GroupInfo").get(0).getAsJsonObject()
                .getAsJsonArray("JCPERSONS").get(0).getAsJsonObject().get("JCADDRESS").getAsString());

        // opened again, the form shows what was sent
        UploadMaterialsActivity again = open(UploadMaterialsActivity.class);
        waitShows(again, "王强");
    }

    /** The view of this id under root, not looking inside the skipped view. */
    private static View outside(View root, View skipped, int id) {
        if (root == skipped) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = outside(group.getChildAt(i), skipped, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
