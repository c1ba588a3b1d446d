/*
 * Tests the satellite-image site checks: the task list, its city, district and status filters, and
 * the check form's validation, autocomplete, photo upload, draft save and submit. setUp resets
 * state, applies onSite and logs in before every test. select drives the list's spinners and waits
 * for the replies each choice triggers. photo writes a small JPEG to stand in for a gallery pick,
 * and SafetyInspectionTest reuses it. Most assertions read the check screen's fields, the toasts
 * and the backend records keyed by task id.
 */
package com.pelretor.yun.activity.me.safe;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.onSite;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.open;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.pick;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.record;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.supervisorLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.ExamineListActivity;
import com.pelretor.yun.activity.home.WebViewActivity;
import com.pelretor.yun.activity.me.ExamineActivity;
import com.pelretor.yun.request.HttpApi;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Job 63, the satellite-image site checks, from ExamineListActivity after a supervisor login
 * (location, camera and storage allowed, GPS on), against the stand-in; and the checks it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class SatelliteCheckTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        onSite();
        // The login happens here because both tests use the same account.
        supervisorLogin("zhuguan");
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Matches the item by equals against the spinner's entries, so it only finds items held as
     * equal strings. After a match it waits for the replies the choice triggers; it throws
     * AssertionError when the item is not offered.
     */
    static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // the lists that the choice asks for arrive before the next choice is made
                Screens.replies("the replies to " + item);
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** A picture as the gallery would hand it over. */
    static Uri photo(Activity screen, String name) throws Exception {
        // Writes a 64 by 48 ARGB bitmap as a JPEG at quality 90 into the screen's cache dir, and
        // returns a file Uri like the ones the gallery result carries.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    static String enc(String text) throws Exception {
        // Form encoding: non-ASCII characters become UTF-8 percent escapes and spaces become '+'.
        return java.net.URLEncoder.encode(text, "UTF-8");
    }

    static byte[] bytes(String url) throws Exception {
        // Reads the whole response body; readAllBytes needs Java 9 or later.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The check screen of a task, opened from the list's row as a user does. */
    private static ExamineActivity check(ExamineListActivity list, String imageNo) {
        waitShows(list, imageNo);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only the laid-out rows are searched, and each is matched by the exact image number
        // shown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.examine_no)).getText().toString().equals(imageNo)) {
                // The status view in the row is what opens the check screen.
                rows.getChildAt(i).findViewById(R.id.examine_status).performClick();
                return follow(list, ExamineActivity.class);
            }
        }
        throw new AssertionError(imageNo + " is not listed");
    }

    @Test
    public void job63CheckASiteOfTheSatelliteImageAndSubmitIt() throws Exception {
        ExamineListActivity list = open(ExamineListActivity.class);
        waitShows(list, "当前总数:3个");
        ExamineActivity check = check(list, "WX2026-0101");
        waitShows(check, "您还有3个未核实的任务");
        assertEquals("孝感市示例县", text(check, R.id.tv_location));
        waitShows(check, "中国湖南省长沙市雨花区韶山中路");

        // the satellite image, from the stand-in through the setting
        click(check, R.id.mWebView);
        Intent image = Screens.nextScreen(check);
        assertEquals(WebViewActivity.class.getName(), image.getComponent().getClassName());
        String url = image.getStringExtra("url");
        // The URL carries raw, unencoded path segments; the fetch below has to encode each one to
        // be a valid URL.
        assertEquals(HttpApi.baseUrl + "App/孝感市/WX2026-0101孝感市示例县.jpg", url);
        byte[] jpeg = bytes(HttpApi.baseUrl + "App/" + enc("孝感市") + "/" + enc("WX2026-0101孝感市示例县") + ".jpg");
        // 0xFF 0xD8 is the JPEG start-of-image marker. Together with the length check, this shows
        // a real image was served.
        assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);

        // navigation: without a map app, its download is offered
        click(check, R.id.tv_goods);
        // With no map app installed, navigation offers to download one in an alert.
        assertEquals("下载百度地图？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // the saved check's reply (none yet) resets the choices: it comes before they are made
        Screens.replies("the screen's loading");
        click(check, R.id.rb_legal);
        click(check, R.id.rb_sg1);
        AutoCompleteTextView name = check.findViewById(R.id.actv_name_ok);
        name.requestFocus();
        name.setText("第二中学");
        // Typing a partial name produces exactly one matching permit before the full name is
        // chosen.
        waitFor("the permits found", () -> name.getAdapter() != null && name.getAdapter().getCount() == 1);
        name.setText("示例县第二中学教学楼建设项目");
        // The item click is invoked directly for position 0. It fills in the permit number and the
        // address from that permit.
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("420923202605100101", text(check, R.id.et_no));
        assertEquals("示例县城关镇学府路8号", text(check, R.id.et_address_ok));

        click(check, R.id.tv_save);
        // Saving with no photo is refused.
        assertEquals("请上传照片", toast());
        click(check, R.id.iv_add);
        pick("从图库选择");
        Intent gallery = Screens.nextScreen(check);
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(photo(check, "site.jpg"));
        shadowOf(check).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, chosen));
        RecyclerView photos = check.findViewById(R.id.recyclerView);
        // Both the screen's photo list and the backend's image record must reflect the upload
        // before saving.
        waitFor("the photo uploaded", () -> photos.getAdapter().getItemCount() == 1 && record("satelliteImages", "SatelliteProjectId", "101") != null);

        click(check, R.id.tv_save);
        waitFor("the draft saved", () -> "暂存成功".equals(toast()));
        assertEquals("示例县第二中学教学楼建设项目", record("satelliteResults", "SatelliteProjectId", "101").get("ProjectName").getAsString());
        click(check, R.id.tv_send);
        waitFor("the check submitted", () -> "提交成功".equals(toast()));
        // After the submit, the status shows the task as verified and the task record has a
        // non-empty SubmitDate.
        assertEquals("已核实", text(check, R.id.tv_status));
        assertTrue(!record("satelliteTasks", "Id", "101").get("SubmitDate").getAsString().isEmpty());
    }

    /** Adds a photo to the check through the gallery and waits for its upload. */
    private static void addPhoto(ExamineActivity check, String taskId) throws Exception {
        // the screen's own loading first: its saved check's reply sets the photo list
        Screens.replies("the screen's loading");
        click(check, R.id.iv_add);
        pick("从图库选择");
        Intent gallery = Screens.nextScreen(check);
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(photo(check, "site.jpg"));
        shadowOf(check).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, chosen));
        // Waits until the upload has reached the backend, keyed by task id.
        waitFor("the photo uploaded", () -> record("satelliteImages", "SatelliteProjectId", taskId) != null);
        // and its reply handed to the screen, which lists the photo then
        Screens.replies("the upload's reply");
    }

    @Test
    public void job63TasksByAreaAndStateAndWhatACheckNeeds() throws Exception {
        ExamineListActivity list = open(ExamineListActivity.class);
        waitShows(list, "当前总数:3个");
        // the city's own list (as many tasks) is awaited, so that it can't come after the district's
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // The list is compared by reference, so the wait ends only when the adapter holds a new
        // data list from the city's reply.
        Object before = rows.getData();
        select(list.findViewById(R.id.citySpinner), "孝感市");
        waitFor("the city's tasks", () -> rows.getData() != before);
        select(list.findViewById(R.id.districtSpinner), "样板县");
        // The city plus this district leaves one task.
        waitShows(list, "当前总数:1个");
        assertTrue(Screens.shows(list, "WX2026-0102"));
        select(list.findViewById(R.id.statusSpinner), "已核实");
        // Adding the verified-status filter leaves none in that district.
        waitShows(list, "当前总数:0个");
        select(list.findViewById(R.id.districtSpinner), "请选择");
        // Clearing the district back to its prompt widens to the whole city; one of its tasks is
        // verified.
        waitShows(list, "当前总数:1个");
        assertTrue(Screens.shows(list, "WX2026-0103"));

        // a verified task shows its check as it was saved
        ExamineActivity verified = check(list, "WX2026-0103");
        waitShows(verified, "示例县人民医院门诊楼建设项目");
        assertEquals("已核实", text(verified, R.id.tv_status));
        assertEquals("420923202604200202", text(verified, R.id.et_no));
        // Switching the status to unverified shows the other two of the three tasks, without the
        // verified one.
        select(list.findViewById(R.id.statusSpinner), "未核实");
        waitShows(list, "当前总数:2个");
        assertFalse(Screens.shows(list, "WX2026-0103"));

        // an illegal site needs its situation recorded; a legal one, how it was approved
        ExamineActivity check = open(ExamineActivity.class, new Intent().putExtra("data", "{\"Id\":\"102\",\"ImageNo\":\"WX2026-0102\",\"CityState\":\"孝感市\",\"UrbanArea\":\"样板县\"}"));
        addPhoto(check, "102");
        click(check, R.id.tv_save);
        assertEquals("请选择工程项目情况", toast());
        click(check, R.id.rb_illegality);
        // Choosing illegal triggers a location lookup. The wait covers either address field being
        // filled, so the later clicks act on a settled form.
        waitFor("the located address", () -> text(check, R.id.et_address).length() > 0 || !text(check, R.id.map_addr).isEmpty());
        click(check, R.id.tv_send);
        // An illegal site cannot be submitted without its situation record.
        assertEquals("请输入情况说明记录", toast());
        click(check, R.id.rb_legal);
        click(check, R.id.tv_save);
        // A legal site needs its approval way chosen before it can be saved.
        assertEquals("请选择工程报建情况", toast());
        click(check, R.id.rb_sg2);
        click(check, R.id.tv_save);
        // The second approval way then needs a project name.
        assertEquals("请输入项目名称", toast());
        click(check, R.id.rb_illegality);
        type(check, R.id.et_remark, "未办理施工许可擅自开工");
        click(check, R.id.tv_send);
        waitFor("the check submitted", () -> "提交成功".equals(toast()));
        // Switching back to illegal with a remark lets the submit through; the record keeps
        // IsLegitimate 2 for an illegal site.
        assertEquals(2, record("satelliteResults", "SatelliteProjectId", "102").get("IsLegitimate").getAsInt());

        // a legal site approved the third way: its situation record goes out as the remark, and comes back
        String task = "{\"Id\":\"101\",\"ImageNo\":\"WX2026-0101\",\"CityState\":\"孝感市\",\"UrbanArea\":\"示例县\"}";
        ExamineActivity legal = open(ExamineActivity.class, new Intent().putExtra("data", task));
        addPhoto(legal, "101");
        click(legal, R.id.rb_legal);
        click(legal, R.id.rb_sg3);
        // Under the third approval way, the et_no field takes the situation record instead of a
        // permit number.
        type(legal, R.id.et_no, "已办理临时施工手续");
        click(legal, R.id.tv_send);
        waitFor("the legal check submitted", () -> record("satelliteResults", "SatelliteProjectId", "101") != null);
        assertEquals("已办理临时施工手续", record("satelliteResults", "SatelliteProjectId", "101").get("Remark").getAsString());
        // The permit number goes out empty for this approval way, since the field's text is sent
        // as Remark instead.
        assertEquals("", record("satelliteResults", "SatelliteProjectId", "101").get("ConstructonProcedureNo").getAsString());
        ExamineActivity again = open(ExamineActivity.class, new Intent().putExtra("data", task));
        // Reopening the task puts the saved Remark back into et_no.
        waitFor("the saved record", () -> "已办理临时施工手续".equals(text(again, R.id.et_no)));
    }
}
