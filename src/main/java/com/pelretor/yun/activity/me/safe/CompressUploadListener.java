/*
 * Receives the result of a Luban compression and uploads the compressed file as a multipart form
 * to the server's upload endpoint. The response goes to an UploadCallback that holds a fresh
 * ImageViewModel, and that callback reads type and path back from this listener.
 */
package com.pelretor.yun.activity.me.safe;

import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressUploadListener implements OnCompressListener {
    final UploadMaterialsActivity activity;
    /**
     * A type of 1 sends the result to the working-plan grid. Any other value sends it to the
     * notice grid, and the callers pass 2.
     */
    final int type;
    /**
     * The original, uncompressed path, kept so the new tile can preview it.
     */
    final String path;

    CompressUploadListener(UploadMaterialsActivity activity, int type, String path) {
        this.activity = activity;
        this.type = type;
        this.path = path;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        ImageViewModel model = new ImageViewModel();
        OkHttpClient client = new OkHttpClient();
        // The file goes in a single form field named "file". Headers come from Utils.SetHeaders
        // for the activity.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request
                .Builder()
                .url(ApiClient.BASE_URL + "api/Base_Manage/Upload/UploadFileByForm")
                .headers(Utils.SetHeaders(activity))
                .post(requestBody)
                .build();
        // The call is enqueued, so the response arrives on an OkHttp worker thread.
        client.newCall(request).enqueue(new UploadCallback(this, model));
    }

    /**
     * A failed compression shows nothing and uploads nothing.
     */
    @Override
    public void onError(Throwable e) {

    }
}
