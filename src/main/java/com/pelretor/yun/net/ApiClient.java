package com.pelretor.yun.net;

import android.content.Context;

import com.pelretor.yun.App;
import com.pelretor.yun.R;
import com.pelretor.yun.request.HttpApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The request methods of the app's later screens. Its many method names are aliases of three
 * requests: a GET with query parameters, a form POST and a JSON POST. The calls go through
 * HttpApi's connection, so they carry the same token and reach the callback on the main thread.
 */
public class ApiClient {
    public static String baseUrl = App.getAppContext().getString(R.string.server_base_url);
    public static String BASE_URL = baseUrl;
    private static ApiClient mClient;

    private ApiClient() {
    }

    public static ApiClient getInstance(Context context) {
        if (mClient == null) {
            mClient = new ApiClient();
        }
        return mClient;
    }

    public static ApiClient with(Context context) {
        return getInstance(context);
    }

    // GET, params in the query string
    public void get(String url, Map<String, Object> params, ResponseCallback callback) {
        HttpApi.getInstance().get(url, params, callback);
    }

    /**
     * GET of a url that carries its query string itself.
     */
    public void get(String url, ResponseCallback callback) {
        get(url, new HashMap<>(), callback);
    }

    public void request(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    public void requestWithParams(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    public void requestGet(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    public void getRequest(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    public void doGet(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    public void requestParams(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    // POST, params as form fields
    public void post(String url, Map<String, Object> params, ResponseCallback callback) {
        HttpApi.getInstance().post(url, params, callback);
    }

    public void postRequest(String url, Map<String, Object> params, ResponseCallback callback) {
        post(url, params, callback);
    }

    public void requestPost(String url, Map<String, Object> params, ResponseCallback callback) {
        post(url, params, callback);
    }

    public void doPost(String url, Map<String, Object> params, ResponseCallback callback) {
        post(url, params, callback);
    }

    public void postParams(String url, Map<String, Object> params, ResponseCallback callback) {
        post(url, params, callback);
    }

    public void requestWithMap(String url, Map<String, Object> params, ResponseCallback callback) {
        post(url, params, callback);
    }

    // POST, json as the body
    public void postJson(String url, String json, ResponseCallback callback) {
        HttpApi.getInstance().post(url, json, callback);
    }

    public void post(String url, String json, ResponseCallback callback) {
        postJson(url, json, callback);
    }

    public void requestWithJson(String url, String json, ResponseCallback callback) {
        postJson(url, json, callback);
    }

    public void requestJson(String url, String json, ResponseCallback callback) {
        postJson(url, json, callback);
    }

    public void requestPostJson(String url, String json, ResponseCallback callback) {
        postJson(url, json, callback);
    }

    public void doPostJson(String url, String json, ResponseCallback callback) {
        postJson(url, json, callback);
    }

    /**
     * Saves url's body as name in the external storage directory; the listener is called on the
     * network thread.
     */
    public void download(String url, String name, DownloadListener listener) {
        HttpApi.getInstance().downloadFile(url, name, listener);
    }

    public void downloadFile(String url, String name, DownloadListener listener) {
        download(url, name, listener);
    }

    /**
     * success(String) and failed(IOException), as HttpApi.MyCallback.
     */
    public interface ResponseCallback extends HttpApi.MyCallback {
    }

    /**
     * onDownloading(int), onDownloadSuccess(String) and onDownloadFailed(String), as
     * HttpApi.IDownFile.
     */
    public interface DownloadListener extends HttpApi.IDownFile {
    }
}
