package com.pelretor.yun.activity.me.safe;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.nextScreen;
import static com.pelretor.yun.Screens.started;
import static com.pelretor.yun.Screens.text;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.waitFor;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.dialog;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.open;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.record;
import static com.pelretor.yun.activity.me.safe.SupervisorJobsTest.supervisorLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.home.NoDataActivity;
import com.pelretor.yun.activity.home.WykContentActivity;
import com.pelretor.yun.activity.me.BindAccountActivity;
import com.pelretor.yun.activity.me.ManageInfoActivity;
import com.pelretor.yun.activity.me.PerfectMessageActivity;
import com.pelretor.yun.activity.me.UpdateSupervisorActivity;
import com.pelretor.yun.fragment.MeFragment1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MeFragment1, the supervisors' Me tab, which no screen of the app hosts: here a bare activity
 * hosts it after a supervisor's login, to show each entry's checks (real name first, the role an
 * entry needs, the entries still in internal testing) and where each entry leads.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorMeTabTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** The tab, shown (its onResume run) in an activity of its own. */
    private static FragmentActivity meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment1()).commitNow();
        return host;
    }

    /** Whether the latest dialog shows and holds a view of this id. */
    private static boolean shown(int id) {
        Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(id) != null;
    }

    private static String opened(FragmentActivity host) {
        return started(host).getComponent().getClassName();
    }

    @Test
    public void aSafetySupervisorReachesTheScreensOfItsRoles() {
        supervisorLogin("zhuguan");
        FragmentActivity tab = meTab();
        assertEquals("主管部门用户", text(tab, R.id.typeTv));
        assertEquals("王主管", text(tab, R.id.nameTv));
        assertEquals("更改", text(tab, R.id.manage_authorize));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ssp_bg).getVisibility());
        // one application waits for this supervisor's approval
        waitFor("the count of applications to approve", () -> "1".equals(text(tab, R.id.me_6t)));

        click(tab, R.id.me_zxjc);
        assertEquals(UploadMaterialsActivity.class.getName(), opened(tab));
        click(tab, R.id.me_3);
        assertEquals(RectificationActivity.class.getName(), opened(tab));
        click(tab, R.id.ssp_bg);
        assertEquals(ReportActivity.class.getName(), opened(tab));
        click(tab, R.id.me_1);
        Intent messages = started(tab);
        assertEquals(NoDataActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("我的消息", messages.getStringExtra("data"));
        // the review list and the approvals are still in internal testing
        click(tab, R.id.me_5);
        assertEquals("内测中，敬请期待", toast());
        click(tab, R.id.me_6);
        assertEquals("内测中，敬请期待", toast());
        assertNull(nextScreen(tab));

        // the card opens the supervisor's information, and that its editing
        click(tab, R.id.click_ll);
        assertEquals(ManageInfoActivity.class.getName(), opened(tab));
        ManageInfoActivity info = open(ManageInfoActivity.class);
        assertEquals("王强", text(info, R.id.manage_info_name));
        assertEquals("已实名", text(info, R.id.manage_info_auth));
        click(info, R.id.manage_info_update);
        assertEquals(UpdateSupervisorActivity.class.getName(), started(info).getComponent().getClassName());
    }

    @Test
    public void aSupervisorWithoutRolesIsRefusedTheirScreens() {
        supervisorLogin("jianguan");
        FragmentActivity tab = meTab();
        assertEquals("申请", text(tab, R.id.manage_authorize));
        assertEquals(View.GONE, tab.findViewById(R.id.ssp_bg).getVisibility());
        // the application of its own that waits
        waitFor("the count of my applications", () -> "1".equals(text(tab, R.id.me_2t)));
        for (int entry : new int[]{R.id.me_zxjc, R.id.me_3, R.id.ssp_bg}) {
            click(tab, entry);
            assertEquals("当前账号无权限", toast());
        }
        assertNull(nextScreen(tab));
        click(tab, R.id.me_2);
        assertEquals(com.pelretor.yun.activity.me.MyApplyActivity.class.getName(), opened(tab));
    }

    @Test
    public void aSupervisorWithoutARealNameIsSentToAuthenticateFirst() {
        record("directors", "Id", "3005").addProperty("IsAuthUser", false);
        supervisorLogin("jianguan");
        FragmentActivity tab = meTab();
        for (int entry : new int[]{R.id.me_2, R.id.quality_safety, R.id.me_org, R.id.me_ggxt, R.id.ssp_bg}) {
            click(tab, entry);
            assertEquals("请完成实名认证", toast());
        }
        assertNull(nextScreen(tab));
        click(tab, R.id.qwrz);
        assertEquals(com.pelretor.yun.activity.me.UserAuthAct.class.getName(), opened(tab));
        click(tab, R.id.me_setting);
        assertEquals(com.dorlelix.activity.setting.SettingActivityV2.class.getName(), opened(tab));
    }

    /** Job 58 from the tab: the reform system's account found is checked, the role granted, its page opened. */
    @Test
    public void job58FromTheTabTheReformSystemsAccountAndPage() {
        supervisorLogin("zhuguan");
        FragmentActivity tab = meTab();
        click(tab, R.id.me_ggxt);
        waitFor("the account found", () -> shown(R.id.dialog_real_name));
        Dialog account = dialog();
        assertEquals("王强", ((android.widget.TextView) account.findViewById(R.id.dialog_real_name)).getText().toString());
        assertEquals("420923****3456", ((android.widget.TextView) account.findViewById(R.id.dialog_id_card)).getText().toString());
        account.findViewById(R.id.queren).performClick();
        Intent page = started(tab);
        assertEquals(WykContentActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(com.pelretor.yun.net.ApiClient.BASE_URL + "permissionRequest?token="));
    }

    /** Job 58 from the tab for one whose account lacks details: they are completed first; without an account, a way is chosen. */
    @Test
    public void job58FromTheTabDetailsToCompleteOrAWayToChoose() {
        supervisorLogin("jianguan");
        FragmentActivity tab = meTab();
        click(tab, R.id.me_ggxt);
        waitFor("the account found", () -> shown(R.id.dialog_real_name));
        dialog().findViewById(R.id.queren).performClick();
        assertEquals("信用代码为空", toast());
        Intent complete = started(tab);
        assertEquals(PerfectMessageActivity.class.getName(), complete.getComponent().getClassName());
        assertTrue(complete.hasExtra("Data"));
        dialog().dismiss();

        // without an account in the reform system, the user chooses how to get one
        record("ggAccounts", "Id", "G002").addProperty("RealId", "");
        click(tab, R.id.me_ggxt);
        waitFor("the ways offered", () -> shown(R.id.radio_group));
        Dialog way = dialog();
        way.findViewById(R.id.queren).performClick();
        assertEquals("请选择您申请工改系统权限的方式", toast());
        way.findViewById(R.id.radio_1).performClick();
        way.findViewById(R.id.queren).performClick();
        assertEquals(BindAccountActivity.class.getName(), opened(tab));
    }
}
