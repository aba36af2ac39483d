/*
 * Connects a SwipeRefreshLayout's pull gesture, and the scroll events of its list children, to two
 * listeners set by the caller. A pull or autoRefresh resets hasMore and calls the refresh
 * listener. A list coming to rest with its last item visible calls loadMore, and the guards allow
 * only one load at a time and none while the refresh spinner shows. Callers must report back
 * through refreshComplete, loadMoreComplete or setNoMoreData, since isLoadingMore stays true until
 * one of them clears it.
 */
package com.drarivel.dianxin.party.datong.commom.utils.refreshhelper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;

/**
 * 下拉刷新 + 列表滑到最后一项时加载更多
 */
public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onRefresh();
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean loadMoreEnable = true;
    /**
     * Cleared by loadMoreComplete(false) or setNoMoreData, and set back to true by each refresh so
     * paging can start again.
     */
    private boolean hasMore = true;
    /**
     * Set when loadMore is dispatched; while true, further scroll-stop events are ignored.
     */
    private boolean isLoadingMore = false;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        // 刷新控件中的列表
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            // Only direct children that are AbsListView get the scroll listener; a list nested
            // deeper triggers no load-more.
            if (swipeRefreshLayout.getChildAt(i) instanceof AbsListView) {
                ((AbsListView) swipeRefreshLayout.getChildAt(i)).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Fires only when scrolling stops with the last item visible. For example,
                        // with 20 items a last visible position of 19 triggers and 18 does not; an
                        // empty list never triggers.
                        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                                && view.getLastVisiblePosition() == view.getCount() - 1) {
                            tryLoadMore();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // 只在滑动停止时判断
                    }
                });
            }
        }
    }

    private void startRefresh() {
        hasMore = true;
        if (mOnSwipeRefreshListener != null) {
            mOnSwipeRefreshListener.onRefresh();
        }
    }

    private void tryLoadMore() {
        // Each guard blocks an unwanted load: no listener, load-more disabled, no more pages, a
        // load already in flight, or a refresh in progress.
        if (mOnLoadMoreListener != null && loadMoreEnable && hasMore && !isLoadingMore
                && !mSwipeRefreshLayout.isRefreshing()) {
            isLoadingMore = true;
            mOnLoadMoreListener.loadMore();
        }
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        mOnSwipeRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    // 显示刷新动画并刷新
    public void autoRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        startRefresh();
    }

    public void refreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Also clears the loading flag, so a load-more flag still set when a refresh finishes
        // cannot block later loads.
        isLoadingMore = false;
    }

    public void loadMoreComplete(boolean hasMore) {
        isLoadingMore = false;
        // Passing false stops further load-more calls until the next refresh resets hasMore.
        this.hasMore = hasMore;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setNoMoreData() {
        isLoadingMore = false;
        hasMore = false;
    }
}
