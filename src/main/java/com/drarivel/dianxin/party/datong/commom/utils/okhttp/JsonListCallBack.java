/*
 * Adapts JsonCallBack to list results. Each lifecycle step, and parsing, forwards to one wrapped
 * JsonCallBack built with the same context, type and progress flag, so list requests behave like
 * single-object ones.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import android.content.Context;

import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 列表接口的回调：解析、状态检查、提示和进度框都与 JsonCallBack 相同，结果为 SuperListModel
 */
public class JsonListCallBack extends com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.Callback<SuperListModel> {
    /**
     * Created once in the constructor and never replaced.
     */
    private JsonCallBack jsonCallBack;

    /**
     * @param type
     *            解析返回数据所用的类型
     */
    public JsonListCallBack(Context context, Type type, boolean isNeedProgressBar) {
        jsonCallBack = new JsonCallBack(context, type, isNeedProgressBar);
    }

    @Override
    public void onBefore(Request request, int id) {
        jsonCallBack.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        jsonCallBack.onAfter(id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        jsonCallBack.onError(call, e, id);
    }

    @Override
    public void onResponse(SuperListModel response, int id) {
        jsonCallBack.onResponse(response, id);
    }

    @Override
    public SuperListModel parseNetworkResponse(Response response, int id) throws Exception {
        // The cast succeeds only if type describes a SuperListModel. Otherwise it throws
        // ClassCastException, which RequestCall.execute catches and passes to onError.
        return (SuperListModel) jsonCallBack.parseNetworkResponse(response, id);
    }
}
