/*
 * Placeholder screen whose toolbar title is taken from the Intent extra keyed by underdevelopment.
 */
package com.pelretor.yun.activity.home;

import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class OpenIngAct extends BaseActivity {
    /**
     * Extra key that callers use to pass the title; its value is the same word.
     */
    public static String underdevelopment = "underdevelopment";
    String pageType = "";

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @Override
    protected int getLayoutId() {
        return R.layout.open_ing;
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
        pageType = getIntent().getStringExtra(underdevelopment);
        // A missing or empty extra falls back to the fixed default title. null is checked first,
        // so isEmpty is never called on null.
        if (null != pageType && !pageType.isEmpty()) {
            tooBarTitleTv.setText(pageType);
        }else{
            tooBarTitleTv.setText("工程建设云");
        }
    }
}
