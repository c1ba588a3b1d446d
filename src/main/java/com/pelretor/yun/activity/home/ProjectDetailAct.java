/*
 * Builds a construction drawing review detail screen: a fixed title and four stacked, identical
 * copies of the item layout in cyryLL, with no data bound to them.
 */
package com.pelretor.yun.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 施工图审查详情
 */
public class ProjectDetailAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @BindView(R.id.cyryLL)
    LinearLayout cyryLL;

    @Override
    protected int getLayoutId() {
        return R.layout.home_project_detail_act;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("施工图审查详情");
        for (int i = 0; i < 4; i++) {
            // With a null parent, the item's root layout attributes are not applied when it is
            // added below.
            View root = LayoutInflater.from(this).inflate(R.layout.home_project_detail_item, null);
            LinearLayout parentItemLL = (LinearLayout) root.findViewById(R.id.parentItemLL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Copies after the first get a top margin of -15dp in pixels, pulling each 15dp up
            // over the previous one, while the first copy's margin is 0. The loop count is fixed
            // at 4.
            if(i != 0 ){
                lp.topMargin = Utils.dip2px(this,-15f);
            } else {
                lp.topMargin = Utils.dip2px(this,0f);
            }
            parentItemLL.setLayoutParams(lp);
            cyryLL.addView(root);
        }
    }
}
