/*
 * Shows a five-tab guide for one item, identified by the "PARENTID" intent extra. initView sets
 * the title, turns off the swipe-back gesture and calls getData. getData posts the id as JSON and
 * parses the reply. Its success callback builds the five fragments from the reply, hands them to
 * ZZGuideAdapter on the ViewPager and links the TabLayout. It then gives every tab its custom view
 * and sets the selected tab's text to the highlight colour and other tabs to grey. On failure
 * nothing is built; the error is logged and a toast is shown.
 */
package com.pelretor.yun.activity.qualifications;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.qualifications.ZZGuideAdapter;
import com.pelretor.yun.fragment.GuideFragment01;
import com.pelretor.yun.fragment.GuideFragment02;
import com.pelretor.yun.fragment.GuideFragment03;
import com.pelretor.yun.fragment.GuideFragment04;
import com.pelretor.yun.fragment.GuideFragment05;
import com.pelretor.yun.model.home.GuideBaseModel;
import com.pelretor.yun.model.project.GuideModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideAct extends BaseActivity {
    @BindView(R.id.hs)
    HorizontalScrollView hs;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    ZZGuideAdapter adapter;
    /**
     * Filled once, in the success callback; the order of the adds is the order of the tabs.
     */
    List<Fragment> fragmentList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.zz_guide_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("办事指南");
        getSwipeBackLayout().setEnableGesture(false);
        getData();
    }

    private void getData() {
        // Request body is a single-entry JSON object, e.g. {"PARENTID":"<extra value>"}.
        Map<String, String> map = new HashMap<>();
        map.put("PARENTID", getIntent().getStringExtra("PARENTID"));
        String pStr = GsonUtils.toJson(map);
        MyLog.e("pStr:" + pStr);
        HttpApi.getInstance(this).post("Base_AffairCloud/AffairCloud/GetAffairCloudDetail", pStr, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("res:" + res);
                GuideModel model = GsonUtils.fromJson(res, GuideBaseModel.class).Data;
                // affRemark may be absent, so both strings fall back to "" and the third and
                // fourth fragments never get a null string.
                String status = model.affRemark != null ? model.affRemark.HANDLESTEP : "";
                String book = model.affRemark != null ? model.affRemark.RESULTBOOK : "";

                fragmentList.add(new GuideFragment01(model.affRemark));
                fragmentList.add(new GuideFragment02(model.lstAppAterials));
                fragmentList.add(new GuideFragment03(status));
                // Splits the result list on commas, e.g. "A,B" gives ["A","B"], while the ""
                // fallback gives a one-element array holding an empty string.
                fragmentList.add(new GuideFragment04(book.split(",")));
                fragmentList.add(new GuideFragment05(model.lstAffaircloud, model.lstPlanchild));

                adapter = new ZZGuideAdapter(GuideAct.this, getSupportFragmentManager(), fragmentList);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                // The limit equals the page count (five), so every page stays alive and none is
                // rebuilt when the user swipes away and back.
                viewPager.setOffscreenPageLimit(fragmentList.size());//保证当前的fragment的ui不重置
                // Custom views must be set after setupWithViewPager, which builds one tab per
                // adapter page, so getTabAt(i) is non-null for each index here.
                for (int i = 0; i < fragmentList.size(); i++) {
                    tabLayout.getTabAt(i).setCustomView(adapter.getCustomView(i));
                }
                // The listener is attached only after tab 0 is already selected, so onTabSelected
                // never fires for it and its colour has to be set by hand.
                chooseFirst();
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setTextColor(getResources().getColor(R.color.f3474C6));

                        // The tab's window position decides the scroll: the strip jumps to it only
                        // when its x lies past screenWidth or is negative; otherwise the strip
                        // stays put.
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        int x = location[0];
                        int y = location[1];
                        if (x > 0 && x > screenWidth) {
                            hs.scrollTo(x, y);
                        }
                        if (x < 0) {
                            hs.scrollTo(x, y);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // Resets the old tab's text to grey so that only one tab is highlighted at
                        // a time.
                        View view = tab.getCustomView();
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setTextColor(getResources().getColor(R.color.f969597));
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            @Override
            public void failed(IOException e) {
                // On failure fragmentList stays empty and no tabs are built; the user only sees
                // the toast.
                MyLog.e("failed:" + e);
                ToastUtils.showShort("网络请求失败，请稍后重试");
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * Assumes tab 0 exists and already has its custom view, so it may only run after the
     * custom-view loop in the success callback.
     */
    private void chooseFirst() {
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView tv = view.findViewById(R.id.tv);
        tv.setTextColor(getResources().getColor(R.color.f3474C6));
    }
}
