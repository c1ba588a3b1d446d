/*
 * Shows the certificate image whose URL Query7Activity passes as the "data" extra, loading it with
 * Glide into iv_query7.
 */
package com.pelretor.yun.activity.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class Query7ContentActivity extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.iv_query7)
    ImageView iv_query7;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("证书详情");
        String data = getIntent().getStringExtra("data");
        // With an empty or missing extra, nothing is loaded and the image view keeps its layout
        // default.
        if (!TextUtils.isEmpty(data)){

            Glide.with(this).load(data).into(iv_query7);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query7_content;
    }
}
