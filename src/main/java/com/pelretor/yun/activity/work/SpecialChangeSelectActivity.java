/*
 * Presents SpecialSelectOneFragment and SpecialSelectTwoFragment as two tabbed pages, with the
 * toolbar title taken from the launching intent. initView reads the "title" and "type" extras,
 * fills the pager and links tabs and swipes in both directions. When the first page calls
 * onTypeSelected, the activity jumps to the second page and replaces its stored tab and page
 * listener pair. select_sp_btn opens SpecialSelectActivity with a fixed title extra.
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
 * @desc 选择变更类型
 */

public class SpecialChangeSelectActivity extends BaseActivity implements SpecialSelectOneFragment.SelectionListener, ActionListener.ContractCallback {

    @BindView(R.id.view_pager)
    MainViewPage view_pager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    private MyViewPagerAdapter adapter;
    /**
     * The list order is the tab order. Index 1, the page onTypeSelected jumps to, is
     * SpecialSelectTwoFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both values come from intent extras in initView and are null if those extras are missing.
     * The onTypeSelected parameter of the same name shadows the type field.
     */
    private String title, type;
    /**
     * These fields hold the listener pair registered by the latest onTypeSelected call so the next
     * call can remove it. Both are null before the first call.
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
        return R.layout.special_change_select_activity;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        tooBarTitleTv.setText(title);

        fragments.add(new SpecialSelectOneFragment());
        fragments.add(new SpecialSelectTwoFragment());


        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(adapter);
        // With two pages, any limit of 1 or more keeps both fragments alive, so a limit of 2 keeps
        // both in memory.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setCurrentItem(0, false);
        // A tab tap moves the pager with a smooth scroll. The page listener below moves the tab
        // indicator when the user swipes.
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

    @OnClick({R.id.select_sp_btn})
    public void onViewClicked(View view) {
        // Each click builds a new Intent. Ids other than select_sp_btn fall through the switch and
        // start nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.select_sp_btn:
                intent.putExtra("title","选择特种作业人员");
                intent.setClass(this,SpecialSelectActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
