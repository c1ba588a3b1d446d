/*
 * Static detail screen that only sets its layout, its status bar style and a fixed toolbar title.
 */
package com.pelretor.yun.activity.home;

import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 竣工验收备案详情
 */
public class OverDetailAct extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.home_over_detail_act;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar text and applies system window fits, as the other screens here
        // do.
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("竣工验收备案详情");
    }
}
