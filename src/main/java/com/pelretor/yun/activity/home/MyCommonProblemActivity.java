/*
 * Shows two pages, a question list and a phone-consulting page, in a ViewPager under a TabLayout
 * whose tabs use a custom title view. initView fills the fragment list and passes the two titles
 * to setupTabs. setupTabs attaches the adapter, links the tabs to the pager, gives each tab its
 * custom view, and then adds a listener that recolours titles on selection. The titles array and
 * the fragment list must be the same length and in the same order, because tab i is fetched by
 * index from the tabs the pager produced.
 */
package com.pelretor.yun.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.fragment.MyProblemFragment;
import com.pelretor.yun.fragment.TelephoneCounselingFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MyCommonProblemActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    FourDetailAdapter1 pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The first tab is already selected before the listener in setupTabs is added, so its title
     * colour is set here by hand; this must run after createTabView has given tab 0 its custom
     * view.
     */
    private void highlightFirstTab(){
        // 初始化时手动给第一个Tab设置选中颜色
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
        textView.setTextColor(getResources().getColor(R.color.f3474C6));
    }
    private void setupTabs(final String[] titles) {
        pagerAdapter = new FourDetailAdapter1(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are created here from the adapter's pages, so the custom views can only be attached
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            createTabView(titles,i);
        }
        // Only the title colour changes; reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取自定义Tab布局中的TextView
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                // 设置选中Tab标题的文本颜色
                textView.setTextColor(getResources().getColor(R.color.f3474C6));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 获取自定义Tab布局中的TextView
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                // 设置未选中Tab标题的文本颜色
                textView.setTextColor(getResources().getColor(R.color.tab_title_unselected));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        highlightFirstTab();
    }
    private void createTabView(String[] titles,int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.my_common_problem_tab,null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
        textView.setText(titles[i]);
        tabLayout.getTabAt(i).setCustomView(view);
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("常见问题");
        getSwipeBackLayout().setEnableGesture(false);
        fragments.add(new MyProblemFragment());
        fragments.add(new TelephoneCounselingFragment());
        String[] names = {"常见问题","电话咨询"};
        setupTabs(names);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_common_problem_layout;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
