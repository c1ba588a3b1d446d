/*
 * Shows a web page whose address arrives in the intent extra load_uri, and exposes
 * JavaScriptInterface to the page under the name AndroidInterface. A WebViewClient shows a toast
 * when loading starts, finishes or fails. With a missing or empty address nothing is loaded and a
 * toast reports it.
 */
package com.dorlelix.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class CustomWebViewActivity extends BaseActivity {
    @BindView(R.id.main_webView)
    @SuppressLint("NonConstantResourceId")
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从 Intent 中获取传递的 URI
        String uri = getIntent().getStringExtra("load_uri");
        // 创建 JavaScriptInterface 实例
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this);
        // 注册 JavaScript 接口并设置 WebViewClient
        webView.addJavascriptInterface(javaScriptInterface, "AndroidInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 页面开始加载时的处理
                ToastUtils.showLong("页面开始加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成时的处理
                ToastUtils.showLong("页面加载完成");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 页面加载错误时的处理
                ToastUtils.showLong("页面加载错误");
            }
        });
        // 检查 URI 是否为空
        if (!StringUtils.isEmpty(uri)) {
            // 加载指定的 URI
            webView.loadUrl(uri);
            // 配置 WebView 的设置
            WebSettings webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
            webSettings.setJavaScriptEnabled(true); // 启用 JavaScript
            webSettings.setAllowFileAccess(false); // 禁止文件访问
            webSettings.setAllowContentAccess(false); // 禁止内容访问
            webSettings.setAllowFileAccessFromFileURLs(false); // 禁止从文件 URL 访问文件
            webSettings.setAllowUniversalAccessFromFileURLs(false); // 禁止从文件 URL 跨源访问
            webSettings.setMediaPlaybackRequiresUserGesture(false); // 允许自动播放媒体
            webSettings.setUseWideViewPort(true); // 使用宽视图模式
            webSettings.setLoadWithOverviewMode(true); // 加载时进行缩放
            webSettings.setAllowFileAccess(true);
            // DOM storage lets the page use localStorage and sessionStorage.
            webSettings.setDomStorageEnabled(true);
        } else ToastUtils.showShort("加载地址为空");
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
        return R.layout.activity_web_view;
    }
}
