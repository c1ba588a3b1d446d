/*
 * Sets up a zoomable WebView from the intent extras in initView and loads the given address in it.
 */
package com.pelretor.yun.activity.home;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;

/**
 * Shows the satellite image at the "url" extra, zoomable, titled with its image number (the "no"
 * extra).
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_image;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        TextView title = findViewById(R.id.tooBarTitleTv);
        // A missing "no" extra shows as the text null after the prefix, since string concatenation
        // turns null into "null".
        title.setText("影像编号：" + getIntent().getStringExtra("no"));
        WebView webView = findViewById(R.id.mWebView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport with overview mode lays the page out at its own width, then zooms out so
        // the whole image fits the screen at first.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps followed links inside this view rather than handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
