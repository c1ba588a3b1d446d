/*
 * Shows the contract detail layout with a fixed toolbar title, and a status bar with dark text
 * that fits the system windows.
 */
package com.pelretor.yun.activity.home;

import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class ContractDetailAct extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @Override
    protected int getLayoutId() {
        return R.layout.home_contract_detail_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("合同信息详情");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup, so these status bar settings apply to this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
}
