/*
 * Single shared OkHttp client for the app. It resolves each path against baseUrl, attaches the
 * static token as the Authorization header, and sends a GET with query parameters, a form POST or
 * a JSON POST. send() enqueues these calls and posts the outcome to the main thread. downloadFile
 * instead streams a response body to external storage and reports progress and results on the
 * network thread.
 */
package com.pelretor.yun.request;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.pelretor.yun.App;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpApi {
	/**
	 * Read once from resources when the class loads, which needs the App context to be in place.
	 */
	public static String baseUrl = App.getAppContext().getString(R.string.server_base_url);
	/**
	 * "Bearer ..." once TokenInterceptor has fetched one; sent as the Authorization header.
	 */
	public static String token;
	private OkHttpClient client;
	private static HttpApi mClient;

	private HttpApi() {
		// Timeouts are 10 s to connect and 20 s between reads. TokenInterceptor runs on every
		// request, downloads included.
		client = new OkHttpClient.Builder()
				.addInterceptor(new TokenInterceptor())
				.followRedirects(true)
				.followSslRedirects(true)
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * The context is not kept: callbacks are posted to the main looper.
	 */
	public static HttpApi getInstance(Context context) {
		return getInstance();
	}

	public static HttpApi getInstance() {
		if (mClient == null) {
			mClient = new HttpApi();
		}
		return mClient;
	}

	/**
	 * A path such as "api/..." is taken relative to baseUrl; a full address is used as it is.
	 */
	private static HttpUrl url(String url) {
		// resolve follows URL rules: with a base ending in /app/, api/x gives .../app/api/x, but
		// without that final slash api/x would replace app.
		return HttpUrl.parse(baseUrl).resolve(url);
	}

	private Request.Builder request(HttpUrl url) {
		Request.Builder builder = new Request.Builder().url(url);
		// The token is read each time a request is built, so a token set later applies to every
		// later call; until then, no Authorization header is sent.
		if (token != null) {
			builder.header("Authorization", token);
		}
		return builder;
	}

	public void get(String url, Map<String, Object> params, final MyCallback callback) {
		HttpUrl.Builder urlBuilder = url(url).newBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			// String.valueOf turns a null value into the text null and a number such as 0 into 0;
			// OkHttp percent-encodes both keys and values.
			urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		send(request(urlBuilder.build()).get().build(), callback);
	}

	/**
	 * Sends json as the request body (application/json).
	 */
	public void post(String url, String json, final MyCallback callback) {
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		send(request(url(url)).post(body).build(), callback);
	}

	/**
	 * Sends params as form fields.
	 */
	public void post(String url, Map<String, Object> params, final MyCallback callback) {
		FormBody.Builder body = new FormBody.Builder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			body.add(entry.getKey(), String.valueOf(entry.getValue()));
		}
		send(request(url(url)).post(body.build()).build(), callback);
	}

	/**
	 * post for callers that hold no context (static code, the notification service).
	 */
	public void post1(String url, String json, final MyCallback callback) {
		post(url, json, callback);
	}

	public void post1(String url, Map<String, Object> params, final MyCallback callback) {
		post(url, params, callback);
	}

	private void send(Request request, final MyCallback callback) {
		MyLog.e("url:" + request.url());
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callback.failed(e);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read whole on the network thread, where string() also closes it.
				// success then receives it for any HTTP status, error codes included.
				final String responeStr = response.body().string();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// An IOException thrown by success is only printed; failed is not called
						// for it.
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

	/**
	 * Saves url's body as name in the external storage directory. The listener is called on the
	 * network thread, so callers post view changes themselves.
	 */
	public void downloadFile(String url, final String name, final IDownFile listener) {
		client.newCall(request(url(url)).get().build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				listener.onDownloadFailed(e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) {
				// A non-2xx status, for example 404, is reported as HTTP 404 and the response is
				// closed, with no file written.
				if (!response.isSuccessful()) {
					listener.onDownloadFailed("HTTP " + response.code());
					response.close();
					return;
				}
				File file = new File(Environment.getExternalStorageDirectory(), name);
				// name may contain subfolders, so the parent directories are created first.
				file.getParentFile().mkdirs();
				// contentLength is -1 when the server sends no length; progress is then never
				// reported.
				long total = response.body().contentLength();
				try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					long sum = 0;
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						sum += len;
						if (total > 0) {
							// The arithmetic is done in long before the cast: 4096 of 16384 bytes
							// gives 25, and large files do not overflow int.
							listener.onDownloading((int) (sum * 100 / total));
						}
					}
				} catch (IOException e) {
					// try-with-resources closes both streams; onDownloadSuccess is skipped after a
					// failure.
					listener.onDownloadFailed(e.getMessage());
					return;
				}
				listener.onDownloadSuccess(file.getAbsolutePath());
			}
		});
	}

	public interface MyCallback {
		void success(String result) throws IOException;

		void failed(IOException e);
	}

	public interface IDownFile {
		void onDownloading(int progress);

		void onDownloadSuccess(String path);

		void onDownloadFailed(String msg);
	}
}
