/*
 * Runs on the UI thread after an upload reply has yielded a server url. The callback's
 * ImageViewModel takes the local file path and is added to undertakingImages, and the url goes
 * into the group's UNDERTAKINGPHOTOS, which is created if null. Appending to both lists together
 * keeps grid position p paired with list index p-1, which the long-press delete relies on.
 */
package com.pelretor.yun.fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.model.me.safe.ZXJCInfoSubmitDto;
import com.pelretor.yun.utils.MyLog;

import java.util.ArrayList;

class AddUndertakingPhotoRunnable implements Runnable {
    final UploadCallback callback;
    final ZXJCInfoSubmitDto.GroupInfoBean bean;
    final String path;

    AddUndertakingPhotoRunnable(UploadCallback callback, ZXJCInfoSubmitDto.GroupInfoBean bean, String path) {
        this.callback = callback;
        this.bean = bean;
        this.path = path;
    }

    @Override
    public void run() {
        callback.model.path = callback.listener.path;
        callback.listener.fragment.undertakingImages.add(callback.model);
        if (bean.UNDERTAKINGPHOTOS == null) {
            bean.UNDERTAKINGPHOTOS = new ArrayList<>();
        }
        bean.UNDERTAKINGPHOTOS.add(path);
        // Logs the whole submission DTO as JSON after each photo is added.
        MyLog.e(GsonUtils.toJson(callback.listener.fragment.submitDto));
        callback.listener.fragment.undertakingAdapter.setList(callback.listener.fragment.undertakingImages);
        callback.listener.fragment.undertakingAdapter.notifyDataSetChanged();
    }
}
