/*
 * Shows the header of one record and three tabs of RectificationDetailFragment, all built from the
 * server reply for the ID passed in the intent. initView only reads the intent extras. onResume
 * calls getData each time the screen is shown. On a successful reply, getData fills the header and
 * calls setupTabs, which removes any earlier fragments and rebuilds the pager, the tab views and
 * the tab listener. detailBean is assigned before setupTabs runs, so anything that reads
 * getDetailBean from the new tabs sees the new reply.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.fragment.RectificationDetailFragment;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;
import com.pelretor.yun.utils.MyLog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RectificationDetailActivity extends BaseActivity {

    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xm_name)
    TextView xm_name;
    @BindView(R.id.xm_person)
    TextView xm_person;
    @BindView(R.id.xm_num)
    TextView xm_num;
    @BindView(R.id.xm_zt)
    TextView xm_zt;
    ArrayList<Fragment> fragments = new ArrayList<>();

    private FourDetailAdapter1 pagerAdapter;
    String[] tabTitles;

    /**
     * This is 0 when the extra is missing, and it is sent as ZXJCID.
     */
    private int zxjcId;
    private String jcUserName;
    private String zxjcName;
    private int projectId;
    private RectificationDetailBean detailBean;
    private TabLayout.BaseOnTabSelectedListener tabSelectedListener;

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
        return R.layout.activity_rectification_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("专项检查详情");
        zxjcId = getIntent().getIntExtra("ID", 0);
        jcUserName = getIntent().getStringExtra("JCUSERNAME");
        zxjcName = getIntent().getStringExtra("ZXJCNAME");
        projectId = getIntent().getIntExtra("XMID", 0);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from another screen refreshes the header and
        // rebuilds the tabs.
        getData();
        super.onResume();
    }

    private void setupTabs() {
        // 移除旧的Fragment后重建Tab
        FragmentTransaction fx = getSupportFragmentManager().beginTransaction();
        // On a rebuild, commitNow removes the old fragments at once, before the new adapter is
        // attached. On the first call the list is empty and pagerAdapter is still null, and this
        // check keeps that null adapter from being touched.
        if (fragments.size() > 0) {
            for (Fragment f : fragments) {
                fx.remove(f);
            }
            fx.commitNow();
            fragments.clear();
            pagerAdapter.notifyDataSetChanged();


        }

        tabTitles = new String[]{"房屋建筑", "市政工程", "城市轨道交通"};

        fragments.clear();
        // The constructor arguments run 3, 2, 1 against the tab order, so the first tab receives
        // 3.
        RectificationDetailFragment f1 = new RectificationDetailFragment(3);
        fragments.add(f1);

        RectificationDetailFragment f2 = new RectificationDetailFragment(2);
        fragments.add(f2);

        RectificationDetailFragment f3 = new RectificationDetailFragment(1);
        fragments.add(f3);

        pagerAdapter = new FourDetailAdapter1(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps all three fragments alive while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views have to be
        // added after it. getTabAt(i) needs the adapter to supply at least three pages.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            addTabView(tabTitles, i);
        }
        // Each rebuild removes the previous listener first, so old listeners do not pile up and
        // recolor tabs twice.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.text);
                    textView.setTextColor(getResources().getColor(R.color.font_color_96cc93));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.text);
                    textView.setTextColor(getResources().getColor(R.color.font_color_66));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The first tab is selected without a selection callback, so its color is set here by
        // hand.
        highlightTab(0);
    }

    private void highlightTab(int i) {
        // This needs the tab to exist and to carry the custom view set in addTabView.
        TextView tvTitle = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.text);
        tvTitle.setTextColor(getResources().getColor(R.color.font_color_96cc93));
    }

    private void addTabView(String[] tabTitles, int i) {
        // The view is inflated without a parent and then set as the tab's custom view. The tab
        // listener colors it through R.id.text.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_four_module_layout, null);
        TextView tvTitle = view.findViewById(R.id.text);
        tvTitle.setText(tabTitles[i]);
        tabLayout.getTabAt(i).setCustomView(view);
    }

    public RectificationDetailBean getDetailBean() {
        // Returns null until a reply has been parsed. After that it returns the latest reply,
        // including one whose Success is false.
        if (detailBean != null) return detailBean;
        return null;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getZxjcName() {
        return zxjcName;
    }

    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("ZXJCID", zxjcId);
        MyLog.e(GsonUtils.toJson(params));
        ApiClient.getInstance(this).requestWithJson("api/SafePrjReview/GetZXJCDetails", GsonUtils.toJson(params), new ApiClient.ResponseCallback() {

            @Override
            public void failed(IOException exception) {
                MyLog.e(String.valueOf(exception));
                ToastUtils.showShort("网络错误，请稍后重试");
            }

            @Override
            public void success(String string) throws IOException {
                MyLog.e(string);
                // The reply is stored before Success is checked, so getDetailBean also returns an
                // unsuccessful reply.
                detailBean = GsonUtils.fromJson(string, RectificationDetailBean.class);
                if (detailBean.Success) {
                    // Every entry writes to the same views, so the last entry's name and number
                    // are the ones left on screen. xm_person and xm_zt come from the intent, not
                    // from the reply.
                    for (RectificationDetailBean.ListBean.TBZXJCINFOBean dataBean : detailBean.List.TBZXJCINFO) {
                        xm_name.setText(dataBean.XMNAME);
                        xm_num.setText(dataBean.XMNUM);
                        xm_person.setText(jcUserName);
                        xm_zt.setText(zxjcName);
                    }
                    // Runs after the header is filled, so the tabs are rebuilt on every successful
                    // load, including the one made on each resume.
                    setupTabs();

                }
            }
        });
    }
}
