/*
 * Receives the outcome of one aggregated-data request: a parsed SuperJuheModel on success, or an
 * error string.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import com.drarivel.dianxin.party.datong.commom.model.SuperJuheModel;

/**
 * 聚合数据接口的请求结果回调
 */
public interface RequestJuheCallBack {
    void onSuccess(SuperJuheModel response);

    void onFailure(String error);
}
