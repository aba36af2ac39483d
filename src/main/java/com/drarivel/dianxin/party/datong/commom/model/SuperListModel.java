package com.drarivel.dianxin.party.datong.commom.model;

import java.util.ArrayList;

/**
 * 服务器返回的分页列表结构 {status, message, data, pageNo, lastPage}
 */
public class SuperListModel<T> {

    private int status;
    private String message;
    private ArrayList<T> data;
    private int pageNo;
    private boolean lastPage;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
