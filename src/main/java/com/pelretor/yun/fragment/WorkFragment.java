/*
 * Shows a static shortcut screen in which each tap starts exactly one activity. The six category
 * ids open AllThingAct with a thingType code, the sp ids open ProjectGuideAct with guideType 1,
 * and smz opens OpenIngAct with an underdevelopment label. initView sets the toolbar title and
 * hides the ll_qtyw section and its content.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.AllThingAct;
import com.pelretor.yun.activity.home.OpenIngAct;
import com.pelretor.yun.activity.project.ProjectGuideAct;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.gyf.immersionbar.ImmersionBar;

public class WorkFragment extends BaseImmersionFragment {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.xzjc)
    TextView xzjc;
    @BindView(R.id.xzcf)
    TextView xzcf;
    @BindView(R.id.xzjl)
    TextView xzjl;
    @BindView(R.id.xzxk)
    TextView xzxk;
    @BindView(R.id.qtxzql)
    TextView qtxzql;
    @BindView(R.id.ggfw)
    TextView ggfw;


    @OnClick({R.id.xzxk, R.id.xzjc, R.id.xzcf, R.id.xzjl, R.id.ggfw, R.id.qtxzql, R.id.smz, R.id.sp1, R.id.sp2, R.id.sp3, R.id.sp4, R.id.sp5, R.id.sp6})
    public void onViewClicked(View view) {
        // The intent defaults to AllThingAct, and cases that need another screen replace the
        // class. Because every bound id has a case, each tap starts one activity with its extras.
        Intent intent = new Intent();
        intent.setClass(getActivity(), AllThingAct.class);
        switch (view.getId()) {
            case R.id.sp1:
            case R.id.sp2:
            case R.id.sp3:
            case R.id.sp4:
            case R.id.sp5:
            case R.id.sp6:
                intent.setClass(getActivity(), ProjectGuideAct.class);
                intent.putExtra("guideType", 1);
                break;
            case R.id.xzxk://行政许可
                // thingType codes are two-digit strings. qtxzql sends "05" and ggfw sends "06", so
                // the case order does not follow the codes.
                intent.putExtra("thingType", "01");
                break;
            case R.id.xzcf://行政处罚
                intent.putExtra("thingType", "02");
                break;
            case R.id.xzjc://行政监察
                intent.putExtra("thingType", "03");
                break;
            case R.id.xzjl://行政奖励
                intent.putExtra("thingType", "04");
                break;
            case R.id.ggfw://公共服务
                intent.putExtra("thingType", "06");
                break;
            case R.id.qtxzql://其他行政权利
                intent.putExtra("thingType", "05");
                break;
            case R.id.smz:
                intent.putExtra("underdevelopment", "建筑工人实名制");
                intent.setClass(getActivity(), OpenIngAct.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }


    /**
     * Only delegates to the base class, as onResume below does.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Bound like the fields above even though declared after the methods, because ButterKnife
     * binds by annotation, not by position.
     */
    @BindView(R.id.ll_qtyw)
    LinearLayout ll_qtyw;
    @BindView(R.id.ll_qtyw_content)
    LinearLayout ll_qtyw_content;

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("办事大厅");
        //隐藏其他服务
        ll_qtyw.setVisibility(View.GONE);
        ll_qtyw_content.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
        // Same split as in QualificationsFragment: above API 23 only dark status-bar text is set,
        // and otherwise the activity's bar also gets f999999.
        if (Build.VERSION.SDK_INT > 23) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.f999999).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
