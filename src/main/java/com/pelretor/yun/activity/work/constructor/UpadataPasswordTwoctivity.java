/*
 * Shows the activity_upadata_password_two screen, whose only bound view is the toolbar title.
 * initView sets it to the same fixed title that UpdataPasswordActivity uses.
 * UpadataPasswordTwoctivity_ViewBinding supplies tooBarTitleTv, and initView needs it set already
 * because it writes to the field unchecked.
 */
package com.pelretor.yun.activity.work.constructor;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class UpadataPasswordTwoctivity extends BaseActivity implements ActionListener.ContractCallback {
    @BindView(R.id.too_bar_title_tv)
    TextView tooBarTitleTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upadata_password_two;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup. It sets dark status bar text and icons and applies system
        // window fits.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("密码修改");
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
