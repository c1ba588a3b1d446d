/*
 * Shows a two-page tabbed screen titled from the "title" intent extra, with a
 * CertificateSelectOneFragment on page 0 and a CertificateSelectTwoFragment on page 1. The
 * TabLayout and the view pager are kept in step by a pair of listeners, one each way. When the
 * first fragment reports a choice through onSelected, the activity jumps to page 1 and installs a
 * fresh listener pair. initView uses the @BindView fields, so they must be bound before it runs.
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

public class CertificateSelectActivity extends BaseActivity implements CertificateSelectOneFragment.SelectListener, ActionListener.ContractCallback {
    @BindView(R.id.view_pager)
    MainViewPage view_pager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_title)
    TextView tooBarTitleTv;
    @BindView(R.id.select_sp_btn)
    Button select_sp_btn;
    private MyViewPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String title;
    /**
     * Hold the listener pair added by onSelected so the next call can remove it before adding
     * another; both stay null until the first call.
     */
    private TabLayout.OnTabSelectedListener selectedTabListener;
    private TabLayout.TabLayoutOnPageChangeListener selectedPageListener;

    @Override
    public void onSelected(String data) {
        view_pager.setCurrentItem(1,false);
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
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_select;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        super.initView();
        // Null when the launching intent has no "title" extra; the value is shown in the toolbar
        // as is.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
        fragments.add(new CertificateSelectOneFragment());
        fragments.add(new CertificateSelectTwoFragment());
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(adapter);
        // A limit of 4 is above the page count, so both fragments stay created: on page 1, page 0
        // is at distance 1, within the limit.
        view_pager.setOffscreenPageLimit(4);
        view_pager.setCurrentItem(0, false);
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
        // This listener moves the tab selection as the pager scrolls, the reverse of the tab
        // listener above, so either control drives the other.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @OnClick({R.id.select_sp_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.select_sp_btn:
                intent.putExtra("title", "选择特种作业人员");
                intent.setClass(this, CertificateSpecialSelectActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
