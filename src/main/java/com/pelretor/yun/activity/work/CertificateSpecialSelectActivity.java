/*
 * Shows a title taken from the launching Intent and offers one search button that leads to
 * CertificateSelectActivity. initView copies the "title" extra into the toolbar. onViewClicked is
 * reached through the bound click listener; it starts the select screen with a fixed cancellation
 * title and finishes this one.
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

public class CertificateSpecialSelectActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;

    @BindView(R.id.btn_search)
    Button btn_search;

    /**
     * Holds the "title" extra; it is null when the launcher sent none, which leaves the toolbar
     * blank.
     */
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_certificate_special_select;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar icons, with system-window fitting so the layout starts below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        title = this.getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        Intent intent=new Intent();

        // Only btn_search is bound to this handler, so the switch has a single branch.
        switch (view.getId()) {
            case R.id.btn_search:
                // The title passed on is fixed rather than this screen's own title, so the select
                // screen gets the cancellation heading whatever this screen was opened with.
                intent.putExtra("title","证书注销申报");
                intent.setClass(CertificateSpecialSelectActivity.this, CertificateSelectActivity.class);
                startActivity(intent);
                // finish() drops this screen from the back stack, so back from
                // CertificateSelectActivity skips it.
                finish();
                break;
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
