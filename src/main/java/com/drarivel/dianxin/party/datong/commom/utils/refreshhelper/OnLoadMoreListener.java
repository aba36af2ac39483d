/*
 * A single no-argument callback asking its implementer to load the next portion.
 */
package com.drarivel.dianxin.party.datong.commom.utils.refreshhelper;

/**
 * 上拉加载更多
 */
public interface OnLoadMoreListener {
    void loadMore();
}
