/*
 * Shows a screen with two choices, each of which starts a different activity: the licence entry
 * opens FourKuMainAct2 and the electronic certificate entry opens ElectronicCertificateActivity.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class SelectWayActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.query_license)
    TextView query_license;
    @BindView(R.id.query_electronic_certificate)
    TextView query_electronic_certificate;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status bar icons and system window fits after the base class has done its
        // own status bar setup.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home2_select1;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("查询类型");
    }


    /**
     * Both views share this one handler. The clicked view's id picks the class set on a single
     * Intent, and startActivity is then called on that Intent.
     */
    @OnClick({R.id.query_license, R.id.query_electronic_certificate})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.query_license:
                intent.setClass(this, FourKuMainAct2.class);
                break;
            case R.id.query_electronic_certificate:
                intent.setClass(this, ElectronicCertificateActivity.class);
                break;
        }
        startActivity(intent);
    }
}
