/*
 * Shows the ticket-printing screen, whose only runtime content is the toolbar title taken from the
 * launching intent's "title" extra. PrintTicketActivity_ViewBinding binds tooBarTitleTv before
 * initView writes to it. There are no click handlers or saved state.
 */
package com.pelretor.yun.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 打印流程
 */
public class PrintTicketActivity extends BaseActivity implements ActionListener.ContractCallback {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_ticket;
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
        // getStringExtra gives null when the caller sent no title, and the toolbar then shows no
        // text.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
