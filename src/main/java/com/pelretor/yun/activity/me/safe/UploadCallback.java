/*
 * Handles the upload reply on OkHttp's worker thread. Every outcome goes back to the activity's UI
 * thread as a Runnable: AddWorkingPhotoRunnable when the listener's type is 1,
 * AddNoticePhotoRunnable for any other type, and ShowErrorRunnable on failure. The model field is
 * the empty tile object that the chosen Add runnable fills with a path and appends to the grid.
 */
package com.pelretor.yun.activity.me.safe;

import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.utils.MyLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONObject;

class UploadCallback implements Callback {
    final CompressUploadListener compressUploadListener;
    final ImageViewModel model;

    UploadCallback(CompressUploadListener compressUploadListener, ImageViewModel model) {
        this.compressUploadListener = compressUploadListener;
        this.model = model;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network-level failure, such as a timeout, lands here. Its message is logged and shown
        // in a toast.
        MyLog.e("uploadImg==>" + e.getMessage());
        compressUploadListener.activity.runOnUiThread(new ShowErrorRunnable(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws
            IOException {
        try {
            // The reply must be a JSON object with a "url" string. Otherwise the exception is
            // logged, an error is shown and no tile is added.
            String respon_url = new JSONObject(response.body().string()).getString("url");
            MyLog.e("uploadImg==>onResponse===" + respon_url);
            // For example, a photo taken from the working grid arrives with type 1 and gets a
            // working tile, while type 2 from the notice grid gets a notice tile.
            if (compressUploadListener.type == 1) {
                compressUploadListener.activity.runOnUiThread(new AddWorkingPhotoRunnable(this, respon_url));
            } else
                compressUploadListener.activity.runOnUiThread(new AddNoticePhotoRunnable(this, respon_url));
        } catch (Exception e) {
            MyLog.e("========" + e.getMessage());
            // The cause is wrapped in an IOException with a fixed message, so the toast shows that
            // fixed text, not the cause's message.
            compressUploadListener.activity.runOnUiThread(new ShowErrorRunnable(this, new IOException("上传失败", e)));
        }
    }
}
