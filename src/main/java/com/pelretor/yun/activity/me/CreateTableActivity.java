/*
 * Confirmation screen for generating an authorization table: its confirm button posts a
 * MessageBean("1") on the default EventBus, opens MainActivity and finishes this screen.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.MessageBean;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class CreateTableActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("生成授权表格");
    }

    @OnClick(R.id.create_table_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_table_ok:
                // Posted before MainActivity starts; a plain post reaches only subscribers
                // registered at that moment, not ones that register later.
                EventBus.getDefault().post(new MessageBean("1"));
                startActivity(new Intent(CreateTableActivity.this, MainActivity.class));
                // Finishing removes this screen, so pressing back from MainActivity does not
                // return to it.
                finish();
                break;
        }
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
    protected int getLayoutId() {
        return R.layout.activity_create_table;
    }
}
