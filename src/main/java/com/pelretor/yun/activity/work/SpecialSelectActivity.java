/*
 * Shows a screen whose toolbar title is taken from the launching intent's "title" extra and whose
 * one search button opens SpecialChangeSelectActivity. SpecialSelectActivity_ViewBinding fills
 * tooBarTitleTv and btn_search and routes button clicks to onViewClicked. Those fields must
 * already be bound when initView runs, because initView writes to tooBarTitleTv.
 */
package com.pelretor.yun.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class SpecialSelectActivity extends BaseActivity implements ActionListener.ContractCallback {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.btn_search)
    Button btn_search;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private String title;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // When the caller put no "title" extra, getStringExtra returns null and setText leaves the
        // toolbar title empty.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.btn_search})
    public void onViewClicked(View view) {
        // The next screen gets its own fixed title under the same "title" key that initView here
        // reads, so that screen can label itself the same way.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_search:
                intent.putExtra("title", "证书变更申报");
                intent.setClass(this, SpecialChangeSelectActivity.class);
                startActivity(intent);
                break;


        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tooBarTitleTv and btn_search, or binding fails before initView.
        return R.layout.activity_work_special_select;
    }

}
