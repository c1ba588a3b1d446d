/*
 * Shows the real-person check's result page: BaseActivity inflates activity_real_result, initView
 * sets the title bar's text, and initImmersionBar switches the status bar to dark icons with
 * system-window fitting.
 */
package com.webank.ocr;

import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The page of the real-person (face) check's result, under its title bar.
 */
public class RealResultActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("实人认证");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_result;
    }
}
