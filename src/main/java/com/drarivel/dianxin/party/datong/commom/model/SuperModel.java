/*
 * Generic response envelope whose data type T is chosen per call. Absent values leave status at 0
 * and message and data at null.
 */
package com.drarivel.dianxin.party.datong.commom.model;

/**
 * 服务器返回的通用数据结构 {status, message, data}
 */
public class SuperModel<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
