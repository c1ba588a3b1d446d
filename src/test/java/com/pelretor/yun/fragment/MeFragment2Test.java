/*
 * Hosts MeFragment2 in a bare FragmentActivity after a login and checks its strip of four
 * children, its four-page banner, and that its weather button starts ShowWeather, which is then
 * built from that very intent.
 */
package com.pelretor.yun.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelretor.yun.R;
import com.pelretor.yun.Screens;
import com.pelretor.yun.activity.weath.ShowWeather;
import com.pelretor.yun.widget.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The demo Me tab, which nothing hosts, shown in an activity of its own. */
@RunWith(RobolectricTestRunner.class)
public class MeFragment2Test {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    @Test
    public void theDemoTabShowsItsStripAndBannersAndOpensTheWeather() {
        Screens.login("zhangwei", "12345678");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment2()).commitNow();
        assertEquals(4, ((LinearLayout) host.findViewById(R.id.hsLL)).getChildCount());
        Banner banner = host.findViewById(R.id.banner_basic_banner);
        assertTrue(banner.isShown());
        // The banner's first child is its ViewPager, whose adapter must report four pages.
        assertEquals(4, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        Screens.click(host, R.id.getWeatherBtn);
        android.content.Intent weather = Screens.started(host);
        assertEquals(ShowWeather.class.getName(), weather.getComponent().getClassName());
        // Building ShowWeather from the started intent shows the screen opens from exactly what
        // the button sends.
        assertTrue(Robolectric.buildActivity(ShowWeather.class, weather).setup().get().findViewById(R.id.home_weather).isShown());
    }
}
