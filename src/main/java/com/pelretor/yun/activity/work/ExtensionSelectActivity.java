/*
 * Hosts a two-page pager under a tab strip: ExtensionSelectOneFragment first, then
 * ExtensionSelectTwoFragment, with the toolbar title taken from the launching intent. initView
 * fills the pager and links tabs and pages in both directions. When the first page reports a
 * choice through onSelected, the activity jumps to the second page and registers a new tab and
 * page listener pair. A separate button opens ExtensionSpecialSelectActivity with a fixed title
 * extra.
 */
package com.pelretor.yun.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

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
 * @desc 作业人员拓展选择类型
 */

public class ExtensionSelectActivity extends BaseActivity  implements ExtensionSelectOneFragment.SelectListener, ActionListener.ContractCallback {

    @BindView(R.id.view_pager)
    MainViewPage view_pager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    private MyViewPagerAdapter adapter;
    /**
     * The list order is the tab order. Index 0 is the first fragment and index 1 is the second,
     * which is the page onSelected jumps to.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String title;
    /**
     * These two fields hold the listener pair registered by the latest onSelected call, so the
     * next call can remove that pair before adding a new one. Both are null until onSelected first
     * runs.
     */
    private TabLayout.OnTabSelectedListener selectedTabListener;
    private TabLayout.TabLayoutOnPageChangeListener selectedPageListener;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.select_sp_btn)
    Button select_sp_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.extension_select_activity;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // If the "title" extra is absent this is null, and the toolbar title shows empty.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);

        fragments.add(new ExtensionSelectOneFragment());
        fragments.add(new ExtensionSelectTwoFragment());


        adapter = new MyViewPagerAdapter(getSupportFragmentManager(),fragments);
        view_pager.setAdapter(adapter);
        // There are only two pages, so a limit of 4 keeps both fragments alive. The second page
        // keeps its state while the first is showing.
        view_pager.setOffscreenPageLimit(4);
        view_pager.setCurrentItem(0, false);
        // A tab tap moves the pager with a smooth scroll. The page listener added below moves the
        // tab indicator back when the user swipes.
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
    public void onSelected(String type) {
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

    @OnClick({R.id.select_sp_btn})
    public void onViewClicked(View view) {
        // Each click builds a new Intent. Any view id other than select_sp_btn falls through the
        // switch and starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.select_sp_btn:
                intent.putExtra("title","选择特种作业人员");
                intent.setClass(this,ExtensionSpecialSelectActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
