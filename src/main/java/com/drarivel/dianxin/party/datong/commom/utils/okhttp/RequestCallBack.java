/*
 * Outcome callback for SuperModel responses: the parsed result on success, a message on failure.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import com.drarivel.dianxin.party.datong.commom.model.SuperModel;

/**
 * 普通接口的请求结果回调
 */
public interface RequestCallBack<T extends SuperModel> {
    void onSuccess(T response);

    void onFailure(String error);
}
