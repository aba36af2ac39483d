/*
 * Request helper. get, post and postString return fresh builders, and each builder's build turns
 * the URL and params into an OkHttp Request wrapped in a RequestCall. execute sends that request
 * on the shared client set by initClient. It posts onBefore to the main thread, parses the
 * response on OkHttp's worker thread, and then posts onResponse or onError, followed by onAfter,
 * to the main thread. initClient must run first; AppApplication calls it in onCreate.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具：OkHttpUtils.get()/post()/postString() 构建请求，execute(Callback) 异步执行
 */
public class OkHttpUtils {

    /**
     * Null until initClient is called; execute then fails with NullPointerException.
     */
    private static OkHttpClient client;

    // 由AppApplication设置（带cookie）
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    // 在主线程执行
    private static void runOnMain(Runnable runnable) {
        // Posting to the main looper's queue keeps callbacks in posting order, so onBefore, posted
        // before the call is enqueued, runs before the result.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * GET请求，参数拼在地址后
     */
    public static class GetBuilder {
        private String url;
        private Map<String, String> params;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, here in build and
            // before any callback runs.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Parameters are percent-encoded and appended after any query already in the
                    // URL; e.g. a url ending in ?a=1 plus {q=a b} ends in ?a=1&q=a%20b.
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build());
        }
    }

    /**
     * POST表单，添加文件时为multipart表单
     */
    public static class PostFormBuilder {
        private String url;
        private Map<String, String> params;
        /**
         * Each builder gets a fresh list, so files never carry over between requests.
         */
        private List<MultipartBody.Part> files = new ArrayList<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            files.add(MultipartBody.Part.createFormData(name, filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            return this;
        }

        public RequestCall build() {
            FormBody.Builder form = new FormBody.Builder();
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                    // Params go into both bodies because which one is sent is decided only after
                    // the files are counted.
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (MultipartBody.Part part : files) {
                multipart.addPart(part);
            }
            // No files gives a URL-encoded form; one or more gives multipart, e.g. {a=1} plus one
            // file sends two parts, a=1 and the file.
            RequestBody body = files.isEmpty() ? form.build() : multipart.build();
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    /**
     * POST字符串（如json）
     */
    public static class PostStringBuilder {
        private String url;
        private MediaType mediaType;
        private String content;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            // OkHttp encodes content as UTF-8 unless mediaType names another charset.
            return new RequestCall(new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build());
        }
    }

    /**
     * 执行请求：在OkHttp线程中解析，所有回调转到主线程
     */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, 0);
                }
            });
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(call, e, callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A response the callback rejects is turned into an IOException carrying
                        // the HTTP code, e.g. "request failed, response code is: 500".
                        if (!callback.validateReponse(response, 0)) {
                            sendError(call, new IOException("request failed, response code is: " + response.code()), callback);
                            return;
                        }
                        // Parsing runs on the OkHttp thread so reading the body never blocks the
                        // UI. Any exception it throws reaches onError through the catch below.
                        final T result = callback.parseNetworkResponse(response, 0);
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, 0);
                                callback.onAfter(0);
                            }
                        });
                    } catch (Exception e) {
                        sendError(call, e, callback);
                    } finally {
                        // Parsing has already consumed the body, so closing here only frees the
                        // connection, on success and on error alike.
                        response.close();
                    }
                }
            });
        }

        private void sendError(final Call call, final Exception e, final Callback<?> callback) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, 0);
                    // onAfter follows onError too, so the caller's final step runs on every path.
                    callback.onAfter(0);
                }
            });
        }
    }
}
