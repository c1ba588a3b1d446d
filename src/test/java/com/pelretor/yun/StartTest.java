/*
 * Drives the app's start under Robolectric, each test beginning with Screens.fresh and ending with
 * Screens.settle. One test goes from WelcomeActivity through the guide to MainActivity's four
 * fragment tabs, then launches again past the guide; the other opens LoginActivity from the Me
 * tab. Started Activities are created by hand, since Robolectric only records the Intent.
 */
package com.pelretor.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.pelretor.yun.activity.home.GuideActivity;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.adapter.MyViewPagerAdapter;
import com.pelretor.yun.fragment.HomeFragment;
import com.pelretor.yun.fragment.MapFragment;
import com.pelretor.yun.fragment.MeFragment;
import com.pelretor.yun.fragment.WorkFragment;
import com.pelretor.yun.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** The start: the manifest's launcher, the first-run guide, MainActivity's tabs and the Me tab's login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startBackend() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /**
     * Waits three seconds of simulated looper time, not real time as Screens.follow does, so it
     * suits only starts that the looper alone brings about; with no started Intent, next is null
     * and the test fails with a NullPointerException rather than an assertion.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void launcherLeadsThroughTheGuideToTheFourTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set to "0" before the first launch so that WelcomeActivity opens GuideActivity; the
        // second launch below reaches MainActivity with no reset, so the first run must change
        // what WelcomeActivity reads.
        SharedPrefUtil.getInstance(app).putString("guideState", "0");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

        GuideActivity guide = follow(welcome, GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.mViewPager);
        // Jumps to the last page (index 2 if the adapter had 3 pages) and idles so the page change
        // is handled before the start button is clicked.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_start).performClick();
        MainActivity main = follow(guide, MainActivity.class);

        assertEquals(4, main.mTabLayout.getTabCount());
        List<Class<?>> tabs = new ArrayList<>();
        MyViewPagerAdapter adapter = (MyViewPagerAdapter) main.view_pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.add(adapter.getItem(i).getClass());
        }
        assertEquals(List.of(HomeFragment.class, WorkFragment.class, MapFragment.class, MeFragment.class), tabs);
        // Tab 2 holds MapFragment, so selecting it must move the pager to item 2, which shows that
        // the TabLayout and ViewPager are linked.
        main.mTabLayout.getTabAt(2).select();
        assertEquals(2, main.view_pager.getCurrentItem());

        // a later start skips the guide
        Activity again = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        follow(again, MainActivity.class);
    }

    @Test
    public void meTabLoginOpensLoginActivity() {
        SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication()).putString("loginStatus", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.loginBtnTv).isShown());
        main.findViewById(R.id.loginBtnTv).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_tv).isShown());
    }
}
