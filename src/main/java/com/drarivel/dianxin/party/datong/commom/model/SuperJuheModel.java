/*
 * Only error_code and reason are mapped. With no setters, their values come from parsing, and
 * error_code defaults to 0.
 */
package com.drarivel.dianxin.party.datong.commom.model;

/**
 * 聚合数据接口的返回结构 {error_code, reason, result}
 */
public class SuperJuheModel {

    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
