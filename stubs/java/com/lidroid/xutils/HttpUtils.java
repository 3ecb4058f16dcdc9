// Stand-in for xUtils' HttpUtils (library not served here): sends real HTTP through OkHttp and
// calls the RequestCallBack on the Android main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient BASE = new OkHttpClient();
    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private final OkHttpClient client;

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    public HttpUtils(int timeoutMillis) {
        client = BASE.newBuilder().dispatcher(new Dispatcher())
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
    }

    /** Nothing is cached here, so every request goes to the server whatever the expiry. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int size) {
        client.dispatcher().setMaxRequests(size);
        return this;
    }

    /** GET sends the body params as the query; POST as an urlencoded form. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callBack) {
        callBack.onStart();
        Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (RuntimeException e) {
            fail(callBack, e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    checkStatus(r);
                    final String body = r.body().string();
                    post(() -> callBack.onSuccess(new ResponseInfo<>(body)));
                } catch (IOException e) {
                    fail(callBack, e);
                }
            }
        });
    }

    /** Saves the body of a GET of url to the file target. */
    public void download(String url, final String target, boolean autoResume, boolean autoRename, final RequestCallBack<File> callBack) {
        // autoResume and autoRename are ignored, so the file is always written from its start
        // under target, and onLoading is never called; the library can resume a partial file with
        // a range request, rename it from the response's file name and report progress through
        // onLoading.
        callBack.onStart();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            fail(callBack, e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final File file = new File(target);
                try (Response r = response) {
                    checkStatus(r);
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                    post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
                } catch (IOException e) {
                    fail(callBack, e);
                }
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl parsed = HttpUrl.get(url);
            HttpUrl.Builder query = parsed.newBuilder();
            if (params != null) {
                for (String[] p : params.getBodyParams()) query.addQueryParameter(p[0], p[1]);
            }
            return new Request.Builder().url(query.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (String[] p : params.getBodyParams()) form.add(p[0], p[1] == null ? "" : p[1]);
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private static void checkStatus(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException(response.code() + " " + response.message());
        }
    }

    /** The message names the cause too, e.g. "Connection refused" or "SocketTimeoutException". */
    private static void fail(final RequestCallBack<?> callBack, Throwable e) {
        final String msg = e.getCause() == null ? e.toString() : e + " (" + e.getCause() + ")";
        post(() -> callBack.onFailure(new HttpException(msg, e), msg));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
