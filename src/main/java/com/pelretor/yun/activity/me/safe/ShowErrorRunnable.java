package com.pelretor.yun.activity.me.safe;

import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

/**
 * Posted to the UI thread by UploadCallback when an upload fails or its reply has no url. It shows
 * the exception's message as a toast and changes no list.
 */
class ShowErrorRunnable implements Runnable {
    final UploadCallback uploadCallback;
    final IOException e;

    ShowErrorRunnable(UploadCallback uploadCallback, IOException e) {
        this.uploadCallback = uploadCallback;
        this.e = e;
    }

    @Override
    public void run() {
        ToastUtils.showShort(e.getMessage());
    }
}
