/*
 * Runs on the UI thread after a notice photo upload succeeds. It records the returned url in the
 * submit form and shows the photo as a new tile in the activity's notice grid.
 */
package com.pelretor.yun.activity.me.safe;

import java.util.ArrayList;

class AddNoticePhotoRunnable implements Runnable {
    final UploadCallback uploadCallback;
    final String url;

    AddNoticePhotoRunnable(UploadCallback uploadCallback, String url) {
        this.uploadCallback = uploadCallback;
        this.url = url;
    }

    @Override
    public void run() {
        // The tile previews the local file as it was before compression, while the form keeps only
        // the server url.
        uploadCallback.model.path = uploadCallback.compressUploadListener.path;
        // The tile and the url are appended in the same call, so each uploaded tile at index i
        // matches JCNoticesPhotos index i-1, after the add tile at index 0.
        uploadCallback.compressUploadListener.activity.noticePhotos.add(uploadCallback.model);
        if (uploadCallback.compressUploadListener.activity.submitDto.JCNoticesPhotos == null) {
            uploadCallback.compressUploadListener.activity.submitDto.JCNoticesPhotos = new ArrayList<>();
        }
        uploadCallback.compressUploadListener.activity.submitDto.JCNoticesPhotos.add(url);
        uploadCallback.compressUploadListener.activity.noticePhotoAdapter.setList(uploadCallback.compressUploadListener.activity.noticePhotos);
        uploadCallback.compressUploadListener.activity.noticePhotoAdapter.notifyDataSetChanged();
    }
}
