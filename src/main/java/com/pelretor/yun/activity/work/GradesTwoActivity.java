/*
 * Shows a screen whose toolbar title is taken from the launching intent's "title" extra and whose
 * only action, the add button, opens OnlineTwoActivity with the title "在线报名" (online
 * registration). ButterKnife fills the annotated view fields and sends add-button taps to
 * onViewClicked. initView writes to tooBarTitleTv, so it relies on those fields already being
 * bound.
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

public class GradesTwoActivity extends BaseActivity implements ActionListener.ContractCallback {

    @BindView(R.id.add_btn)
    Button add_btn;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grades_two;
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar icons and system-window fitting are applied after the base class's own
        // bar setup, so these settings are the last ones set.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
    @Override
    protected void initView() {
        super.initView();
        // A missing "title" extra yields null, which the TextView shows as an empty title.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.add_btn})
    public void onViewClicked(View view) {
        // Each tap builds a new Intent, and this screen stays on the back stack beneath
        // OnlineTwoActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_btn:
                intent.putExtra("title", "在线报名");
                intent.setClass(GradesTwoActivity.this, OnlineTwoActivity.class);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
