/*
 * Shows the details of one guide item, fetched from GetGuideInfo by the "id" and "PhaseType"
 * intent extras, with four content tabs under a collapsible header. initView clears fragmentList
 * and calls loadData. The success callback builds four BsznFragments and fills the header text
 * views. It then sets up ZcfgAdapter, the tab custom views and the color listener as the policies
 * screen does. The pager and tabs stay empty until a reply succeeds, and a failure changes nothing
 * on screen. onViewClicked switches the header between expanded and collapsed.
 */
package com.pelretor.yun.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.ZcfgAdapter;
import com.pelretor.yun.fragment.BsznFragment;
import com.pelretor.yun.model.project.GuideDetailModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 办事指南详情
 */

public class ProjectGuideDetailAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.openLL)
    LinearLayout openLL;
    @BindView(R.id.closeLL)
    LinearLayout closeLL;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.xmjdTv)
    TextView xmjdTv;
    @BindView(R.id.xmlxTv)
    TextView xmlxTv;
    @BindView(R.id.qtbmTv)
    TextView qtbmTv;
    @BindView(R.id.cnqxTv)
    TextView cnqxTv;
    @BindView(R.id.childLL)
    LinearLayout childLL;
    @BindView(R.id.outLL)
    LinearLayout outLL;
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

    /**
     * 加载数据
     */
    public void loadData() {
        HashMap<String, Object> mMap = new HashMap<>();
        // Both extras are read as int with default 0, so a missing extra is sent as 0.
        mMap.put("id", getIntent().getIntExtra("id", 0));
        mMap.put("PhaseType", getIntent().getIntExtra("PhaseType", 0));
        HttpApi.getInstance(this).get("api/ThreeApi/HGApi/GetGuideInfo", mMap, new HttpApi.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                // model.Data is read without a null check, so the reply must carry a Data object
                // for this callback to complete.
                GuideDetailModel model = GsonUtils.fromJson(result, GuideDetailModel.class);

                //滚动试图
                fragmentList.add(new BsznFragment(model.Data.Website + model.Data.FlowChartPatch, 0));
                // Pages 0, 2 and 3 get Website joined directly to a path, and page 1 gets the
                // guide text; the second argument is the page index, matching the title order
                // below.
                fragmentList.add(new BsznFragment(model.Data.GuideText, 1));
                fragmentList.add(new BsznFragment(model.Data.Website + model.Data.ApplicationFormPatch, 2));
                fragmentList.add(new BsznFragment(model.Data.Website + model.Data.DeclarationFormPatch, 3));
                GuideDetailModel.DataBeanDetail data = model.Data;
                titleTv.setText(data.IssueName);
                subTitleTv.setText(data.IssueDescription);
                xmjdTv.setText(data.IssueClass);
                xmlxTv.setText(data.IssueType);
                qtbmTv.setText(data.Department);
                // A CommitmentTime of 5 shows as "5个工作日", with the working-day unit appended.
                cnqxTv.setText(data.CommitmentTime + "个工作日");

                String[] strings = new String[]{"办理流程", "办事指南", "申请表单", "申报材料"};
                zcfgAdapter = new ZcfgAdapter(ProjectGuideDetailAct.this,
                        getSupportFragmentManager(), fragmentList, strings);

                viewPager.setAdapter(zcfgAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // With a limit of 2 and four pages, the page three away can be released: while on
                // page 0, page 3 may be destroyed and recreated on return.
                viewPager.setOffscreenPageLimit(2);

                //设置自定义视图
                for (int i = 0; i < 4; i++) {
                    // The bound 4 must equal the fragment count, because getTabAt returns null
                    // past the last tab.
                    tabLayout.getTabAt(i).setCustomView(zcfgAdapter.getCustomView(i));
                }
                // 一进来默认选中第一项
                chooseFirst();
                // Added after chooseFirst because tab 0 is already selected, so this listener
                // never fires for the initial selection.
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

            @Override
            public void failed(IOException error) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("项目办事指南");
        // Cleared before loading because the success callback only appends.
        fragmentList.clear();
        loadData();
    }

    private void chooseFirst() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView textView = tab.getCustomView().findViewById(R.id.tv);
        textView.setTextColor(getResources().getColor(R.color.f3474C6));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xm_guide_detail_act;
    }

    @OnClick({R.id.closeLL, R.id.openLL})
    public void onViewClicked(View view) {
        // Both branches change this LayoutParams object, which is applied once after the switch;
        // the cast needs outLL's parent to be a LinearLayout.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) outLL.getLayoutParams();
        switch (view.getId()) {
            case R.id.openLL:
                closeLL.setVisibility(View.VISIBLE);
                subTitleTv.setVisibility(View.VISIBLE);
                childLL.setVisibility(View.VISIBLE);
                openLL.setVisibility(View.GONE);

                // Expanded state: the title may wrap to two lines and outLL grows with its
                // content.
                titleTv.setMaxLines(2);
                mParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;


                break;
            case R.id.closeLL:
                closeLL.setVisibility(View.GONE);
                subTitleTv.setVisibility(View.GONE);
                childLL.setVisibility(View.GONE);
                openLL.setVisibility(View.VISIBLE);

                // Collapsed state: one title line, and outLL fixed at 100dp converted to pixels.
                titleTv.setMaxLines(1);
                mParams.height = Utils.dip2px(100.0F);
                break;
        }
        outLL.setLayoutParams(mParams);

    }
}
