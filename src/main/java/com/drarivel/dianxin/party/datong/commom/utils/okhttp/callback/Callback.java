/*
 * Base class for HTTP request callbacks, parameterized by the parsed result type T. The lifecycle
 * hooks onBefore, onAfter and inProgress do nothing unless overridden, and validateReponse accepts
 * a response only when OkHttp reports it successful. Subclasses must supply the parsing step and
 * the success and error handlers.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求回调：parseNetworkResponse在子线程执行，其余方法都在主线程回调
 */
public abstract class Callback<T> {

    // 请求开始前，默认不处理
    public void onBefore(Request request, int id) {
    }

    // 请求结束后（成功或失败），默认不处理
    public void onAfter(int id) {
    }

    // 下载进度 progress: 0~1，默认不处理
    public void inProgress(float progress, long total, int id) {
    }

    // 是否为成功的响应（HTTP 2xx）
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
