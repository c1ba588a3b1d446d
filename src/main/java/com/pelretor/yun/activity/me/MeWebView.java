package com.pelretor.yun.activity.me;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.request.HttpApi;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows the page named by the "fileName" extra ("userxieyi" the user agreement, "xieyi" the
 * privacy policy) under the "title" extra. The pages are served at Upload/<fileName>.html under
 * the server_base_url setting.
 */
public class MeWebView extends BaseActivity {

    TextView tooBarTitleTv;
    WebView meWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_webview;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv = findViewById(R.id.tooBarTitleTv);
        meWebView = findViewById(R.id.meWebView);
        tooBarTitleTv.setText(getIntent().getStringExtra("title"));
        // Links open in this view instead of an outside browser.
        meWebView.setWebViewClient(new WebViewClient());
        meWebView.loadUrl(HttpApi.baseUrl + "Upload/" + getIntent().getStringExtra("fileName") + ".html");
    }
}
