/*
 * Shows an upload exception's message as a short toast; UploadCallback posts it through
 * runOnUiThread only while the fragment still has an activity.
 */
package com.pelretor.yun.fragment;

import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

class ShowUploadErrorRunnable implements Runnable {
    final UploadCallback uploadCallback;
    final IOException exception;
    ShowUploadErrorRunnable(UploadCallback uploadCallback, IOException e) {
        this.uploadCallback = uploadCallback;
        this.exception = e;
    }

    @Override
    public void run() {
        ToastUtils.showShort(exception.getMessage());
    }
}
