/*
 * Sets a fixed title and layout for the password-reset result. Tapping commitTv starts
 * LoginActivity and then calls finish(), so pressing Back on the login screen does not reopen this
 * one.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Result screen of the forgot-password flow. Its single button leads to LoginActivity.
 */
public class ForgetResultAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView   tooBarTitleTv;

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("结果");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_forget_result_act;
    }

    @OnClick({R.id.commitTv})
    public void onViewClicked(View view) {
        // The intent is created before the switch, so it exists even if the switch matches no id.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.commitTv: // 提交
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);

                finish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true). applySystemFits(true).init();
    }


}
