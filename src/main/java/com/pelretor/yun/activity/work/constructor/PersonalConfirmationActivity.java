/*
 * Shows the activity_personal_confirmation screen, whose only bound view is the toolbar title,
 * filled with a fixed title in initView. PersonalConfirmationActivity_ViewBinding assigns
 * tooBarTitleTv. That must happen before initView, since initView calls setText on the field
 * without a null check.
 */
package com.pelretor.yun.activity.work.constructor;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class PersonalConfirmationActivity extends BaseActivity implements ActionListener.ContractCallback {
    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_confirmation;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text and icons and system window fits are set here, after the base setup
        // runs.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("二级建造师企业注销个人确定");
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
