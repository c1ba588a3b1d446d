/*
 * Shows the electronic-certificate screen, with the toolbar title taken from the intent's "title"
 * extra and a history_save button. That button opens ElectronicDetailsActivity titled "电子证书详情"
 * (electronic certificate details). SpecialElectronicActivity_ViewBinding binds the two views and
 * sends button taps to onViewClicked. This screen stays open beneath the details screen.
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

/**
 *
 * 电子证书
 */
public class SpecialElectronicActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.history_save)
    Button history_save;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_electronic;
    }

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
        // A missing extra leaves title null and the toolbar text empty.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({ R.id.history_save })
    public void onViewClicked(View view) {
        // Built on every tap; only the history_save case fills and starts it.
        Intent intent = new Intent();
        switch (view.getId()) {


            case R.id.history_save://电子证书详情
                intent.putExtra("title", "电子证书详情");
                intent.setClass(SpecialElectronicActivity.this, ElectronicDetailsActivity.class);
                // No finish call follows, so Back from the details screen returns here.
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
