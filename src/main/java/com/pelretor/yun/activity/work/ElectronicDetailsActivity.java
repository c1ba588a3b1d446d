/*
 * Details screen that sets its status-bar style and shows the "title" extra from the launching
 * Intent in its toolbar; it has no click handling.
 */
package com.pelretor.yun.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class ElectronicDetailsActivity extends BaseActivity implements ActionListener.ContractCallback {


    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;

    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_electronic_details;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Dark status-bar icons, with system-window fitting so content sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();

        // Null when the launcher sent no title; setText then shows an empty toolbar.
        title = this.getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
