/*
 * Shows three policy-and-regulation subpages as swipeable tabs. Each is a ProjectZcfgSubFragment
 * built with category 1, 2 or 3 and titled by the entry at the same index of the strings array.
 * initView fills fragmentList, hands it and the titles to ZcfgAdapter, and attaches the adapter to
 * the ViewPager. It then links the TabLayout, which creates the tabs; only after that can each tab
 * receive the adapter's custom view. Selected tab text is colored f3474C6 and unselected tab text
 * f969597.
 */
package com.pelretor.yun.activity.project;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.ZcfgAdapter;
import com.pelretor.yun.fragment.ProjectZcfgSubFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目-政策法规
 */

public class PoliciesRegulationAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ZcfgAdapter zcfgAdapter;
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("政策法规");

        //滚动试图
        fragmentList.clear();
        // The order of these adds fixes the page order, so entry i must match title i in strings.
        fragmentList.add(ProjectZcfgSubFragment.newInstance(1));
        fragmentList.add(ProjectZcfgSubFragment.newInstance(2));
        fragmentList.add(ProjectZcfgSubFragment.newInstance(3));

        String[] strings = new String[]{"信息公示", "区域评估", "告知承诺制"};
        zcfgAdapter = new ZcfgAdapter(PoliciesRegulationAct.this,
                getSupportFragmentManager(), fragmentList, strings);
        viewPager.setAdapter(zcfgAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 reaches every page in either direction, so none of the three fragments is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);

        //设置自定义视图
        for (int i = 0; i < 3; i++) {
            // The bound 3 must equal the tab count, because getTabAt returns null past the last
            // tab and this line would then throw.
            tabLayout.getTabAt(i).setCustomView(zcfgAdapter.getCustomView(i));
        }
        // 一进来默认选中第一项
        chooseFirst();
        // chooseFirst ran before this because tab 0 is already selected when the listener is
        // attached, so the listener never fires for that initial state.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.f3474C6));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.f969597));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void chooseFirst() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView textView = tab.getCustomView().findViewById(R.id.tv);
        textView.setTextColor(getResources().getColor(R.color.f3474C6));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xm_policies_regulation_act;
    }
}
