/*
 * Runs on the UI thread after an upload reply has yielded a server url. The callback's
 * ImageViewModel gets the local file path and joins xmcqImages, and the url is appended to
 * XMCQJLZPHOTOS, which is created if null. Because both lists grow together, grid position p maps
 * to list index p-1, and the adapter is then rebound.
 */
package com.pelretor.yun.fragment;

import com.pelretor.yun.model.me.safe.ZXJCInfoSubmitDto;

import java.util.ArrayList;

class AddXmcqPhotoRunnable implements Runnable {
    final UploadCallback callback;
    final ZXJCInfoSubmitDto.GroupInfoBean bean;
    final String path;

    AddXmcqPhotoRunnable(UploadCallback callback, ZXJCInfoSubmitDto.GroupInfoBean bean, String path) {
        this.callback = callback;
        this.bean = bean;
        this.path = path;
    }

    @Override
    public void run() {
        callback.model.path = callback.listener.path;
        callback.listener.fragment.xmcqImages.add(callback.model);
        if (bean.XMCQJLZPHOTOS == null) {
            bean.XMCQJLZPHOTOS = new ArrayList<>();
        }
        bean.XMCQJLZPHOTOS.add(path);
        callback.listener.fragment.xmcqAdapter.setList(callback.listener.fragment.xmcqImages);
        callback.listener.fragment.xmcqAdapter.notifyDataSetChanged();
    }
}
