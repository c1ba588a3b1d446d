/*
 * Shows an empty-result screen whose toolbar title comes from the "data" Intent extra.
 */
package com.pelretor.yun.activity.home;

import com.pelretor.yun.R;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class NoDataActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }
    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("data");
        // A missing or empty extra falls back to the default title, so callers that pass nothing
        // still get a heading.
        if (TextUtils.isEmpty(title)){
            tooBarTitleTv.setText("证书查询");
        }else {
            tooBarTitleTv.setText(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_data;
    }
}
