/*
 * Shows two pages, WorkSpecialAddOneFragment then WorkSpecialAddTwoFragment, in a pager tied to a
 * tab strip, with the title taken from the intent's "title" extra. initView builds the pages and
 * links tab taps and swipes in both directions. When the first page calls onTypeSelected, the
 * activity jumps to the second page and registers a new tab and page listener pair.
 */
package com.pelretor.yun.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.MyViewPagerAdapter;
import com.pelretor.yun.listener.ActionListener;
import com.pelretor.yun.widget.MainViewPage;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 在线办类型下的选择
 */
public class OnlineAddActivity extends BaseActivity implements WorkSpecialAddOneFragment.SelectionListener, ActionListener.ContractCallback{
    @BindView(R.id.view_pager)
    MainViewPage view_pager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    private MyViewPagerAdapter adapter;
    /**
     * Indexes 0 and 1 of this list are the two pages. onTypeSelected relies on index 1 being
     * WorkSpecialAddTwoFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String title;
    /**
     * These fields hold the listener pair from the latest onTypeSelected call, which the next call
     * removes and replaces. Both are null before the first call.
     */
    private TabLayout.OnTabSelectedListener selectedTabListener;
    private TabLayout.TabLayoutOnPageChangeListener selectedPageListener;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_add_activity;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // If the extra is absent this is null, which leaves the toolbar title blank.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);

        fragments.add(new WorkSpecialAddOneFragment());
        fragments.add(new WorkSpecialAddTwoFragment());


        adapter = new MyViewPagerAdapter(getSupportFragmentManager(),fragments);
        view_pager.setAdapter(adapter);
        // The limit is larger than the two pages present, so neither fragment is destroyed while
        // off screen.
        view_pager.setOffscreenPageLimit(4);
        view_pager.setCurrentItem(0, false);
        // A tab tap scrolls the pager to that position. The page listener below moves the tab
        // indicator back when the user swipes.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    public void onTypeSelected(String type) {
        view_pager.setCurrentItem(1, false);
        mTabLayout.removeOnTabSelectedListener(selectedTabListener);
        view_pager.removeOnPageChangeListener(selectedPageListener);
        mTabLayout.addOnTabSelectedListener(selectedTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        view_pager.addOnPageChangeListener(selectedPageListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
