/*
 * Second step of the online-registration path: shows a toolbar titled from the intent's "title"
 * extra and an online_add_btn that opens OnlineAddActivity. This activity finishes itself once it
 * starts that screen, so pressing Back there skips it. OnlineTwoActivity_ViewBinding binds the
 * views and routes button taps to onViewClicked.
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

public class OnlineTwoActivity extends BaseActivity implements ActionListener.ContractCallback {

    @BindView(R.id.online_add_btn)
    Button online_add_btn;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_two;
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
        // A null extra, when the caller omitted "title", leaves the toolbar text empty.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.online_add_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.online_add_btn:
                // The new screen receives the same fixed title whichever screen opened this one.
                intent.putExtra("title", "在线报名");
                intent.setClass(OnlineTwoActivity.this, OnlineAddActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack; without
                // it, Back from OnlineAddActivity would land here again.
                finish();

                break;

        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
