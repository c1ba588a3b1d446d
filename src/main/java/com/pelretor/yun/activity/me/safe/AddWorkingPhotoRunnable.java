/*
 * Runs on the UI thread after a working-plan photo upload succeeds. It appends the returned url to
 * the form's WorkingPlanPhotos list and a tile for the local file to the working grid, then
 * redraws that grid.
 */
package com.pelretor.yun.activity.me.safe;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.utils.MyLog;

import java.util.ArrayList;

class AddWorkingPhotoRunnable implements Runnable {
    final UploadCallback uploadCallback;
    final String url;

    AddWorkingPhotoRunnable(UploadCallback uploadCallback, String url) {
        this.uploadCallback = uploadCallback;
        this.url = url;
    }

    @Override
    public void run() {
        // The preview path is the original file handed to compressAndUpload, not the compressed
        // copy that was sent.
        uploadCallback.model.path = uploadCallback.compressUploadListener.path;
        uploadCallback.compressUploadListener.activity.workingPhotos.add(uploadCallback.model);
        // The form's list stays null until the first photo arrives. Each tile at index i pairs
        // with url index i-1, because index 0 of workingPhotos holds the add tile.
        if (uploadCallback.compressUploadListener.activity.submitDto.WorkingPlanPhotos == null) {
            uploadCallback.compressUploadListener.activity.submitDto.WorkingPlanPhotos = new ArrayList<>();
        }
        uploadCallback.compressUploadListener.activity.submitDto.WorkingPlanPhotos.add(url);
        // Logs the whole form as JSON after each addition.
        MyLog.e(GsonUtils.toJson(uploadCallback.compressUploadListener.activity.submitDto));
        uploadCallback.compressUploadListener.activity.workingPhotoAdapter.setList(uploadCallback.compressUploadListener.activity.workingPhotos);
        uploadCallback.compressUploadListener.activity.workingPhotoAdapter.notifyDataSetChanged();
    }
}
