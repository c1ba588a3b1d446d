/*
 * Hosts the app's four main pages in a ViewPager under a TabLayout of custom tab views, and keeps
 * NotificationService running while the activity lives. initView builds the fragments and tabs,
 * highlights the tab at curTab and starts a pulsing scale animation on its icon. Selecting a tab
 * moves the pager, resets every tab to its normal icon and grey text, highlights the chosen one
 * and, after 500 ms, restarts the pulse on its icon. Page swipes are reported back to the tab
 * layout, so swiping also selects tabs. onDestroy clears pending animation posts, stops the pulse
 * and stops the service.
 */
package com.pelretor.yun;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelretor.yun.adapter.MyViewPagerAdapter;
import com.pelretor.yun.fragment.HomeFragment;
import com.pelretor.yun.fragment.MapFragment;
import com.pelretor.yun.fragment.MeFragment;
import com.pelretor.yun.fragment.WorkFragment;
import com.pelretor.yun.utils.DataGenerator;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Page fragments in tab order; the tab views are built for indices 0 to 3, so the position of
     * a fragment here is the position of its tab.
     */
    private List<Fragment> mFragmensts = new ArrayList<>();
    private MyViewPagerAdapter adapter;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private static final String TAG = "MainActivity";

    /**
     * Kept in a field so onDestroy can stop the service with the same intent that onCreate started
     * it with.
     */
    public Intent startIntent;
    /**
     * Initially selected tab, used both for the pager's first page and for chooseFirst's
     * highlight.
     */
    int curTab = 0;
    /**
     * Delays the pulse start after a tab change; onTabSelected and onDestroy clear all of its
     * callbacks, so at most one delayed start is pending.
     */
    private final Handler mAnimHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        getSwipeBackLayout().setEnableGesture(false);
        startIntent = new Intent(this, NotificationService.class);
        startService(startIntent);//开启服务
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        super.initView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so dark status bar icons are
        // only requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mFragmensts.add(new HomeFragment());
        mFragmensts.add(new WorkFragment());
        mFragmensts.add(new MapFragment());
        mFragmensts.add(new MeFragment());
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmensts);
        view_pager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every other page alive while one is shown, so
        // switching tabs does not recreate fragments.
        view_pager.setOffscreenPageLimit(4);
        view_pager.setCurrentItem(curTab, false);
        // The loop count is fixed at 4 rather than taken from mFragmensts, so it must change
        // together with the fragments added above.
        for (int i = 0; i < 4; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)));
        }
        // Must run after the tabs exist, because it reads the tab at curTab.
        chooseFirst();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MyLog.e("onTabSelected: " + tab.getPosition());
                // Hides the keyboard so it does not stay open over the newly shown page.
                if (SoftInputUtil.isOpen()){
                    SoftInputUtil.hideSysSoftInput(MainActivity.this);
                }
                view_pager.setCurrentItem(tab.getPosition(), true);
                // Resetting all tabs before highlighting the selected one leaves exactly one tab
                // in the pressed style.
                recoverItem();
                View view = tab.getCustomView();
                ImageView imageView = (ImageView) view.findViewById(R.id.tab_content_image);
                TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
                imageView.setImageDrawable(getResources().getDrawable(DataGenerator.mTabResPressed[tab.getPosition()]));
                textView.setTextColor(getResources().getColor(R.color.f3474C6));
                /**
                 * 先停止动画
                 * 延时500
                 * 再开启动画
                 */
                stopAnim();
                // Drops a start still pending from an earlier selection; otherwise two quick taps
                // would each start a pulse, and the first set would lose its field reference and
                // could no longer be stopped.
                mAnimHandler.removeCallbacksAndMessages(null);
                mAnimHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnim(imageView);
                    }
                }, 500);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Swiping selects the matching tab, which in turn runs onTabSelected above, so swipes and
        // taps share the same highlight and animation path.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    /**
     * Pulses the icon: both axes scale 1 to 0.8 to 1 over 2000 ms and restart endlessly until
     * stopAnim cancels the set. The image and set go into fields so stopAnim can reach them later.
     */
    private void startAnim(ImageView animImage) {
        this.animImage = animImage;
        mRecorderBtnAnimaSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(animImage, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(animImage, "scaleY", 1f, 0.8f, 1f);
        animator1.setRepeatCount(ObjectAnimator.INFINITE);
        animator1.setRepeatMode(ObjectAnimator.RESTART);
        animator2.setRepeatCount(ObjectAnimator.INFINITE);
        animator2.setRepeatMode(ObjectAnimator.RESTART);
        mRecorderBtnAnimaSet.playTogether(animator1, animator2);
        mRecorderBtnAnimaSet.setDuration(2000);
        mRecorderBtnAnimaSet.start();
    }

    /**
     * Icon and animator set of the current pulse; both stay null until the first startAnim.
     */
    ImageView animImage;
    AnimatorSet mRecorderBtnAnimaSet;

    /**
     * Cancelling freezes the icon at whatever scale it had mid-pulse, so the scale is put back to
     * 1 on both axes.
     */
    private void stopAnim() {
        if (mRecorderBtnAnimaSet != null) {
            mRecorderBtnAnimaSet.cancel();
            if (animImage != null) {
                animImage.setScaleX(1f);
                animImage.setScaleY(1f);
            }

        }
    }

    /**
     * Puts all four tabs back to their unpressed icon from DataGenerator.mTabRes and grey text.
     */
    private void recoverItem() {
        for (int i = 0; i < 4; i++) {
            View view = mTabLayout.getTabAt(i).getCustomView();
            ImageView imageView = (ImageView) view.findViewById(R.id.tab_content_image);
            TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
            imageView.setImageDrawable(getResources().getDrawable(DataGenerator.mTabRes[i]));
            textView.setTextColor(Color.GRAY);
        }
    }

    /**
     * Highlights the initial tab at startup without going through the tab listener. The view comes
     * from curTab while the icon comes from index 0 of mTabResPressed; both are 0 as the field is
     * initialised.
     */
    private void chooseFirst() {
        View view = mTabLayout.getTabAt(curTab).getCustomView();
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_content_image);
        TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
        imageView.setImageDrawable(getResources().getDrawable(DataGenerator.mTabResPressed[0]));
        textView.setTextColor(getResources().getColor(R.color.f3474C6));
        //开启动画
        startAnim(imageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are removed before stopping, so a delayed startAnim cannot start a new
        // pulse after the old one is stopped.
        mAnimHandler.removeCallbacksAndMessages(null);
        stopAnim();
        stopService(startIntent);
    }

    /**
     * The app's versionCode from the manifest, sent along with logins; 0 if the package cannot be
     * read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The app's versionName from the manifest; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
