/*
 * Receives the result of Luban compression for one picked or captured image. On success it posts
 * the compressed file as the multipart field "file" to the upload endpoint, using headers built
 * from the fragment's activity. It enqueues the call with an UploadCallback that carries this
 * listener, so the type and the original path reach the UI-thread runnable. onStart and onError do
 * nothing, so a failed compression sends no request.
 */
package com.pelretor.yun.fragment;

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
    final MemberInfoFragment fragment;
    final int type;
    final String path;
    CompressUploadListener(MemberInfoFragment fragment, int type, String path) {
        this.fragment = fragment;
        this.type = type;
        this.path = path;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        final ImageViewModel imageViewModel = new ImageViewModel();
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new MultipartBody.Builder().
                setType(MultipartBody.FORM).
                addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
        Request request = new Request.Builder().
                url(ApiClient.baseUrl + "api/Base_Manage/Upload/UploadFileByForm").
                headers(Utils.SetHeaders(fragment.getActivity())).
                post(body).build();
        // The fresh ImageViewModel travels with the call; the runnable fills in its path and adds
        // it to the grid once the server reply arrives.
        okHttpClient.newCall(request).enqueue(new UploadCallback(this, imageViewModel));

    }

    @Override
    public void onError(Throwable e) {
    }
}
