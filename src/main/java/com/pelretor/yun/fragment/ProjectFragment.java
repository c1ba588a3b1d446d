/*
 * Drives the project tab screen: it fills eight statistic text views, a short list of approval
 * records and a three-page tabbed pager. initView builds three ProjectZcfgFragment pages for
 * policy types 1, 2 and 3 behind a ZcfgAdapter, links the TabLayout to the ViewPager and recolours
 * tab titles as the selection changes. It then starts two requests that do not depend on each
 * other. getSpfbqkTop2 fetches at most two approval records and inflates a row for each into
 * spqkfbLL, or adds a retry view on failure. getDataTotal writes one statistics response into tv1
 * to tv8, and taps on six views open other activities.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.project.PoliciesRegulationAct;
import com.pelretor.yun.activity.project.ProjectGuideAct;
import com.pelretor.yun.activity.project.SpfbqkMoreAct;
import com.pelretor.yun.adapter.project.ZcfgAdapter;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.project.DataTotalModel;
import com.pelretor.yun.model.project.SpfbqkChildModel;
import com.pelretor.yun.model.project.SpfbqkModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The BindView fields are filled by ButterKnife from the layout that getLayoutId names, and
 * initView and both request callbacks dereference them, so they must be bound before initView
 * runs.
 */
