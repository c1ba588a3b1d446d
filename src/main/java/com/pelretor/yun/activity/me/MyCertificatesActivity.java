/*
 * initView titles the screen, turns off the swipe-back gesture and builds two
 * MycertificatesFragment pages, numbered by position, in fragmentList. FourDetailAdapter serves
 * those pages to the ViewPager, and setupWithViewPager makes the TabLayout take its tabs and
 * labels from that adapter.
 */
package com.pelretor.yun.activity.me;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter;
import com.pelretor.yun.fragment.MycertificatesFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的证书: one tab per certificate kind, each a MycertificatesFragment (0 特种作业, 1 安管人员).
 */
public class MyCertificatesActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order is the tab order, so the page at position 0 goes with titles[0].
     */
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
    protected int getLayoutId() {
        return R.layout.me_my_certificates_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("我的证书");
        // Swiping between the tabs would otherwise also close the screen.
        getSwipeBackLayout().setEnableGesture(false);

        // titles.length also sets the page count passed to the adapter, so titles and fragmentList
        // must grow together.
        String[] titles = {"特种作业人员证书", "安管人员证书"};
        fragmentList.add(new MycertificatesFragment(0));
        fragmentList.add(new MycertificatesFragment(1));
        viewPager.setAdapter(new FourDetailAdapter(this, getSupportFragmentManager(), fragmentList, titles.length, titles));
        tabLayout.setupWithViewPager(viewPager);
    }
}
