/*
 * Receives the outcome of one list request: a SuperListModel of T on success, or an error string.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;

/**
 * 列表接口的请求结果回调
 */
public interface RequestListCallBack<T> {
    void onSuccess(SuperListModel<T> response);

    void onFailure(String error);
}