public class ProjectFragment extends BaseImmersionFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.spqkfbLL)
    LinearLayout spqkfbLL;
    @BindView(R.id.wait_sp)
    AVLoadingIndicatorView wait_sp;

    /**
     * Created in initView; besides serving pages, its getCustomView supplies the tab header views
     * whose child with id tv is recoloured on selection.
     */
    ZcfgAdapter zcfgAdapter;
    /**
     * Cleared at the start of initView, so a second initView call replaces the three pages instead
     * of adding three more.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        // Above API 23 only dark status-bar text is requested, bound to this fragment; at API 23
        // and below the bar also gets a solid colour, and ImmersionBar is bound to the host
        // activity instead.
        if (Build.VERSION.SDK_INT > 23){
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }else {
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.f999999)
                    .init();
        }
    }

    /**
     * Each of the six ids maps to one target activity; the four project rows share ProjectGuideAct
     * and differ only in the guideType extra, which does not follow row order: xm02 sends 3 and
     * xm03 sends 2.
     */
    @OnClick({R.id.spqkfbTv, R.id.zcfgTv, R.id.xm01LL,R.id.xm02LL,R.id.xm03LL,R.id.xm04LL})
    public void onViewClicked(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.spqkfbTv:
                i.setClass(getActivity(), SpfbqkMoreAct.class);
                break;
            case R.id.zcfgTv:
                i.setClass(getActivity(), PoliciesRegulationAct.class);
                break;
            case R.id.xm01LL:
                i.setClass(getActivity(), ProjectGuideAct.class);
                i.putExtra("guideType", 1);
                break;
            case R.id.xm02LL:
                i.setClass(getActivity(), ProjectGuideAct.class);
                i.putExtra("guideType", 3);
                break;
            case R.id.xm03LL:
                i.setClass(getActivity(), ProjectGuideAct.class);
                i.putExtra("guideType", 2);
                break;
            case R.id.xm04LL:
                i.setClass(getActivity(), ProjectGuideAct.class);
                i.putExtra("guideType", 4);
                break;
        }
        startActivity(i);
    }

    @Override
    protected void initView() {
        super.initView();

        fragmentList.clear();
        // Page order fixes tab order and matches the titles array by index: tab 0 is policy type
        // 1, tab 1 is type 2, tab 2 is type 3.
        fragmentList.add(ProjectZcfgFragment.newInstance(1));
        fragmentList.add(ProjectZcfgFragment.newInstance(2));
        fragmentList.add(ProjectZcfgFragment.newInstance(3));
        String[] titles = {"信息公示", "区域评估", "告知承诺制"};

        zcfgAdapter = new ZcfgAdapter(getActivity(), getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(zcfgAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive from any position, so swiping back
        // to a page does not rebuild its view and rerun its loadData.
        viewPager.setOffscreenPageLimit(2);

        // Tabs exist only after setupWithViewPager, so custom views are set here; the bound 3
        // matches the page count, and getTabAt returns null for an index beyond it.
        for (int i = 0; i < 3; i++) {
            tabLayout.getTabAt(i).setCustomView(zcfgAdapter.getCustomView(i));
        }
        // The listener is attached only after this, so the initially selected tab 0 gets its
        // selected colour by hand.
        chooseFirst();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null here because the loop above gave every tab a custom
                // view.
                TextView titleTv = tab.getCustomView().findViewById(R.id.tv);
                titleTv.setTextColor(getResources().getColor(R.color.f3474C6));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleTv = tab.getCustomView().findViewById(R.id.tv);
                titleTv.setTextColor(getResources().getColor(R.color.f969597));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both requests start together; neither reads the other's result, so their callbacks can
        // be handled in either order.
        getSpfbqkTop2();
        getDataTotal();
    }

    /**
     * Posts an empty parameter map; the response carries eight counters, written into tv1 to tv8
     * as text.
     */
    private void getDataTotal() {
        HashMap<String, Object> map = new HashMap();
        HttpApi.getInstance(getActivity()).post("api/ZJApi/GetProjectStatisticsInfo", map, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e("GetProjectStatisticsInfo............" + response);
                try {
                    DataTotalModel model = GsonUtils.fromJson(response, DataTotalModel.class);
                    // When Data is null the counters keep whatever the layout shows; an
                    // unparseable response, or a null model that throws on model.Data, is only
                    // logged by the catch below.
                    if (model.Data != null) {
                        DataTotalModel.DataBean bean = model.Data;

                        // Prefixing an empty string turns each field, whatever its type, into its
                        // string form for setText; tv1 to tv4 take the bdn_ fields and tv5 to tv8
                        // the by_ fields.
                        tv1.setText("" + bean.bdn_xm_total);
                        tv2.setText("" + bean.bdn_xm_zb);
                        tv3.setText("" + bean.bdn_sx_total);
                        tv4.setText("" + bean.bdn_sx_bj);

                        tv5.setText("" + bean.by_xm_xz);
                        tv6.setText("" + bean.by_xm_zb);
                        tv7.setText("" + bean.by_sx_total);
                        tv8.setText("" + bean.by_sx_bj);
                    }
                } catch (Exception e) {
                    MyLog.e("GetProjectStatisticsInfo " + e.getMessage());
                }
            }

            @Override
            public void failed(IOException e) {
                // On failure only a log line is written, and the counters stay as they were.
                MyLog.e("eeeeeeee:" + e.getMessage());
            }
        });
    }

    /**
     * Requests page 1 with page size 2 and an empty keyword, so at most two records come back; the
     * spinner is shown on every call, retries included, and each outcome path hides it again.
     */
    private void getSpfbqkTop2() {
        wait_sp.show();
        HashMap<String, Object> map = new HashMap();
        map.put("keyWords", "");
        map.put("pageIndex", 1);
        map.put("pageSize", 2);
        HttpApi.getInstance(getActivity()).get("api/ThreeApi/HGApi/GetApprovalPublicList", map, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                try {
                    // The spinner is hidden before parsing, so it goes away even if parsing
                    // throws; the catch then calls failed, which hides it a second time with no
                    // further effect.
                    wait_sp.hide();
                    wait_sp.setVisibility(View.GONE);
                    SpfbqkModel model = GsonUtils.fromJson(response, SpfbqkModel.class);
                    // A null List here throws and is caught below, which logs it and shows the
                    // retry view.
                    if (model.Data != null && model.Data.List.size() > 0) {
                        for (int i = 0; i < model.Data.List.size(); i++) {
                            SpfbqkChildModel childItem = model.Data.List.get(i);
                            // Inflated without a parent; spqkfbLL becomes its parent only at
                            // addView below.
                            View childView = LayoutInflater.from(getContext()).inflate(R.layout.xm_spqkfb_item, null);
                            LinearLayout parentItemLL = childView.findViewById(R.id.parentItemLL);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                            // Both branches set the same top margin of -10dp, converted to pixels
                            // by Utils.dip2px, so every row, the first included, is shifted up by
                            // the same amount.
                            if (i != 0) {
                                params.topMargin = Utils.dip2px(getActivity(), -10);
                            } else {
                                params.topMargin = Utils.dip2px(getActivity(), -10);
                            }
                            parentItemLL.setLayoutParams(params);

                            // Each of the five text views shows one field of the record: PrjName,
                            // KeyNumGather, PhaseName, RefreshTime and OpState, in that order.
                            TextView titleTv = childView.findViewById(R.id.titleTv);
                            titleTv.setText(childItem.PrjName);

                            TextView bndhTv = childView.findViewById(R.id.bndhTv);
                            bndhTv.setText(childItem.KeyNumGather);

                            TextView sjmcTv = childView.findViewById(R.id.sjmcTv);
                            sjmcTv.setText(childItem.PhaseName);

                            TextView slrqTv = childView.findViewById(R.id.slrqTv);
                            slrqTv.setText(childItem.RefreshTime);

                            TextView bjztTv = childView.findViewById(R.id.bjztTv);
                            bjztTv.setText(childItem.OpState);

                            // Rows are only ever appended; a retry view from an earlier failure
                            // is removed when it is tapped, before the new request.
                            spqkfbLL.addView(childView);
                        }
                    } else {
                        // Missing or empty Data hides the spinner and shows a short toast, adding
                        // neither rows nor a retry view.
                        wait_sp.hide();
                        wait_sp.setVisibility(View.GONE);
                        ToastUtils.showShort("无数据");
                    }
                } catch (Exception e) {
                    Log.e("frost", "Exception: " + e.getMessage());
                    // Any exception while parsing or building rows is wrapped and routed to
                    // failed, so the retry view appears; rows added before the exception remain in
                    // spqkfbLL.
                    failed(new IOException(e));
                }
            }

            @Override
            public void failed(IOException e) {
                // Wrapped in its own try, so an exception while building the retry view is only
                // logged.
                try {
                    MyLog.e("eeeeeeee:" + e.getMessage());
                    wait_sp.hide();
                    wait_sp.setVisibility(View.GONE);

                    // Held in a final local so the click listener can remove exactly this view
                    // from spqkfbLL.
                    final View noData = LayoutInflater.from(getContext()).inflate(R.layout.me_connect_time_view, null);
                    noData.findViewById(R.id.reGetDataLL).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The view is removed before the request is sent again, so a second
                            // failure replaces it with a fresh retry view instead of stacking two.
                            spqkfbLL.removeView(noData);
                            getSpfbqkTop2();
                        }
                    });
                    spqkfbLL.addView(noData);
                } catch (Exception e1) {
                    Log.e("frost", "Exception: " + e1.getMessage());
                }
            }
        });
    }

    private void chooseFirst() {
        // Relies on initView having given tab 0 a custom view; it applies the same colour that
        // onTabSelected uses.
        TextView titleTv = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        titleTv.setTextColor(getResources().getColor(R.color.f3474C6));
    }
}
