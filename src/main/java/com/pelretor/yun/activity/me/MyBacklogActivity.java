package com.pelretor.yun.activity.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.fragment.BacklogFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * Two tabs, "待办" and "已办", each a BacklogFragment built with index 0 or 1 and shown in a
 * ViewPager.
 */
public class MyBacklogActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;


    FourDetailAdapter1 adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The selection listener is added after tab 0 is already selected, so it never colours that
     * tab. This does it once.
     */
    private void highlightFirstTab() {
        View firstTabView = tabLayout.getTabAt(0).getCustomView();
        // 改变第一个Tab的文本颜色
        TextView tab_title = firstTabView.findViewById(R.id.tab_title);
        tab_title.setTextColor(getResources().getColor(R.color.blue_color));
    }

    /**
     * Order matters: setupWithViewPager creates the tabs that createTabView then looks up by
     * index. mTitles must not be longer than the number of pages, or getTabAt returns null.
     */
    private void setupTabs(String[] mTitles) {
        adapter = new FourDetailAdapter1(getSupportFragmentManager());
        // With no fragments, the adapter is left without a list.
        if (fragments.size() > 0) {
            adapter.setFragments(fragments);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        for (int i = 0; i < mTitles.length; i++) {
            createTabView(mTitles, i);
        }


        // 在tabLayout中添加OnTabSelectedListener来监听选择状态
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取当前选中的Tab的自定义View
                View tabView = tab.getCustomView();
                // 改变Tab的文本颜色
                TextView tab_title = tabView.findViewById(R.id.tab_title);
                tab_title.setTextColor(getResources().getColor(R.color.blue_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 获取未选中的Tab的自定义View
                View tabView = tab.getCustomView();
                // 改变Tab的文本颜色
                TextView tab_title = tabView.findViewById(R.id.tab_title);
                tab_title.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        highlightFirstTab();
    }

    private void createTabView(String[] mTitles, int i) {
        // Inflated without a parent, then attached through setCustomView. The selection listener
        // looks up R.id.tab_title inside this view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_temporary, null);
        TextView tab_title = tabView.findViewById(R.id.tab_title);
        tab_title.setText(mTitles[i]);
        tabLayout.getTabAt(i).setCustomView(tabView);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("我的待办");

        // The swipe-back gesture is off, so horizontal swipes go only to the ViewPager.
        getSwipeBackLayout().setEnableGesture(false);

        BacklogFragment backlogFragment1 = new BacklogFragment(0);
        fragments.add(backlogFragment1);
        BacklogFragment backlogFragment2 = new BacklogFragment(1);
        fragments.add(backlogFragment2);
        // Title order must match the order of fragments added above.
        String[] mTitles = new String[]{"待办", "已办"};
        setupTabs(mTitles);//设置tablayout

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_backlog;
    }
}
