package com.pelretor.yun.activity.me.safe;

import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.Utils;

import g.a0;
import g.u;
import g.v;
import g.w;
import g.z;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Uploads the file Luban produced. path keeps the original file, so the tile previews that rather
 * than the compressed copy.
 */
class CompressUploadListener implements OnCompressListener {
    final UploadMaterialsActivity activity;
    final int type;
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
        // Starts empty; the runnables posted by UploadCallback set its path once the upload
        // replies.
        ImageViewModel model = new ImageViewModel();
        w client = new w();
        // The compressed file is sent as the multipart form part "file" under its own file name,
        // with headers from Utils.SetHeaders.
        v requestBody = new v.a_2()
                .d(v.e)
                .a("file", file.getName(), a0.c(u.c("multipart/form-data"), file))
                .c();
        z request = new z
                .a_2()
                .i(ApiClient.BASE_URL + "api/Base_Manage/Upload/UploadFileByForm")
                .e(Utils.SetHeaders(activity))
                .g(requestBody)
                .b();
        client.u(request).l(new UploadCallback(this, model));
    }

    /**
     * A compression error leads to no upload and no message.
     */
    @Override
    public void onError(Throwable e) {

    }
}
