/*
 * Shows a toolbar titled from the intent's "title" extra and an online_add_btn that opens
 * OnlineTwoActivity titled "在线报名". OnlineActivity_ViewBinding fills both view fields and forwards
 * the button's taps to onViewClicked. The switch in onViewClicked picks the action from the tapped
 * view's id. It has exactly one case because online_add_btn is the only id registered for clicks.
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

public class OnlineActivity extends BaseActivity implements ActionListener.ContractCallback {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.online_add_btn)
    Button online_add_btn;
    /**
     * Stored only so initView can copy it into the toolbar; nothing else reads it.
     */
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_online;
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
        // An absent extra gives null here, which leaves the toolbar title blank.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.online_add_btn})
    public void onViewClicked(View view) {
        // The new Intent carries the title that OnlineTwoActivity reads in its own initView. This
        // activity is not finished, so Back returns to it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.online_add_btn:
                intent.putExtra("title", "在线报名");
                intent.setClass(OnlineActivity.this, OnlineTwoActivity.class);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
