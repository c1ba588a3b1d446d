package com.pelretor.yun.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;

/**
 * Shows the web page of the "url" extra under the "title" extra (the external system's permission
 * request page).
 */
public class WykContentActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wyk_content;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
