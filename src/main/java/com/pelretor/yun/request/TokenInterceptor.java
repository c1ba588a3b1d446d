/*
 * OkHttp interceptor that sends each request, then reads a copy of the response body. When that
 * body reports a missing token with ErrorCode 401, it fetches a new token synchronously, stores it
 * as "Bearer " plus the token in HttpApi.token, and sends the request once more with that
 * Authorization header. Otherwise it returns the first response with its body still readable.
 */
package com.pelretor.yun.request;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.model.TokenModel;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取原请求
        Request originalRequest = chain.request();
        //通过chain获取响应
        Response response = chain.proceed(originalRequest);

        //读取响应体内容
        ResponseBody responseBody = response.body();
        BufferedSource source = response.body().source();
        // The cap is Integer.MAX_VALUE bytes. Once the body is buffered, reading a clone of the
        // buffer below leaves the original bytes in place for whoever reads the returned response.
        source.request(2147483647L); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset UTF8 = Util.UTF_8;
        MediaType contentType = responseBody.contentType();
        // The body is decoded with the Content-Type's charset, or as UTF-8 when it names none.
        if (contentType != null) {
            UTF8 = contentType.charset(UTF8);
        }
        String clone = buffer.clone().readString(UTF8);
        // The request is retried only once. The response to the resent request is returned as it
        // is, even if it also reports an expired token.
        if (isTokenExpired(clone)) {
            // getNewToken returns an empty string when its call fails, and the header value then
            // becomes just "Bearer ".
            String retToken = "Bearer " + getNewToken();
            MyLog.e("frost_newToken ==== " + clone);
            //生成新Token并设置给静态变量
            HttpApi.token = retToken;
            //重新设置原请求头中的Token后放行请求
            Request request = chain.request().newBuilder().header("Authorization", retToken).build();
            //然后传递给chain进行处理
            return chain.proceed(request);
        } else {
            return response;
        }
    }

    /**
     * Both checks must pass: the text has to contain "缺少token" before it is parsed, and the parsed
     * ErrorCode must then be 401. An empty body, a body without that text, or any other code gives
     * false.
     */
    private boolean isTokenExpired(String json) {
        if (StringUtils.isNotEmpty(json)) {
            if (json.contains("缺少token")) {
                TokenModel tokenModel = GsonUtils.fromJson(json, TokenModel.class);
                if (tokenModel.ErrorCode == 401) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs a blocking POST with an empty JSON body on a new client with a 10 s read timeout, on
     * the same thread as the intercepted call. It takes TokenModel.Data as the token. On any
     * exception it prints the trace and returns the initial empty string.
     */
    private String getNewToken() throws IOException {
        // 通过一个特定的接口获取新的token，此处使用同步的okhttp请求
        String newToken = "";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, "");
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // The token endpoint path is appended to HttpApi.baseUrl, with the Appid and AppSecret
        // values passed as query parameters.
        String url = HttpApi.baseUrl + "api/Base_Manage/Home/GetToken" + "?Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET";

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = client.newCall(request);
        try {
            // execute() blocks until the token reply arrives; any exception thrown while parsing
            // the reply or reading Data is caught below.
            TokenModel tokenModel = GsonUtils.fromJson(call.execute().body().string(), TokenModel.class);
            newToken = tokenModel.Data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newToken;
    }

}
