/*
 * Drives MainActivity's third tab under Robolectric. Each test grants location permission, builds
 * the activity, selects the tab and submits a search word, either through the keyboard's search
 * action or through an Enter key press, then waits for a result name to show. The second test also
 * taps the first result's go button and checks the offer dialog and the VIEW intent its positive
 * button starts.
 */
package com.pelretor.yun.fragment;

import static com.pelretor.yun.Screens.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The map tab (job 18): a place found in the located city, and the navigation hand-off. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** MainActivity on the map tab, located. */
    private static MainActivity mapTab() {
        // Granted before buildActivity, so any permission check made while the activity sets up
        // already finds it allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the work queued by the tab switch run, so callers act on a settled tab.
        Screens.idle(1);
        return main;
    }

    @Test
    public void theKeyboardsSearchKeySearches() {
        MainActivity main = mapTab();
        EditText search = main.findViewById(R.id.searchView);
        search.setText("小区");
        // IME_ACTION_SEARCH is the action a keyboard's search key sends, so no button is involved.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShows(main, "雨花亭小区");
    }

    @Test
    public void placeSearchOffersTheMapAppsDownloadWhenNoneIsInstalled() {
        MainActivity main = mapTab();

        EditText search = main.findViewById(R.id.searchView);
        search.setText("小区");
        // A full down and up pair of Enter key events, as a hardware key sends, submits the search
        // here.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitShows(main, "雨花亭小区");
        // The message states the rule: a place outside the located city must not be listed.
        assertFalse("places of the located city only", Screens.shows(main, "神农公园"));

        RecyclerView places = main.findViewById(R.id.recyclerview);
        // Position 0 is the first result; the holder is null if that row is not laid out, which
        // would fail this line.
        places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.map_go).performClick();
        // The dialog from the click is shown through the main looper, so the looper is idled
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载百度地图？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = Screens.started(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("map.baidu.com", download.getData().getHost());
    }
}
