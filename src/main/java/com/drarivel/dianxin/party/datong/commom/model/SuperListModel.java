package com.drarivel.dianxin.party.datong.commom.model;

import java.util.ArrayList;

/**
 * 服务器返回的分页列表结构 {status, message, data, pageNo, lastPage}
 */
public class SuperListModel<T> extends SuperModel<ArrayList<T>> {

    private int pageNo;
    private boolean lastPage;

    @Override
    public ArrayList<T> getData() {
        return super.getData();
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
