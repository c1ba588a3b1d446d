/*
 * Shows a screen whose toolbar title comes from the launching intent's "title" extra and whose
 * history_save button opens HistryDetailsActivity with a fixed details title.
 * Work_Special_Hisitry_ViewBinding fills tooBarTitleTv and history_save and routes clicks to
 * onViewClicked. Those fields must be bound before initView, because initView writes to
 * tooBarTitleTv.
 */
package com.pelretor.yun.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.listener.ActionListener;
import com.gyf.immersionbar.ImmersionBar;

public class Work_Special_Hisitry extends BaseActivity implements ActionListener.ContractCallback {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.history_save)
    Button history_save;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private String title;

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
        // With no "title" extra in the intent, getStringExtra returns null and the toolbar shows
        // an empty title.
        title = getIntent().getStringExtra("title");
        tooBarTitleTv.setText(title);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.history_save})
    public void onViewClicked(View view) {
        // The details screen reads its label from the same "title" key that this screen reads for
        // its own toolbar.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.history_save:
                intent.putExtra("title", "特种作业人员详情");
                intent.setClass(this, HistryDetailsActivity.class);
                startActivity(intent);
                break;


        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide tooBarTitleTv and history_save, or binding fails.
        return R.layout.work_special_hisitry;
    }

}
