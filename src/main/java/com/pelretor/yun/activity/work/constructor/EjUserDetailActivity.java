/*
 * Shows one EjUserDetailFragment per tab in a ViewPager linked to a TabLayout. Each tab has a
 * custom title view, and the selected tab's text is colored. initView sets the title, turns off
 * the swipe-back gesture and calls initFragments. initFragments builds the fragments and then
 * setupTabs, which attaches the adapter, links the tabs to the pager, puts a custom view on each
 * tab, and registers the color listener before coloring the first tab by hand.
 */
package com.pelretor.yun.activity.work.constructor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.fragment.EjUserDetailFragment;
import com.pelretor.yun.listener.ActionListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class EjUserDetailActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;


    @Override
    protected int getLayoutId() {
        return R.layout.ej_user_detail_layout;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Filled by initFragments; the pager adapter shows these fragments in list order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Sets how many fragments initFragments builds, which is three.
     */
    public List<String> tabTitles = new ArrayList<String>() {{
        add("注册证书情况");
        add("历史证书情况");
        add("资格证书情况");
    }};

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    private void initFragments() {

        // The tab labels are given again here; setupTabs uses this array, so its length and order
        // must match tabTitles, which sets the fragment count.
        String[] strings = new String[]{"注册证书情况", "历史证书情况", "资格证书情况"};
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each fragment receives its position (0, 1 or 2) as its constructor argument.
            fragments.add(new EjUserDetailFragment(i));
        }
        setupTabs(strings);
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private void setupTabs(String[] myStringArray) {

        // Create an adapter that knows which fragment should be shown on each page
        pagerAdapter = new FourDetailAdapter1(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        // Set the adapter onto the viewPager
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in setTabCustomView
        // can find tab i only when i is less than the adapter's page count.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < myStringArray.length; i++) {
            setTabCustomView(myStringArray, i);
        }

        // Both handlers assume every tab has a custom view containing middle_spinner_title; this
        // holds only because setTabCustomView ran for every index first.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView avTv =  tab.getCustomView().findViewById(R.id.middle_spinner_title);
                avTv.setTextColor(getResources().getColor(R.color.them));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView avTv =  tab.getCustomView().findViewById(R.id.middle_spinner_title);
                avTv.setTextColor(getResources().getColor(R.color.txt_color3));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 默认加载时，高亮第一个 TabItem
        highlightSelectedTab();
    }

    private void setTabCustomView(String[] myStringArray, int i) {
        // The view is inflated with no parent, and the tab then becomes its container.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_middle_custom_view, null);
        TextView titleTv = tabView.findViewById(R.id.middle_spinner_title);
        // 设置每个 TabItem 的标题
        titleTv.setText(myStringArray[i]);
        tabLayout.getTabAt(i).setCustomView(tabView);
    }

    /**
     * The first tab is already selected before the listener is added, so the listener never
     * reports that selection, and its color has to be set here.
     */
    private void highlightSelectedTab() {
        // 获取第一个 TabItem 的 TextView，并设置字体颜色
        TextView selectedTabTitleTv = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.middle_spinner_title);
        selectedTabTitleTv.setTextColor(getResources().getColor(R.color.them));
    }

    FourDetailAdapter1 pagerAdapter;

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("二级建造师个人信息查询");
        // Swipe-back is turned off here, so a horizontal swipe does not close the activity.
        getSwipeBackLayout().setEnableGesture(false);
        initFragments();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
