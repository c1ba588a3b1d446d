/*
 * Shows the grades_three_activity layout with dark status bar icons and content fitted to the
 * system windows. It binds no views and handles no clicks itself.
 */
package com.pelretor.yun.activity.work;

import android.os.Bundle;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class GradesThreeActivity extends BaseActivity implements ActionListener.ContractCallback {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grades_three_activity;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(true) draws the status bar icons dark. applySystemFits(true) lays the
        // content out below the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
