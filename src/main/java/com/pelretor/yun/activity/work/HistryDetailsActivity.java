/*
 * Shows a details screen whose only dynamic content is the toolbar title, taken from the launching
 * intent's "title" extra. HistryDetailsActivity_ViewBinding looks up tooBarTitleTv, and that
 * lookup must happen before initView writes the title. There are no click handlers or other state.
 */
package com.pelretor.yun.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class HistryDetailsActivity extends BaseActivity implements ActionListener.ContractCallback {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_histry_details;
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
        // If the caller sent no "title" extra, getStringExtra returns null and the toolbar title
        // stays empty.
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
