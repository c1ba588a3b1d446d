/*
 * Methods the page's JavaScript can call: show a toast, finish the hosting activity, or report an
 * expired login and leave through Utils.exitLogin. goBack and exit cast the stored Context to
 * Activity, so it must be built with an Activity.
 */
package com.dorlelix.activity;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.utils.Utils;

public class JavaScriptInterface {
    private Context mContext;

    public JavaScriptInterface(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void goBack() {
        // 关闭当前 Activity
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void exit() {
        ToastUtils.showShort("登录过期，请重新登录");
        Utils.exitLogin((Activity) mContext, "0");
    }
}
