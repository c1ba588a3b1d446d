/*
 * Drives the public lookup screens under Robolectric. Each test builds the screen where a lookup
 * begins, fills its inputs through the Screens helpers and follows the Intents it starts to a
 * result screen, then looks for text that came back in a reply. Screens.fresh before each test and
 * Screens.settle after it bracket the state that tests share, such as toasts, started screens and
 * seeded records. Replies arrive asynchronously, so content that depends on one is mostly checked
 * through waitFor or waitShows. A bare assertion is used only once a wait or a follow has already
 * passed.
 */
package com.pelretor.yun.activity.home;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.clickText;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.shows;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.huawei.hms.ml.scan.HmsScan;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.net.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The lookups (jobs 78-81), each from its first Activity as the host starts it: e-certificates by
 * ID number or QR code, practitioner certificates, exam scores, supervisors behind a captcha, site
 * managers; and the checks they make before asking.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupsTest {

    /** The card that the seeded lookups hold (its check digit is right). */
    private static final String ID = "110101199003070011";

    /**
     * Screens.fresh is declared to throw, so the hook passes any exception on and the test fails
     * before it runs.
     */
    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    /**
     * Pairs with fresh; it runs even when the test body failed.
     */
    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * setup() takes the Activity through create, start and resume with an empty Intent, as if it
     * were the first screen opened.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Two hops: the way picker opens the ID-number query, and the query opens the holder list.
     * Tapping a holder then opens that holder's single record.
     */
    @Test
    public void certificateByIdNumberListsItsHoldersRecords() {
        SelectWayActivity ways = start(SelectWayActivity.class);
        click(ways, R.id.query_electronic_certificate);
        ElectronicCertificateActivity query = follow(ways, ElectronicCertificateActivity.class);
        type(query, R.id.et_number, ID);
        click(query, R.id.query_tv);
        CertificateContentActivity found = follow(query, CertificateContentActivity.class);
        // The holder list is filled by a reply after the screen opens, so its text is waited for.
        // The next line can then assert directly.
        waitShows(found, "张三");
        assertTrue(shows(found, "示例建设集团有限公司"));
        clickText(found, "张三");
        ScanActivity record = follow(found, ScanActivity.class);
        waitShows(record, "鄂2JZ2025000004");
    }

    /**
     * Camera permission is granted first so the scan button goes straight to the scanner instead
     * of prompting.
     */
    @Test
    public void certificateByQrCodeOpensItsRecord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ElectronicCertificateActivity query = start(ElectronicCertificateActivity.class);
        click(query, R.id.scan_query);
        // Screens.started hands back the Intent the query just started; checking its component
        // ties the scan button to CustomScanActivity.
        Intent scanner = Screens.started(query);
        assertEquals(CustomScanActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's answer is faked as an HmsScan under "scanResult". Its URL carries rowguid
        // and certtype, and it must reach the same record that the ID-number path reaches.
        shadowOf(query).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("scanResult", new HmsScan("http://127.0.0.1/cert?rowguid=C0002&certtype=1")));
        ScanActivity record = follow(query, ScanActivity.class);
        waitShows(record, "鄂2JZ2025000004");
    }

    /**
     * The first number differs from the seeded one only in its last digit, which breaks the check
     * digit, so it is refused on the spot. The second is well formed but matches no records.
     */
    @Test
    public void certificateLookupChecksTheIdNumberAndSaysWhenNothingIsFound() {
        ElectronicCertificateActivity query = start(ElectronicCertificateActivity.class);
        type(query, R.id.et_number, "110101199003070012");
        click(query, R.id.query_tv);
        // Asserted without waiting, because the ID check runs on the device before any request is
        // made.
        assertEquals("身份证无效，不是合法的身份证号码", toast());
        type(query, R.id.et_number, "110101200001010010");
        click(query, R.id.query_tv);
        // This toast follows the server's empty reply, so it is polled for.
        waitFor("the reply", () -> "暂未查询到相关内容，请检查您的输入或联系管理员".equals(toast()));
        // No result screen may open when nothing is found.
        assertNull(Screens.nextScreen(query));
    }

    /**
     * Position 4 in the type grid switches the query to permits, which take their number in
     * et_number_1. The first number matches nothing; the second is only the tail of the seeded
     * permit number, so it is found by partial match.
     */
    @Test
    public void safetyPermitIsFoundByPartOfItsNumber() {
        ElectronicCertificateActivity query = start(ElectronicCertificateActivity.class);
        GridView types = query.findViewById(R.id.query2_grid_view);
        // The child view, position and id are all given, as a real tap on the fifth tile would
        // deliver them.
        types.performItemClick(types.getChildAt(4), 4, 4);
        type(query, R.id.et_number_1, "[2024]000999");
        click(query, R.id.query_tv);
        waitFor("the reply", () -> "暂未查询到相关内容，请检查您的输入或联系管理员".equals(toast()));
        assertNull(Screens.nextScreen(query));

        type(query, R.id.et_number_1, "[2024]000123");
        click(query, R.id.query_tv);
        ScanActivity permit = follow(query, ScanActivity.class);
        waitShows(permit, "(鄂)JZ安许证字[2024]000123");
        assertTrue(shows(permit, "示例建设集团有限公司"));
    }

    @Test
    public void practitionerCertificatesOfEachKindAreFoundByNumberAndName() {
        // Each row holds the query Activity, its view-id prefix, a seeded certificate number and
        // the kind text expected on the result.
        Object[][] kinds = {{Query2Activity.class, "query2", "GW2025000456", "岗位证书"},
                {Query3Activity.class, "query3", "ZC2024000123", "初级职称"},
                {Query4Activity.class, "query4", "鄂A042026000789", "特种作业操作资格证"},
                {Query5Activity.class, "query5", "ZPS2026000321", "装配式培训证书"}};
        for (Object[] kind : kinds) {
            // asSubclass turns the row's Class<?> into an Activity class for start, and throws if
            // a row names something else.
            Activity query = start(((Class<?>) kind[0]).asSubclass(Activity.class));
            String prefix = (String) kind[1];
            // The four screens use different R ids that share a pattern, so ids are resolved by
            // name as prefix plus suffix.
            GridView majors = query.findViewById(id(query, prefix + "_grid_view"));
            // The majors grid is filled by a request, so the test waits until its adapter has at
            // least one item before querying.
            waitFor("the majors of " + prefix, () -> majors.getAdapter() != null && majors.getAdapter().getCount() > 0);
            type(query, id(query, prefix + "_num"), (String) kind[2]);
            type(query, id(query, prefix + "_name"), "张三");
            click(query, id(query, prefix));
            Intent next = Screens.started(query);
            // All four queries are expected to start Query3ContentActivity. Building it from the
            // started Intent runs it with exactly the extras the query put there.
            Activity content = Robolectric.buildActivity(Query3ContentActivity.class, next).setup().get();
            // The prefix is the failure message, so a failing assertion names the row.
            assertTrue(prefix, shows(content, (String) kind[3]));
            assertTrue(prefix, shows(content, (String) kind[2]));
        }
    }

    /**
     * Checks happen in order: an empty number is refused before the name is looked at. A name that
     * does not match the number is refused only by the server's reply, hence the wait.
     */
    @Test
    public void practitionerLookupAsksForTheNumberAndTheName() {
        Query2Activity query = start(Query2Activity.class);
        click(query, R.id.query2);
        assertEquals("证书编码不能为空", toast());
        type(query, R.id.query2_num, "GW2025000456");
        click(query, R.id.query2);
        assertEquals("姓名不能为空", toast());
        type(query, R.id.query2_name, "李四");
        click(query, R.id.query2);
        waitFor("the reply", () -> "未查询到相关内容，请核对后查询".equals(toast()));
    }

    @Test
    public void examScoresOfABatch() {
        Query6Activity query = start(Query6Activity.class);
        // One idle step lets the batch list load before the query is sent.
        Screens.idle(1);
        type(query, R.id.query6_num, ID);
        click(query, R.id.query6);
        Query6ContentActivity scores = follow(query, Query6ContentActivity.class);
        assertTrue(shows(scores, "建筑工程管理与实务"));
        assertTrue(shows(scores, "92"));
    }

    @Test
    public void theBatchPickerOpensBeforeTheBatchesArrive() {
        // With the backend unreachable, tapping the batch field must still show the picker dialog.
        Screens.offline(() -> {
            Query6Activity query = start(Query6Activity.class);
            click(query, R.id.query6_batch);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void supervisorLookupWantsTheCaptchasText() {
        Query7Activity query = start(Query7Activity.class);
        ImageView captcha = query.findViewById(R.id.refresh_iv);
        // Backend.lastCaptcha exposes the text of the captcha the screen fetched, so the test can
        // type a right or wrong code.
        waitFor("the captcha", () -> Backend.lastCaptcha() != null);
        type(query, R.id.query7_name, "张三");
        type(query, R.id.query7_id, ID);
        // This picks a code that cannot match: "1111" when the captcha is "0000", and "0000"
        // otherwise.
        type(query, R.id.query7_code, "0000".equals(Backend.lastCaptcha()) ? "1111" : "0000");
        click(query, R.id.query7);
        // With no supervision type chosen the query stops here on the device, so the wrong captcha
        // is judged only after radio_one is picked.
        assertEquals("请选择监督类型", toast());
        click(query, R.id.radio_one);
        click(query, R.id.query7);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));

        // refresh_tv asks for a new captcha, and the test waits for its text before typing it in.
        click(query, R.id.refresh_tv);
        waitFor("a new captcha", () -> Backend.lastCaptcha() != null);
        type(query, R.id.query7_code, Backend.lastCaptcha());
        click(query, R.id.query7);
        Query7ContentActivity certificate = follow(query, Query7ContentActivity.class);
        // The content screen receives the image's full address under "data", built from
        // ApiClient.baseUrl plus the upload path.
        assertEquals(ApiClient.baseUrl + "Upload/C1.png", certificate.getIntent().getStringExtra("data"));
        ImageView image = certificate.findViewById(R.id.iv_query7);
        // The image loads after the screen opens, so its drawable is polled for.
        waitFor("the certificate's image", () -> image.getDrawable() != null);
    }

    @Test
    public void siteManagerByIdNumberAndTheSiteManagersList() {
        // First a single site manager found by ID number; then the managers list, started on its
        // own.
        SiteAdministratorActivity query = start(SiteAdministratorActivity.class);
        type(query, R.id.et_number, ID);
        click(query, R.id.query_tv);
        SiteAdministratorContentActivity person = follow(query, SiteAdministratorContentActivity.class);
        assertTrue(shows(person, "鄂242092300004"));

        PledgeCertificateActivity managers = start(PledgeCertificateActivity.class);
        waitShows(managers, "总监理工程师");
        assertTrue(shows(managers, "城关镇老旧小区改造工程"));

        // a person's name, searched by Enter
        EditText keyword = managers.findViewById(R.id.searchView);
        keyword.setText("刘强");
        // Enter is sent as a down event followed by an up event, the pair a real key press
        // produces.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("刘强", keyword.getText().toString());
        // Searching by name must drop the other row, whose role text disappears, while the
        // matching row's project stays.
        waitFor("刘强's row alone", () -> !shows(managers, "总监理工程师") && shows(managers, "城关镇老旧小区改造工程"));
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 when the package has no id with that name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
