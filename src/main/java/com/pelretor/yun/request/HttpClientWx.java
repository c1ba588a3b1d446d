/*
 * Sends GET requests through one shared OkHttp client (10 s connect timeout, 20 s read timeout,
 * redirects followed) and delivers results on the UI thread. Each call is enqueued asynchronously.
 * A transport IOException goes to MyCallback.failed; otherwise the body text goes to
 * MyCallback.success, and any IOException that success throws is printed and dropped.
 */
package com.pelretor.yun.request;

import android.app.Activity;

import com.pelretor.yun.App;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.MyLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientWx {
	/**
	 * Resolved once, from the server_base_url string resource, when the class is first loaded, so
	 * App.getAppContext() must already return a context by then.
	 */
	public static String baseUrl = App.getAppContext().getString(R.string.server_base_url);
	public static String token;
	private Activity activity;
	private OkHttpClient client;
	private static HttpClientWx mClient;

	private HttpClientWx(Activity activity) {
		this.activity = activity;
		client = new OkHttpClient.Builder()
				.followRedirects(true)
				.followSslRedirects(true)
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * Lazy singleton. The activity passed on the first call is stored and used to post every later
	 * callback, and the activity argument of later calls is ignored.
	 */
	public static HttpClientWx getInstance(Activity activity) {

		if (mClient == null) {
			mClient = new HttpClientWx(activity);
		}
		return mClient;
	}

	public void get(String url, final MyCallback callback) {
		MyLog.e("url:" + url);
		Request.Builder builder = new Request.Builder().url(url);
		builder.method("GET", null);
		Request request = builder.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						callback.failed(e);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read here on OkHttp's background thread because string() blocks on
				// I/O. The HTTP status code is not checked, so error responses also reach success.
				final String responeStr = response.body().string();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							callback.success(responeStr);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	public interface MyCallback {
		void success(String result) throws IOException;

		void failed(IOException e);
	}
}
