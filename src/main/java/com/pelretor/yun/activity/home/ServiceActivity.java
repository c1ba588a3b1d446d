/*
 * Customer-service screen that only sets its layout, its toolbar title and dark status-bar icons.
 */
package com.pelretor.yun.activity.home;

import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    protected void initView() {
        super.initView();
        // Title text meaning customer service.
        tooBarTitleTv.setText("客服");

    }
}
