/*
 * Runs on the UI thread after an upload reply has yielded a server url. The callback's
 * ImageViewModel takes the local file path and joins jbzImages, and the url is appended to the
 * group's JBZPHOTOS, which is created if null. Both are appended together, so grid position p
 * stays paired with list index p-1, and then the adapter is refreshed.
 */
package com.pelretor.yun.fragment;

import com.pelretor.yun.model.me.safe.ZXJCInfoSubmitDto;

import java.util.ArrayList;

class AddJbzPhotoRunnable implements Runnable {
    final UploadCallback callback;
    final ZXJCInfoSubmitDto.GroupInfoBean bean;
    final String path;

    AddJbzPhotoRunnable(UploadCallback callback, ZXJCInfoSubmitDto.GroupInfoBean bean, String path) {
        this.callback = callback;
        this.bean = bean;
        this.path = path;
    }

    @Override
    public void run() {
        callback.model.path = callback.listener.path;
        callback.listener.fragment.jbzImages.add(callback.model);
        if (bean.JBZPHOTOS == null) {
            bean.JBZPHOTOS = new ArrayList<>();
        }
        bean.JBZPHOTOS.add(path);
        callback.listener.fragment.jbzAdapter.setList(callback.listener.fragment.jbzImages);
        callback.listener.fragment.jbzAdapter.notifyDataSetChanged();
    }
}
