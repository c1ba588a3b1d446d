/*
 * OkHttp callback for one image upload, and OkHttp calls it on a worker thread. A failure is
 * logged and, if the fragment still has an activity, shown as a toast on the UI thread. A response
 * is parsed as JSON and its "url" is handed by listener.type to the matching Add*PhotoRunnable on
 * the UI thread. That runnable updates the grid and the group's DTO list. Any exception during
 * handling is caught and logged.
 */
package com.pelretor.yun.fragment;

import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.ZXJCInfoSubmitDto;
import com.pelretor.yun.utils.MyLog;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

import android.app.Activity;

import org.json.JSONObject;

class UploadCallback implements Callback {
    final CompressUploadListener listener;
    final ImageViewModel model;
    UploadCallback(CompressUploadListener listener, ImageViewModel imageViewModel) {
        this.listener = listener;
        this.model = imageViewModel;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MyLog.e("uploadImg==>" + e.getMessage());
        Activity activity = listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowUploadErrorRunnable(this, e));
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        try {
            // The group entry is looked up when the reply arrives, using the fragment's current
            // groupIndex.
            ZXJCInfoSubmitDto.GroupInfoBean infoBean = listener.fragment.submitDto.GroupInfo.get(listener.fragment.groupIndex);
            JSONObject jsonObject = new JSONObject(response.body().string());
            String path = jsonObject.getString("url");
            MyLog.e("uploadImg==>onResponse===" + path);
            // Types 1, 2 and 3 select the first, second and third grid; any other value adds
            // nothing.
            if (listener.type == 1) {
                listener.fragment.getActivity().runOnUiThread(new AddUndertakingPhotoRunnable(this, infoBean, path));
            } else if (listener.type == 2) {
                listener.fragment.getActivity().runOnUiThread(new AddXmcqPhotoRunnable(this, infoBean, path));
            }else if (listener.type == 3) {
                listener.fragment.getActivity().runOnUiThread(new AddJbzPhotoRunnable(this, infoBean, path));
            }
        }catch (Exception e){
            MyLog.e("========"+e.getMessage());
        }
    }
}
