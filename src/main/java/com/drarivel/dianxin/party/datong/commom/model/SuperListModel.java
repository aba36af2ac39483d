package com.drarivel.dianxin.party.datong.commom.model;

import java.util.ArrayList;

/**
 * 服务器返回的分页列表结构 {status, message, data, pageNo, lastPage}
 */
public class SuperListModel<T> extends SuperModel<ArrayList<T>> {

    private int pageNo;
    private boolean lastPage;

    // 调用方多用原始类型 SuperListModel，重写后 getData() 仍返回 ArrayList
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
