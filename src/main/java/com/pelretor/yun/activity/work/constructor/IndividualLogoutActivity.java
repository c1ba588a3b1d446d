/*
 * Shows a screen with a fixed toolbar title and nothing else to interact with.
 * IndividualLogoutActivity_ViewBinding must fill tooBarTitleTv before initView writes the title.
 */
package com.pelretor.yun.activity.work.constructor;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class IndividualLogoutActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;


    @Override
    protected int getLayoutId() {
        return R.layout.individual_logout_layout;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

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
        // The title is fixed, unlike the screens above, which take theirs from the launching
        // intent.
        tooBarTitleTv.setText("二级建造师个人注销申报");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
